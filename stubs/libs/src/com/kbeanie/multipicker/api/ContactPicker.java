/*
 * Stand-in for com.kbeanie.multipicker.api.ContactPicker, because the kbeanie multipicker library
 * is not served here. Own code, only the member the app calls: the app keeps a ContactPicker field
 * and routes request 8666 to submit, but never builds one or gives it a callback, so submit has no
 * one to hand a contact to.
 */
package com.kbeanie.multipicker.api;

import android.content.Intent;

public class ContactPicker {

    public void submit(Intent data) {
    }
}
