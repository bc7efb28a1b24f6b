/*
 * Stand-in for com.google.firebase.firestore.SetOptions, because firebase-firestore is not served
 * here. merge() makes a set() keep the fields the written data does not name.
 */
package com.google.firebase.firestore;

public final class SetOptions {

    private static final SetOptions MERGE = new SetOptions();

    private SetOptions() {
    }

    public static SetOptions merge() {
        return MERGE;
    }
}
