package cn.obritor.commonui.widget.button;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.Gravity;

import cn.obritor.commonui.R;

/**
 * Text button on a rounded, solid background. The fill comes from rb_color (a colour or a colour
 * state list, so pressed/disabled states can differ) and follows the view's state. rb_radius sets
 * the corner radius; without it the ends are fully round (half the height). Without rb_color the
 * fill is the theme's accent colour (grey when disabled) and the text white unless
 * android:textColor is given.
 */
public class RoundButton extends AppCompatTextView {
    private static final int COLOR_DISABLED = Color.parseColor("#cccccc");

    private final GradientDrawable background = new GradientDrawable();
    private ColorStateList roundColor;
    private float radius = -1;

    public RoundButton(Context context) {
        this(context, null);
    }

    public RoundButton(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray att = context.obtainStyledAttributes(attrs, R.styleable.RoundButton);
        ColorStateList color = att.getColorStateList(R.styleable.RoundButton_rb_color);
        radius = att.getDimension(R.styleable.RoundButton_rb_radius, -1);
        if (!att.hasValue(R.styleable.RoundButton_android_gravity))
            setGravity(Gravity.CENTER);
        if (color == null) {
            int normal = themeAccent(context);
            int pressed = Color.rgb(Color.red(normal) * 4 / 5, Color.green(normal) * 4 / 5, Color.blue(normal) * 4 / 5);
            color = new ColorStateList(new int[][]{
                    new int[]{-android.R.attr.state_enabled},
                    new int[]{android.R.attr.state_pressed},
                    new int[]{}},
                    new int[]{COLOR_DISABLED, pressed, normal});
            if (!att.hasValue(R.styleable.RoundButton_android_textColor))
                setTextColor(Color.WHITE);
        }
        att.recycle();
        background.setShape(GradientDrawable.RECTANGLE);
        if (radius >= 0)
            background.setCornerRadius(radius);
        setBackgroundDrawable(background);
        setClickable(true);
        setRoundDrawable(color);
    }

    /**
     * The theme's colorAccent, or blue when the theme has none.
     */
    private static int themeAccent(Context context) {
        TypedArray a = context.obtainStyledAttributes(new int[]{android.support.v7.appcompat.R.attr.colorAccent});
        int color = a.getColor(0, Color.parseColor("#007fdd"));
        a.recycle();
        return color;
    }

    /**
     * Replaces the fill colours; the colour for the current state is applied at once.
     */
    public void setRoundDrawable(ColorStateList color) {
        roundColor = color;
        updateColor();
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        updateColor();
    }

    private void updateColor() {
        if (roundColor != null)
            background.setColor(roundColor.getColorForState(getDrawableState(), roundColor.getDefaultColor()));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (radius < 0)
            background.setCornerRadius(h / 2f);
    }
}
