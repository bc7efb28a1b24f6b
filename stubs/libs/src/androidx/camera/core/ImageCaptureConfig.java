// A stand-in for androidx.camera.core.ImageCaptureConfig (CameraX alpha API), because no served
// camera-core release has this API. Own code: the lens and capture settings asked for stills.
package androidx.camera.core;

import android.util.Rational;

public final class ImageCaptureConfig {
    final CameraX.LensFacing lensFacing;
    final int targetRotation;

    ImageCaptureConfig(CameraX.LensFacing lensFacing, int targetRotation) {
        this.lensFacing = lensFacing;
        this.targetRotation = targetRotation;
    }

    public static final class Builder {
        private CameraX.LensFacing lensFacing = CameraX.LensFacing.BACK;
        private int targetRotation;

        public Builder setLensFacing(CameraX.LensFacing lensFacing) {
            this.lensFacing = lensFacing;
            return this;
        }

        public Builder setTargetAspectRatio(Rational aspectRatio) {
            return this;
        }

        public Builder setCaptureMode(ImageCapture.CaptureMode captureMode) {
            return this;
        }

        public Builder setTargetRotation(int rotation) {
            this.targetRotation = rotation;
            return this;
        }

        public ImageCaptureConfig build() {
            return new ImageCaptureConfig(lensFacing, targetRotation);
        }
    }
}
