// A stand-in for androidx.camera.core.ImageCapture (CameraX alpha API), because no served
// camera-core release has this API. Own code: takes a JPEG with the camera CameraX opened and
// writes it to the given file, or reports why it could not.
package androidx.camera.core;

import android.hardware.Camera;

import java.io.File;
import java.io.FileOutputStream;

public class ImageCapture extends UseCase {
    public enum CaptureMode { MAX_QUALITY, MIN_LATENCY }

    public enum UseCaseError { FILE_IO_ERROR, UNKNOWN_ERROR }

    public interface OnImageSavedListener {
        void onImageSaved(File file);

        void onError(UseCaseError error, String message, Throwable cause);
    }

    private Camera camera;

    public ImageCapture(ImageCaptureConfig config) {
        super(config.lensFacing);
    }

    @Override
    void onCameraOpened(Camera camera) {
        this.camera = camera;
    }

    public void takePicture(final File file, final OnImageSavedListener listener) {
        if (camera == null || camera != CameraX.camera) {
            listener.onError(UseCaseError.UNKNOWN_ERROR, "No camera available", null);
            return;
        }
        try {
            camera.takePicture(null, null, new Camera.PictureCallback() {
                @Override
                public void onPictureTaken(byte[] data, Camera taken) {
                    try (FileOutputStream out = new FileOutputStream(file)) {
                        out.write(data);
                    } catch (Exception e) {
                        listener.onError(UseCaseError.FILE_IO_ERROR, "" + e.getMessage(), e);
                        return;
                    }
                    taken.startPreview();
                    listener.onImageSaved(file);
                }
            });
        } catch (RuntimeException e) {
            listener.onError(UseCaseError.UNKNOWN_ERROR, "" + e.getMessage(), e);
        }
    }
}
