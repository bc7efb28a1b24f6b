/*
 * Stand-in for com.kbeanie.multipicker.api.VideoPicker, because the kbeanie multipicker library is
 * not served here. Own code, only the members the app calls; how the picked file is found is told
 * in HostPicker's header. Metadata and preview settings are kept but change nothing here: the app
 * reads neither.
 */
package com.kbeanie.multipicker.api;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.kbeanie.multipicker.api.callbacks.PickerCallback;
import com.kbeanie.multipicker.api.callbacks.VideoPickerCallback;
import com.kbeanie.multipicker.api.entity.ChosenVideo;

import java.util.Collections;

public class VideoPicker extends HostPicker {

    static final int REQUEST_CODE = 5333;

    private VideoPickerCallback callback;
    boolean generateMetadata;
    boolean generatePreviewImages;

    public VideoPicker(Activity activity) {
        super(activity, REQUEST_CODE);
    }

    public VideoPicker(Fragment fragment) {
        super(fragment, REQUEST_CODE);
    }

    public void setVideoPickerCallback(VideoPickerCallback callback) {
        this.callback = callback;
    }

    @Override
    PickerCallback callback() {
        return callback;
    }

    public void shouldGenerateMetadata(boolean generate) {
        this.generateMetadata = generate;
    }

    public void shouldGeneratePreviewImages(boolean generate) {
        this.generatePreviewImages = generate;
    }

    public void pickVideo() {
        startHost(contentIntent("video/*"));
    }

    public void submit(Intent data) {
        String path = pickedPathOrError(data, null);
        if (path != null && callback != null) {
            callback.onVideosChosen(Collections.singletonList(new ChosenVideo(path)));
        }
    }
}
