/*
 * Stand-in for com.google.firebase.firestore.ServerTimestamp, because firebase-firestore is not
 * served here. A Date property marked with it that is null when written takes the write time.
 */
package com.google.firebase.firestore;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.METHOD})
public @interface ServerTimestamp {
}
