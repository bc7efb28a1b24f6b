// A stand-in for androidx.camera.core.ImageCapture (CameraX alpha API), because no served
// camera-core release has this API. Own code: a camera is a device these machines lack, so the
// picture is the file named by the system property "camerax.picture" (set by a test or the start
// command as what is held in front of the camera), copied to the given file; without it, a JPEG from
// the camera CameraX opened, or "No camera available".
package androidx.camera.core;

import android.hardware.Camera;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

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
        String picture = System.getProperty("camerax.picture");
        if (picture != null) {
            try {
                file.getAbsoluteFile().getParentFile().mkdirs();
                Files.copy(new File(picture).toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
            } catch (Exception e) {
                listener.onError(UseCaseError.FILE_IO_ERROR, "" + e.getMessage(), e);
                return;
            }
            listener.onImageSaved(file);
            return;
        }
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
