/*
 * Stand-in for com.budiyev.android.codescanner.CodeScanner, because the code-scanner library is
 * not served here. Own code, only the members the app calls. Reading a code is the camera host's
 * part, and this host has no camera: startPreview() hands the decode callback the code named by
 * the system property "codescanner.code" (set by a test or the start command as the code held in
 * front of the camera), as a QR code; with no code named, the preview runs and nothing is
 * decoded. releaseResources() stops the preview, so a later startPreview() reads again.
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
        final String code = System.getProperty(HOST_CODE_PROPERTY);
        if (code == null || decodeCallback == null) {
            return;
        }
        view.post(new Runnable() {
            @Override
            public void run() {
                if (previewActive && decodeCallback != null) {
                    previewActive = false;
                    decodeCallback.onDecoded(new Result(code, null, null, BarcodeFormat.QR_CODE, System.currentTimeMillis()));
                }
            }
        });
    }

    public void releaseResources() {
        previewActive = false;
    }
}
