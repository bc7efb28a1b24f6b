/*
 * Stand-in for com.google.firebase.firestore.FirebaseFirestoreException, because
 * firebase-firestore is not served here. Reported when an update names a missing document.
 */
package com.google.firebase.firestore;

import com.google.firebase.FirebaseException;

public class FirebaseFirestoreException extends FirebaseException {

    FirebaseFirestoreException(String detailMessage) {
        super(detailMessage);
    }
}
