/*
 * Stand-in for com.google.firebase.firestore.SnapshotMetadata, because firebase-firestore is not
 * served here. The in-process store has no server to wait for: every write is applied and
 * acknowledged at once, so no snapshot has pending writes.
 */
package com.google.firebase.firestore;

public class SnapshotMetadata {

    SnapshotMetadata() {
    }

    public boolean hasPendingWrites() {
        return false;
    }
}
