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
    public i.k.a.a.a galleryPicker;
    public i.k.a.a.e_2 mediaPicker;
    public i.k.a.a.b imagePicker;
    public i.k.a.a.f_2 cameraPicker;
    public i.k.a.a.g_2 filePicker;
    public i.k.a.a.c_2 videoPicker;
    public i.k.a.a.d_2 docPicker;
    public String capturedPath;

    public PickerLauncher(Fragment fragment) {
        this.fragment = fragment;
    }

    /** Creates and starts the gallery picker, returns the new picker. */
    public i.k.a.a.a openGallery() {
        galleryPicker = new i.k.a.a.a(fragment);
        // The cast throws ClassCastException unless the fragment is an i.k.a.a.h.a; the same holds
        // for every listener cast in this class.
        galleryPicker.q((i.k.a.a.h.a) fragment);
        galleryPicker.o();
        return galleryPicker;
    }

    /** Creates and starts the media picker, returns the new picker. */
    public i.k.a.a.e_2 openMediaPicker() {
        mediaPicker = new i.k.a.a.e_2(fragment);
        mediaPicker.q((i.k.a.a.h.b) fragment);
        mediaPicker.o();
        return mediaPicker;
    }

    /** Creates and starts the camera picker, returns the new picker. */
    public i.k.a.a.f_2 openCameraCapture() {
        cameraPicker = new i.k.a.a.f_2(fragment);
        cameraPicker.t((i.k.a.a.h.c_2) fragment);
        cameraPicker.y();
        return cameraPicker;
    }

    /** Creates and starts the file picker, returns the new picker. */
    public i.k.a.a.g_2 openVideoRecorder() {
        filePicker = new i.k.a.a.g_2(fragment);
        filePicker.t(true);
        filePicker.u(true);
        filePicker.s((i.k.a.a.h.e_2) fragment);
        filePicker.x();
        return filePicker;
    }

    /** Creates and starts the image picker and keeps the path it returns. */
    public void openImageCrop() {
        imagePicker = new i.k.a.a.b(fragment);
        imagePicker.k(false);
        imagePicker.t((i.k.a.a.h.c_2) fragment);
        imagePicker.u(true);
        imagePicker.v(true);
        imagePicker.l(400, 600);
        imagePicker.j(200);
        // The value returned by y() is kept in capturedPath, which onActivityResult later passes
        // to s() and to the c_2 picker when it has to rebuild them.
        capturedPath = imagePicker.y();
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
                cameraPicker = new i.k.a.a.f_2(fragment);
                cameraPicker.t((i.k.a.a.h.c_2) fragment);
            }
            cameraPicker.w(data);
        } else if (requestCode == 5333) {
            if (filePicker == null) {
                filePicker = new i.k.a.a.g_2(fragment);
                filePicker.s((i.k.a.a.h.e_2) fragment);
            }
            filePicker.v(data);
        } else if (requestCode == 9777) {
            // Unlike the camera and file branches, this one does not create a missing picker, so
            // it relies on openGallery having run on this same instance.
            galleryPicker.r(data);
        } else if (requestCode == 7555) {
            // Likewise relies on openMediaPicker having set mediaPicker on this instance before
            // the result arrives.
            mediaPicker.r(data);
        } else if (requestCode == 8666) {
            docPicker.l(data);
        } else if (requestCode == 4222) {
            if (imagePicker == null) {
                imagePicker = new i.k.a.a.b(fragment);
                imagePicker.t((i.k.a.a.h.c_2) fragment);
                // The rebuilt picker gets capturedPath, which is only set by openImageCrop on this
                // instance; if that never ran, null is passed.
                imagePicker.s(capturedPath);
            }
            imagePicker.w(data);
        } else if (requestCode == 6444) {
            if (videoPicker == null) {
                // capturedPath goes both to the constructor and to r(); it is null unless
                // openImageCrop ran on this instance.
                videoPicker = new i.k.a.a.c_2(fragment, capturedPath);
                videoPicker.s((i.k.a.a.h.e_2) fragment);
                videoPicker.r(capturedPath);
            }
            videoPicker.v(data);
        }
    }
}
