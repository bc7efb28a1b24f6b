/*
 * Stand-in for com.kbeanie.multipicker.api.FilePicker, because the kbeanie multipicker library is
 * not served here. Own code, only the members the app calls; how the picked file is found is told
 * in HostPicker's header.
 */
package com.kbeanie.multipicker.api;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.kbeanie.multipicker.api.callbacks.FilePickerCallback;
import com.kbeanie.multipicker.api.callbacks.PickerCallback;
import com.kbeanie.multipicker.api.entity.ChosenFile;

import java.util.Collections;

public class FilePicker extends HostPicker {

    static final int REQUEST_CODE = 7555;

    private FilePickerCallback callback;

    public FilePicker(Activity activity) {
        super(activity, REQUEST_CODE);
    }

    public FilePicker(Fragment fragment) {
        super(fragment, REQUEST_CODE);
    }

    public void setFilePickerCallback(FilePickerCallback callback) {
        this.callback = callback;
    }

    @Override
    PickerCallback callback() {
        return callback;
    }

    public void pickFile() {
        startHost(contentIntent("*/*"));
    }

    public void submit(Intent data) {
        String path = pickedPathOrError(data, null);
        if (path != null && callback != null) {
            callback.onFilesChosen(Collections.singletonList(new ChosenFile(path)));
        }
    }
}
