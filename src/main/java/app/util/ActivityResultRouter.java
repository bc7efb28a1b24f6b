package app.util;

import android.app.Activity;
import android.content.Intent;

/**
 * Routes activity results to the matching picker. The activity must implement the callback
 * interfaces it is cast to.
 */
public class ActivityResultRouter {

    public final Activity activity;
    public i.k.a.a.d_2 audioPicker;
    public i.k.a.a.a imagePicker;
    public i.k.a.a.e_2 contactPicker;
    public i.k.a.a.b galleryPicker;
    public i.k.a.a.c_2 filePicker;
    public i.k.a.a.f_2 cameraCapture;
    public i.k.a.a.g_2 documentPicker;
    public String pendingPath;

    public ActivityResultRouter(Activity activity) {
        this.activity = activity;
    }

    public i.k.a.a.a createImagePicker() {
        imagePicker = new i.k.a.a.a(activity);
        imagePicker.q((i.k.a.a.h.a)activity);
        imagePicker.o();

        return imagePicker;
    }

    public i.k.a.a.e_2 createContactPicker() {
        contactPicker = new i.k.a.a.e_2(activity);
        contactPicker.q((i.k.a.a.h.b)activity);
        contactPicker.o();

        return contactPicker;
    }

    public i.k.a.a.f_2 createCameraCapture() {
        cameraCapture = new i.k.a.a.f_2(activity);
        cameraCapture.t((i.k.a.a.h.c_2)activity);
        cameraCapture.y();
        return cameraCapture;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(resultCode == Activity.RESULT_OK) {

            // Camera, document, gallery and file pickers are rebuilt when missing, since the
            // router may have been recreated while the other app was open. The image, contact and
            // audio pickers are not, so they must still exist.
            if(requestCode == 3111) {
                if(cameraCapture == null) {
                    cameraCapture = new i.k.a.a.f_2(activity);
                    cameraCapture.t((i.k.a.a.h.c_2)activity);
                }
                cameraCapture.w(data);

            } else if (requestCode == 5333) {
                if(documentPicker == null) {
                    documentPicker = new i.k.a.a.g_2(activity);
                    documentPicker.s((i.k.a.a.h.e_2)activity);
                }
                documentPicker.v(data);

            } else if(requestCode == 9777) {
                imagePicker.r(data);

            } else if (requestCode == 7555) {
                contactPicker.r(data);

            }else if(requestCode == 8666){
                audioPicker.l(data);

            } else if(requestCode  == 4222) {

                // pendingPath must survive until the result arrives so a rebuilt gallery picker
                // can use it.
                if(galleryPicker == null) {
                    galleryPicker = new i.k.a.a.b(activity);
                    galleryPicker.t((i.k.a.a.h.c_2)activity);
                    galleryPicker.s(pendingPath);
                }
                galleryPicker.w(data);

            } else if(requestCode == 6444) {

                if(filePicker == null) {
                    filePicker = new i.k.a.a.c_2(activity, pendingPath);
                    filePicker.s((i.k.a.a.h.e_2)activity);
                    filePicker.r(pendingPath);
                }
                filePicker.v(data);

            }

        }
    }

    public i.k.a.a.g_2 createDocumentPicker() {
        documentPicker = new i.k.a.a.g_2(activity);
        documentPicker.t(true);
        documentPicker.u(true);
        documentPicker.s((i.k.a.a.h.e_2)activity);
        documentPicker.x();
        return documentPicker;
    }


    public void startImageCrop() {
        galleryPicker = new i.k.a.a.b(activity);
        galleryPicker.k(false);
        galleryPicker.t((i.k.a.a.h.c_2)activity);
        galleryPicker.u(true);
        galleryPicker.v(true);
        galleryPicker.j(200);

        // Keeps the path from galleryPicker.y() for use in onActivityResult.
        pendingPath = galleryPicker.y();
    }
}
