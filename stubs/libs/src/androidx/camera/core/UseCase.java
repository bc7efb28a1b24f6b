// A stand-in for androidx.camera.core (CameraX alpha API), because no served camera-core release
// has the API the attendance screens use. Own code, not the library's: one use case bound to the
// device camera that CameraX opened.
package androidx.camera.core;

import android.hardware.Camera;

public abstract class UseCase {
    final CameraX.LensFacing lensFacing;

    UseCase(CameraX.LensFacing lensFacing) {
        this.lensFacing = lensFacing;
    }

    /** Called by CameraX once the camera is open; camera is null when none could be opened. */
    abstract void onCameraOpened(Camera camera);
}
