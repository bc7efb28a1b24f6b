package com.product.graphs;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import app.graph.bar.BarEntry;

/**
 * A simple vertical bar chart. Bars share the width equally; the tallest value fills the height
 * left between the value texts on top and the labels underneath, and the others scale to it.
 */
public class BarGraph extends View {

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<BarEntry> bars = new ArrayList<>();

    public BarGraph(Context context) {
        this(context, null);
    }

    public BarGraph(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        textPaint.setColor(0xFF616161);
    }

    public void setBars(ArrayList<BarEntry> bars) {
        this.bars = bars != null ? bars : new ArrayList<BarEntry>();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bars.isEmpty()) {
            return;
        }
        float textHeight = textPaint.getTextSize() * 1.5f;
        float chartTop = getPaddingTop() + textHeight;
        float chartBottom = getHeight() - getPaddingBottom() - textHeight;
        float chartHeight = Math.max(0, chartBottom - chartTop);
        float slot = (float) (getWidth() - getPaddingLeft() - getPaddingRight()) / bars.size();
        float max = 0;
        for (BarEntry bar : bars) {
            max = Math.max(max, bar.getValue());
        }
        for (int i = 0; i < bars.size(); i++) {
            BarEntry bar = bars.get(i);
            float left = getPaddingLeft() + i * slot + slot * 0.2f;
            float right = getPaddingLeft() + (i + 1) * slot - slot * 0.2f;
            float top = max <= 0 ? chartBottom : chartBottom - chartHeight * bar.getValue() / max;
            barPaint.setColor(bar.getColor());
            canvas.drawRect(left, top, right, chartBottom, barPaint);
            float center = (left + right) / 2;
            if (bar.getValueLabel() != null) {
                canvas.drawText(bar.getValueLabel(), center, top - textPaint.getTextSize() * 0.4f, textPaint);
            }
            if (bar.getLabel() != null) {
                canvas.drawText(bar.getLabel(), center, chartBottom + textPaint.getTextSize() * 1.2f, textPaint);
            }
        }
    }
}
