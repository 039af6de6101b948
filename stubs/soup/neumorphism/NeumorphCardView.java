// Stand-in for the card view of the neumorphism view library (not served by a registry): a plain
// FrameLayout with a rounded background whose stroke can be set, as the SSID screens use it.
package soup.neumorphism;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class NeumorphCardView extends FrameLayout {
    private final GradientDrawable shape = new GradientDrawable();
    private float strokeWidth;
    private ColorStateList strokeColor = ColorStateList.valueOf(Color.TRANSPARENT);

    public NeumorphCardView(Context context) {
        this(context, null);
    }

    public NeumorphCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NeumorphCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        shape.setCornerRadius(12 * getResources().getDisplayMetrics().density);
        shape.setColor(Color.WHITE);
        setBackground(shape);
    }

    public void setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
        shape.setStroke(Math.round(strokeWidth), strokeColor);
    }

    public void setStrokeColor(ColorStateList strokeColor) {
        this.strokeColor = strokeColor;
        shape.setStroke(Math.round(strokeWidth), strokeColor);
    }
}
