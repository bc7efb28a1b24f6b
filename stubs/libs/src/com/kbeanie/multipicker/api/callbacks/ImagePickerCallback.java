/*
 * Stand-in for com.kbeanie.multipicker.api.callbacks.ImagePickerCallback, because the kbeanie multipicker library is not
 * served here. Own code, only the members the app calls.
 */
package com.kbeanie.multipicker.api.callbacks;

import com.kbeanie.multipicker.api.entity.ChosenImage;

import java.util.List;

public interface ImagePickerCallback extends PickerCallback {
    void onImagesChosen(List<ChosenImage> items);
}
