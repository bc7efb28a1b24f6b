/*
 * Stand-in for com.budiyev.android.codescanner.DecodeCallback, because the code-scanner library is
 * not served here. Own code, only the member the app calls.
 */
package com.budiyev.android.codescanner;

import androidx.annotation.NonNull;

import com.google.zxing.Result;

public interface DecodeCallback {
    void onDecoded(@NonNull Result result);
}
