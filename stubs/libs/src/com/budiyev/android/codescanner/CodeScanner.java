/*
 * Stand-in for com.budiyev.android.codescanner.CodeScanner, because the code-scanner library is
 * not served here. Own code, only the members the app calls. Reading a code is the camera host's
 * part, and this host has no camera: while the preview runs (from startPreview() to a decode or
 * releaseResources()) it looks about five times a second for the code named by the system property
 * "codescanner.code" (set by a test, the start command or its `scan` action as the code held in
 * front of the camera) and hands it once to the decode callback as a QR code, as the library's
 * single-scan mode does; the code is then taken away from the camera (the property is cleared).
 */
package com.budiyev.android.codescanner;

import android.content.Context;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

public class CodeScanner {

    static final String HOST_CODE_PROPERTY = "codescanner.code";

    private final CodeScannerView view;
    private DecodeCallback decodeCallback;
    private boolean previewActive;

    public CodeScanner(Context context, CodeScannerView view) {
        this.view = view;
    }

    public void setDecodeCallback(DecodeCallback callback) {
        this.decodeCallback = callback;
    }

    public void startPreview() {
        if (previewActive) {
            return;
        }
        previewActive = true;
        view.post(new Runnable() {
            @Override
            public void run() {
                if (!previewActive) {
                    return;
                }
                String code = System.getProperty(HOST_CODE_PROPERTY);
                if (code == null || decodeCallback == null) {
                    view.postDelayed(this, 200);
                    return;
                }
                previewActive = false;
                System.clearProperty(HOST_CODE_PROPERTY);
                decodeCallback.onDecoded(new Result(code, null, null, BarcodeFormat.QR_CODE, System.currentTimeMillis()));
            }
        });
    }

    public void releaseResources() {
        previewActive = false;
    }
}
