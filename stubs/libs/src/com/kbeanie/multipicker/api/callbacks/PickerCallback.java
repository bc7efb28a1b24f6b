/*
 * Stand-in for com.kbeanie.multipicker.api.callbacks.PickerCallback, because the kbeanie multipicker library is not
 * served here. Own code, only the members the app calls. Every picker callback gets onError when no file could be handed back.
 */
package com.kbeanie.multipicker.api.callbacks;

public interface PickerCallback {
    void onError(String message);
}
