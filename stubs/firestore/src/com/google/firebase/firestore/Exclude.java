/*
 * Stand-in for com.google.firebase.firestore.Exclude, because firebase-firestore is not served
 * here. A getter, setter or field marked with it is left out of the stored document.
 */
package com.google.firebase.firestore;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.METHOD})
public @interface Exclude {
}
