package com.welvador.casa.speedtest.gauge;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Speed gauge: a 270 degree arc from 0 to 100 Mbps, filled up to the value, with a needle. The
 * type names what the value measures ("DOWNLOAD", "UPLOAD"); a "GuageDrop" keeps the last colour.
 */
public class CustomGauge extends View {

    private static final int MAX_VALUE = 100;
    private static final float START_ANGLE = 135f;
    private static final float SWEEP_ANGLE = 270f;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint needlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcBounds = new RectF();
    private int value;

    public CustomGauge(Context context) {
        this(context, null);
    }

    public CustomGauge(Context context, AttributeSet attrs) {
        super(context, attrs);
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(24f);
        trackPaint.setColor(Color.parseColor("#D6D6DE"));
        valuePaint.setStyle(Paint.Style.STROKE);
        valuePaint.setStrokeWidth(24f);
        valuePaint.setColor(Color.parseColor("#5F5FB8"));
        needlePaint.setStrokeWidth(8f);
        needlePaint.setColor(Color.parseColor("#333333"));
    }

    public void setValue(int value, String type) {
        this.value = value;
        if ("DOWNLOAD".equals(type)) {
            valuePaint.setColor(Color.parseColor("#5F5FB8"));
        } else if ("UPLOAD".equals(type)) {
            valuePaint.setColor(Color.parseColor("#FF66BA"));
        }
        invalidate();
    }

    public int getValue() {
        return value;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth(), getHeight());
        float inset = trackPaint.getStrokeWidth();
        arcBounds.set(inset, inset, size - inset, size - inset);
        float sweep = SWEEP_ANGLE * Math.max(0, Math.min(value, MAX_VALUE)) / MAX_VALUE;
        canvas.drawArc(arcBounds, START_ANGLE, SWEEP_ANGLE, false, trackPaint);
        canvas.drawArc(arcBounds, START_ANGLE, sweep, false, valuePaint);
        double angle = Math.toRadians(START_ANGLE + sweep);
        float centre = size / 2f;
        float length = centre - 2 * inset;
        canvas.drawLine(centre, centre, centre + (float) (length * Math.cos(angle)),
                centre + (float) (length * Math.sin(angle)), needlePaint);
    }
}
