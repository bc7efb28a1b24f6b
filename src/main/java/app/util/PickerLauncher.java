/*
 * Builds picker objects for one Fragment and later hands activity results back to the picker that
 * matches the request code. Each time, it casts that Fragment to the listener type the picker
 * takes. The open methods store the picker they create in a field, and onActivityResult reuses
 * that field, so the same PickerLauncher instance should receive both the open call and the
 * result. For some request codes a missing picker is rebuilt first, so a result can still be
 * handled when no open call ran on this instance. capturedPath carries the path from openImageCrop
 * into those rebuilds.
 */
package app.util;

import com.kbeanie.multipicker.api.callbacks.VideoPickerCallback;
import com.kbeanie.multipicker.api.callbacks.ImagePickerCallback;
import com.kbeanie.multipicker.api.callbacks.FilePickerCallback;
import com.kbeanie.multipicker.api.callbacks.AudioPickerCallback;
import com.kbeanie.multipicker.api.VideoPicker;
import com.kbeanie.multipicker.api.ImagePicker;
import com.kbeanie.multipicker.api.FilePicker;
import com.kbeanie.multipicker.api.ContactPicker;
import com.kbeanie.multipicker.api.CameraVideoPicker;
import com.kbeanie.multipicker.api.CameraImagePicker;
import com.kbeanie.multipicker.api.AudioPicker;
import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

/**
 * Creates the multipicker pickers for a Fragment and routes the picker
 * results back to the matching picker.
 */
public class PickerLauncher {
    /**
     * Passed to every picker constructor and also cast to each listener type below, so it must be
     * an instance of every type it is cast to.
     */
    public final Fragment fragment;
    public AudioPicker galleryPicker;
    public FilePicker mediaPicker;
    public CameraImagePicker imagePicker;
    public ImagePicker cameraPicker;
    public VideoPicker filePicker;
    public CameraVideoPicker videoPicker;
    public ContactPicker docPicker;
    public String capturedPath;

    public PickerLauncher(Fragment fragment) {
        this.fragment = fragment;
    }

    /** Creates and starts the gallery picker, returns the new picker. */
    public AudioPicker openGallery() {
        galleryPicker = new AudioPicker(fragment);
        // The cast throws ClassCastException unless the fragment is an AudioPickerCallback; the same holds
        // for every listener cast in this class.
        galleryPicker.setAudioPickerCallback((AudioPickerCallback) fragment);
        galleryPicker.pickAudio();
        return galleryPicker;
    }

    /** Creates and starts the media picker, returns the new picker. */
    public FilePicker openMediaPicker() {
        mediaPicker = new FilePicker(fragment);
        mediaPicker.setFilePickerCallback((FilePickerCallback) fragment);
        mediaPicker.pickFile();
        return mediaPicker;
    }

    /** Creates and starts the camera picker, returns the new picker. */
    public ImagePicker openCameraCapture() {
        cameraPicker = new ImagePicker(fragment);
        cameraPicker.setImagePickerCallback((ImagePickerCallback) fragment);
        cameraPicker.pickImage();
        return cameraPicker;
    }

    /** Creates and starts the file picker, returns the new picker. */
    public VideoPicker openVideoRecorder() {
        filePicker = new VideoPicker(fragment);
        filePicker.shouldGenerateMetadata(true);
        filePicker.shouldGeneratePreviewImages(true);
        filePicker.setVideoPickerCallback((VideoPickerCallback) fragment);
        filePicker.pickVideo();
        return filePicker;
    }

    /** Creates and starts the image picker and keeps the path it returns. */
    public void openImageCrop() {
        imagePicker = new CameraImagePicker(fragment);
        imagePicker.setDebugglable(false);
        imagePicker.setImagePickerCallback((ImagePickerCallback) fragment);
        imagePicker.shouldGenerateMetadata(true);
        imagePicker.shouldGenerateThumbnails(true);
        imagePicker.ensureMaxSize(400, 600);
        imagePicker.setCacheLocation(200);
        // The value returned by pickImage() is kept in capturedPath, which onActivityResult later
        // passes to reinitialize(...) and the CameraVideoPicker when it has to rebuild them.
        capturedPath = imagePicker.pickImage();
    }

    /**
     * Hands a successful picker result to the picker of its request code,
     * creating that picker first where it is missing.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result code other than RESULT_OK, including a cancel, is dropped before any picker
        // is touched or created.
        if (resultCode != Activity.RESULT_OK) return;
        if (requestCode == 3111) {
            // If this instance has no camera picker yet, one is built and given the fragment as
            // listener before the data is passed on; the 5333 branch does the same for the file
            // picker.
            if (cameraPicker == null) {
                cameraPicker = new ImagePicker(fragment);
                cameraPicker.setImagePickerCallback((ImagePickerCallback) fragment);
            }
            cameraPicker.submit(data);
        } else if (requestCode == 5333) {
            if (filePicker == null) {
                filePicker = new VideoPicker(fragment);
                filePicker.setVideoPickerCallback((VideoPickerCallback) fragment);
            }
            filePicker.submit(data);
        } else if (requestCode == 9777) {
            // Like the camera and file branches, this one creates a missing picker before the
            // data is passed on.
            if (galleryPicker == null) {
                galleryPicker = new AudioPicker(fragment);
                galleryPicker.setAudioPickerCallback((AudioPickerCallback) fragment);
            }
            galleryPicker.submit(data);
        } else if (requestCode == 7555) {
            // Likewise creates a missing media picker before the data is passed on.
            if (mediaPicker == null) {
                mediaPicker = new FilePicker(fragment);
                mediaPicker.setFilePickerCallback((FilePickerCallback) fragment);
            }
            mediaPicker.submit(data);
        } else if (requestCode == 8666) {
            docPicker.submit(data);
        } else if (requestCode == 4222) {
            if (imagePicker == null) {
                imagePicker = new CameraImagePicker(fragment);
                imagePicker.setImagePickerCallback((ImagePickerCallback) fragment);
                // The rebuilt picker gets capturedPath, which is only set by openImageCrop on this
                // instance; if that never ran, null is passed.
                imagePicker.reinitialize(capturedPath);
            }
            imagePicker.submit(data);
        } else if (requestCode == 6444) {
            if (videoPicker == null) {
                // capturedPath goes both to the constructor and to reinitialize(); it is null unless
                // openImageCrop ran on this instance.
                videoPicker = new CameraVideoPicker(fragment, capturedPath);
                videoPicker.setVideoPickerCallback((VideoPickerCallback) fragment);
                videoPicker.reinitialize(capturedPath);
            }
            videoPicker.submit(data);
        }
    }
}
