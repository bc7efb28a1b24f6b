/*
 * Stand-in for com.kbeanie.multipicker.api.AudioPicker, because the kbeanie multipicker library is
 * not served here. Own code, only the members the app calls; how the picked file is found is told
 * in HostPicker's header.
 */
package com.kbeanie.multipicker.api;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.kbeanie.multipicker.api.callbacks.AudioPickerCallback;
import com.kbeanie.multipicker.api.callbacks.PickerCallback;
import com.kbeanie.multipicker.api.entity.ChosenAudio;

import java.util.Collections;

public class AudioPicker extends HostPicker {

    static final int REQUEST_CODE = 9777;

    private AudioPickerCallback callback;

    public AudioPicker(Activity activity) {
        super(activity, REQUEST_CODE);
    }

    public AudioPicker(Fragment fragment) {
        super(fragment, REQUEST_CODE);
    }

    public void setAudioPickerCallback(AudioPickerCallback callback) {
        this.callback = callback;
    }

    @Override
    PickerCallback callback() {
        return callback;
    }

    public void pickAudio() {
        startHost(contentIntent("audio/*"));
    }

    public void submit(Intent data) {
        String path = pickedPathOrError(data, null);
        if (path != null && callback != null) {
            callback.onAudiosChosen(Collections.singletonList(new ChosenAudio(path)));
        }
    }
}
