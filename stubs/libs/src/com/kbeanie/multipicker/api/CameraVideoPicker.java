/*
 * Stand-in for com.kbeanie.multipicker.api.CameraVideoPicker, because the kbeanie multipicker
 * library is not served here. Own code, only the members the app calls; how the recorded file is
 * found is told in HostPicker's header (the output path given to the constructor or to
 * reinitialize comes first).
 */
package com.kbeanie.multipicker.api;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.kbeanie.multipicker.api.callbacks.PickerCallback;
import com.kbeanie.multipicker.api.callbacks.VideoPickerCallback;
import com.kbeanie.multipicker.api.entity.ChosenVideo;

import java.util.Collections;

public class CameraVideoPicker extends HostPicker {

    static final int REQUEST_CODE = 6444;

    private VideoPickerCallback callback;
    private String outputPath;

    public CameraVideoPicker(Activity activity, String outputPath) {
        super(activity, REQUEST_CODE);
        this.outputPath = outputPath;
    }

    public CameraVideoPicker(Fragment fragment, String outputPath) {
        super(fragment, REQUEST_CODE);
        this.outputPath = outputPath;
    }

    public void setVideoPickerCallback(VideoPickerCallback callback) {
        this.callback = callback;
    }

    @Override
    PickerCallback callback() {
        return callback;
    }

    public void reinitialize(String outputPath) {
        this.outputPath = outputPath;
    }

    public void submit(Intent data) {
        String path = pickedPathOrError(data, outputPath);
        if (path != null && callback != null) {
            callback.onVideosChosen(Collections.singletonList(new ChosenVideo(path)));
        }
    }
}
