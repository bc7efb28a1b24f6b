/*
 * Stand-in for com.kbeanie.multipicker.api.callbacks.AudioPickerCallback, because the kbeanie multipicker library is not
 * served here. Own code, only the members the app calls.
 */
package com.kbeanie.multipicker.api.callbacks;

import com.kbeanie.multipicker.api.entity.ChosenAudio;

import java.util.List;

public interface AudioPickerCallback extends PickerCallback {
    void onAudiosChosen(List<ChosenAudio> items);
}
