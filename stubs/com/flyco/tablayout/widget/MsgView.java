// Stand-in for FlycoTabLayout (com.flyco.tablayout): the small message badge of a tab.
package com.flyco.tablayout.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/** A TextView on a rounded red background whose white stroke width can be set. */
public class MsgView extends TextView {

    private final GradientDrawable background = new GradientDrawable();

    public MsgView(Context context) {
        this(context, null);
    }

    public MsgView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setSingleLine(true);
        int padding = dp(4);
        setPadding(padding, 0, padding, 0);
        setMinWidth(dp(8));
        setMinHeight(dp(8));
        background.setColor(0xFFF33B3B);
        background.setCornerRadius(dp(10));
        setBackgroundDrawable(background);
    }

    /** Stroke width in dp. */
    public void setStrokeWidth(int strokeWidth) {
        background.setStroke(dp(strokeWidth), Color.WHITE);
        invalidate();
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
