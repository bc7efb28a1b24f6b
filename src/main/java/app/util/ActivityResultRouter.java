/*
 * Starts pickers from the multipicker library for one Activity and routes that activity's results
 * back to them. Each create or start method builds a picker, registers the activity itself as its
 * callback, launches the pick and keeps the picker in a field. The activity has to forward its
 * onActivityResult here, and that method dispatches on the request code to the stored picker's
 * submit. In four of its branches the picker is rebuilt first when its field is null. The camera
 * branches also read pendingPath, which startImageCrop records when it launches.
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

public class ActivityResultRouter {

    /**
     * Every picker is constructed on this activity and calls back into it. The casts below require
     * it to implement the matching callback interface.
     */
    public final Activity activity;
    public ContactPicker audioPicker;
    public AudioPicker imagePicker;
    public FilePicker contactPicker;
    public CameraImagePicker galleryPicker;
    public CameraVideoPicker filePicker;
    public ImagePicker cameraCapture;
    public VideoPicker documentPicker;
    public String pendingPath;

    public ActivityResultRouter(Activity activity) {
        this.activity = activity;
    }

    public AudioPicker createImagePicker() {
        imagePicker = new AudioPicker(activity);
        // The cast throws ClassCastException before any picking starts if the activity does not
        // implement AudioPickerCallback.
        imagePicker.setAudioPickerCallback((AudioPickerCallback)activity);
        imagePicker.pickAudio();

        return imagePicker;
    }

    public FilePicker createContactPicker() {
        contactPicker = new FilePicker(activity);
        contactPicker.setFilePickerCallback((FilePickerCallback)activity);
        contactPicker.pickFile();

        return contactPicker;
    }

    public ImagePicker createCameraCapture() {
        cameraCapture = new ImagePicker(activity);
        cameraCapture.setImagePickerCallback((ImagePickerCallback)activity);
        cameraCapture.pickImage();
        return cameraCapture;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results other than RESULT_OK fall through, so no picker is handed them.
        if(resultCode == Activity.RESULT_OK) {

            if(requestCode == 3111) {
                // A null field means this router did not launch the picker. A fresh one with the
                // same callback is built so submit can still deliver the result.
                if(cameraCapture == null) {
                    cameraCapture = new ImagePicker(activity);
                    cameraCapture.setImagePickerCallback((ImagePickerCallback)activity);
                }
                cameraCapture.submit(data);

            } else if (requestCode == 5333) {
                if(documentPicker == null) {
                    documentPicker = new VideoPicker(activity);
                    documentPicker.setVideoPickerCallback((VideoPickerCallback)activity);
                }
                documentPicker.submit(data);

            } else if(requestCode == 9777) {
                // Relies on createImagePicker having run on this router, since this branch does
                // not rebuild the field.
                imagePicker.submit(data);

            } else if (requestCode == 7555) {
                contactPicker.submit(data);

            }else if(requestCode == 8666){
                audioPicker.submit(data);

            } else if(requestCode  == 4222) {

                if(galleryPicker == null) {
                    galleryPicker = new CameraImagePicker(activity);
                    galleryPicker.setImagePickerCallback((ImagePickerCallback)activity);
                    // The rebuilt picker is given the path saved when the camera was launched, so
                    // submit works with the same output location.
                    galleryPicker.reinitialize(pendingPath);
                }
                galleryPicker.submit(data);

            } else if(requestCode == 6444) {

                if(filePicker == null) {
                    // Both the constructor and reinitialize receive pendingPath.
                    filePicker = new CameraVideoPicker(activity, pendingPath);
                    filePicker.setVideoPickerCallback((VideoPickerCallback)activity);
                    filePicker.reinitialize(pendingPath);
                }
                filePicker.submit(data);

            }

        }
    }

    public VideoPicker createDocumentPicker() {
        documentPicker = new VideoPicker(activity);
        // Asks for metadata and preview images for each picked video before the pick starts.
        documentPicker.shouldGenerateMetadata(true);
        documentPicker.shouldGeneratePreviewImages(true);
        documentPicker.setVideoPickerCallback((VideoPickerCallback)activity);
        documentPicker.pickVideo();
        return documentPicker;
    }


    public void startImageCrop() {
        // Replaces any earlier camera picker, so results routed under 4222 reach this instance and
        // its recorded path.
        galleryPicker = new CameraImagePicker(activity);
        galleryPicker.setDebugglable(false);
        galleryPicker.setImagePickerCallback((ImagePickerCallback)activity);
        galleryPicker.shouldGenerateMetadata(true);
        galleryPicker.shouldGenerateThumbnails(true);
        galleryPicker.setCacheLocation(200);

        // Keeps the path from galleryPicker.pickImage() for use in onActivityResult.
        pendingPath = galleryPicker.pickImage();
    }
}
