// A stand-in for androidx.camera.core.CameraX (CameraX alpha API), because no served camera-core
// release has this API. Own code: it opens the device camera facing the requested way with
// android.hardware.Camera, hands it to the bound use cases and releases it when the lifecycle
// owner is destroyed or unbindAll is called.
package androidx.camera.core;

import android.hardware.Camera;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class CameraX {
    public enum LensFacing { FRONT, BACK }

    static Camera camera;

    private CameraX() {
    }

    public static void bindToLifecycle(LifecycleOwner owner, UseCase... useCases) {
        unbindAll();
        CameraX.LensFacing facing = useCases.length > 0 ? useCases[0].lensFacing : LensFacing.BACK;
        camera = open(facing);
        for (UseCase useCase : useCases) {
            useCase.onCameraOpened(camera);
        }
        owner.getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    unbindAll();
                }
            }
        });
    }

    public static void unbindAll() {
        if (camera != null) {
            camera.release();
            camera = null;
        }
    }

    /** Null when the device has no camera facing that way or it cannot be opened. */
    static Camera open(LensFacing facing) {
        int wanted = facing == LensFacing.FRONT ? Camera.CameraInfo.CAMERA_FACING_FRONT
                : Camera.CameraInfo.CAMERA_FACING_BACK;
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == wanted) {
                try {
                    return Camera.open(i);
                } catch (RuntimeException e) {
                    return null;
                }
            }
        }
        return null;
    }
}
