/*
 * Stand-in for com.kbeanie.multipicker.api.entity.ChosenVideo, because the kbeanie multipicker library is not
 * served here. Own code, only the members the app calls.
 */
package com.kbeanie.multipicker.api.entity;

public class ChosenVideo extends ChosenFile {

    public ChosenVideo(String originalPath) {
        super(originalPath);
    }
}
