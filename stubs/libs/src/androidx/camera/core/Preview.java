// A stand-in for androidx.camera.core.Preview (CameraX alpha API), because no served camera-core
// release has this API. Own code: streams the opened camera into a SurfaceTexture and hands that
// texture to the listener, which shows it in a TextureView.
package androidx.camera.core;

import android.graphics.SurfaceTexture;
import android.hardware.Camera;

public class Preview extends UseCase {
    public interface OnPreviewOutputUpdateListener {
        void onUpdated(PreviewOutput output);
    }

    public static final class PreviewOutput {
        private final SurfaceTexture surfaceTexture;

        PreviewOutput(SurfaceTexture surfaceTexture) {
            this.surfaceTexture = surfaceTexture;
        }

        public SurfaceTexture getSurfaceTexture() {
            return surfaceTexture;
        }
    }

    private OnPreviewOutputUpdateListener listener;

    public Preview(PreviewConfig config) {
        super(config.lensFacing);
    }

    public void setOnPreviewOutputUpdateListener(OnPreviewOutputUpdateListener listener) {
        this.listener = listener;
    }

    @Override
    void onCameraOpened(Camera camera) {
        if (camera == null) {
            return;
        }
        try {
            SurfaceTexture texture = new SurfaceTexture(0);
            camera.setPreviewTexture(texture);
            camera.startPreview();
            if (listener != null) {
                listener.onUpdated(new PreviewOutput(texture));
            }
        } catch (Exception e) {
            // No preview; a capture still reports its own error.
        }
    }
}
