/*
 * Stand-in for com.kbeanie.multipicker.api.callbacks.FilePickerCallback, because the kbeanie multipicker library is not
 * served here. Own code, only the members the app calls.
 */
package com.kbeanie.multipicker.api.callbacks;

import com.kbeanie.multipicker.api.entity.ChosenFile;

import java.util.List;

public interface FilePickerCallback extends PickerCallback {
    void onFilesChosen(List<ChosenFile> items);
}
