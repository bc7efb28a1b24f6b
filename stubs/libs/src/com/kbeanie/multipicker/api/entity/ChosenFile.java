/*
 * Stand-in for com.kbeanie.multipicker.api.entity.ChosenFile, because the kbeanie multipicker library is not
 * served here. Own code, only the members the app calls. A picked file: its path on this device and its size in bytes.
 */
package com.kbeanie.multipicker.api.entity;

import java.io.File;

public class ChosenFile {

    private final String originalPath;
    private final long size;

    public ChosenFile(String originalPath) {
        this.originalPath = originalPath;
        this.size = new File(originalPath).length();
    }

    public String getOriginalPath() {
        return originalPath;
    }

    public long getSize() {
        return size;
    }
}
