/*
 * Stand-in for com.kbeanie.multipicker.api.callbacks.VideoPickerCallback, because the kbeanie multipicker library is not
 * served here. Own code, only the members the app calls.
 */
package com.kbeanie.multipicker.api.callbacks;

import com.kbeanie.multipicker.api.entity.ChosenVideo;

import java.util.List;

public interface VideoPickerCallback extends PickerCallback {
    void onVideosChosen(List<ChosenVideo> items);
}
