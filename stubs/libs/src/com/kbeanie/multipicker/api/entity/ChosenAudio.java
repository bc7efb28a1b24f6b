/*
 * Stand-in for com.kbeanie.multipicker.api.entity.ChosenAudio, because the kbeanie multipicker library is not
 * served here. Own code, only the members the app calls.
 */
package com.kbeanie.multipicker.api.entity;

public class ChosenAudio extends ChosenFile {

    public ChosenAudio(String originalPath) {
        super(originalPath);
    }
}
