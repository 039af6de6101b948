package com.welvador.casa.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A raised ("neumorphic") panel: a rounded face with a light edge at the top left and a dark
 * one at the bottom right, drawn behind its children. Pressed, the edges swap.
 */
public class NeomorphFrameLayout extends FrameLayout {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final float shadow;
    private final float radius;
    private int startColor = Color.rgb(0xEC, 0xEF, 0xF4);
    private int endColor = startColor;

    public NeomorphFrameLayout(Context context) {
        this(context, null);
    }

    public NeomorphFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NeomorphFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        shadow = 3 * density;
        radius = 12 * density;
        setWillNotDraw(false);
        if (getPaddingLeft() == 0 && getPaddingTop() == 0) {
            int padding = (int) (2 * shadow);
            setPadding(padding, padding, padding, padding);
        }
    }

    /**
     * Fills the face with a left-to-right gradient between the two colours.
     */
    public void setGradientColor(int startColor, int endColor) {
        this.startColor = startColor;
        this.endColor = endColor;
        invalidate();
    }

    @Override
    protected void dispatchSetPressed(boolean pressed) {
        super.dispatchSetPressed(pressed);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float offset = isPressed() ? -shadow / 2 : shadow / 2;
        rect.set(shadow, shadow, getWidth() - shadow, getHeight() - shadow);
        rect.offset(-offset, -offset);
        paint.setColor(Color.WHITE);
        canvas.drawRoundRect(rect, radius, radius, paint);
        rect.offset(2 * offset, 2 * offset);
        paint.setColor(Color.rgb(0xC8, 0xCC, 0xD6));
        canvas.drawRoundRect(rect, radius, radius, paint);
        rect.offset(-offset, -offset);
        paint.setColor(Color.BLACK);
        paint.setAlpha(isEnabled() ? 255 : 128);
        paint.setShader(new LinearGradient(rect.left, 0, rect.right, 0, startColor, endColor, Shader.TileMode.CLAMP));
        canvas.drawRoundRect(rect, radius, radius, paint);
        paint.setShader(null);
        paint.setAlpha(255);
        super.onDraw(canvas);
    }
}
