/*
 * Stand-in for com.budiyev.android.codescanner.CodeScannerView, because the code-scanner library
 * is not served here. Own code: the frame the camera preview would fill; this host has no camera,
 * so it stays an empty frame.
 */
package com.budiyev.android.codescanner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CodeScannerView extends FrameLayout {

    public CodeScannerView(Context context) {
        super(context);
    }

    public CodeScannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
