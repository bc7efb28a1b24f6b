/*
 * Stand-in for com.borjabravo.readmoretextview.ReadMoreTextView, because the readmoretextview
 * library is not served here. Own code: a TextView whose text, when longer than 240 characters,
 * shows cut short with a "Read more" link; tapping the link shows it whole with "Read less".
 */
package com.borjabravo.readmoretextview;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

public class ReadMoreTextView extends AppCompatTextView {

    static final int TRIM_LENGTH = 240;

    private CharSequence fullText;
    private BufferType fullBufferType;
    private boolean expanded;

    public ReadMoreTextView(Context context) {
        this(context, null);
    }

    public ReadMoreTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        fullText = text;
        fullBufferType = type;
        expanded = false;
        super.setText(shown(), type);
    }

    private CharSequence shown() {
        if (fullText == null || fullText.length() <= TRIM_LENGTH) {
            return fullText;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder();
        String link;
        if (expanded) {
            builder.append(fullText).append(' ');
            link = "Read less";
        } else {
            builder.append(fullText, 0, TRIM_LENGTH).append("... ");
            link = "Read more";
        }
        int start = builder.length();
        builder.append(link);
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                expanded = !expanded;
                ReadMoreTextView.super.setText(shown(), fullBufferType);
            }
        }, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }
}
