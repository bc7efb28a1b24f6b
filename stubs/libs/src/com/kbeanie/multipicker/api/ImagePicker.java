/*
 * Stand-in for com.kbeanie.multipicker.api.ImagePicker, because the kbeanie multipicker library is
 * not served here. Own code, only the members the app calls; how the picked file is found is told
 * in HostPicker's header.
 */
package com.kbeanie.multipicker.api;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.kbeanie.multipicker.api.callbacks.ImagePickerCallback;
import com.kbeanie.multipicker.api.callbacks.PickerCallback;
import com.kbeanie.multipicker.api.entity.ChosenImage;

import java.util.Collections;

public class ImagePicker extends HostPicker {

    static final int REQUEST_CODE = 3111;

    private ImagePickerCallback callback;

    public ImagePicker(Activity activity) {
        super(activity, REQUEST_CODE);
    }

    public ImagePicker(Fragment fragment) {
        super(fragment, REQUEST_CODE);
    }

    public void setImagePickerCallback(ImagePickerCallback callback) {
        this.callback = callback;
    }

    @Override
    PickerCallback callback() {
        return callback;
    }

    public void pickImage() {
        startHost(contentIntent("image/*"));
    }

    public void submit(Intent data) {
        String path = pickedPathOrError(data, null);
        if (path != null && callback != null) {
            callback.onImagesChosen(Collections.singletonList(new ChosenImage(path)));
        }
    }
}
