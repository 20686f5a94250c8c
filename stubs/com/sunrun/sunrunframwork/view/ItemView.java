// Stand-in for the unpublished sunrun framework: a settings-style row, a left label and a right value.
package com.sunrun.sunrunframwork.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * XML attributes read: android:text (left label), android:drawableLeft (icon before the label),
 * android:drawableRight (icon after the right value, e.g. an arrow), android:hint (hint of the right value).
 */
public class ItemView extends LinearLayout {
    private final TextView tvLeft;
    private final TextView tvRight;

    public ItemView(Context context) {
        this(context, null);
    }

    public ItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        float density = context.getResources().getDisplayMetrics().density;
        if (getPaddingLeft() == 0 && getPaddingRight() == 0) {
            int pad = (int) (15 * density);
            setPadding(pad, getPaddingTop(), pad, getPaddingBottom());
        }
        setMinimumHeight((int) (48 * density));

        tvLeft = new TextView(context);
        tvLeft.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tvLeft.setTextColor(0xFF333333);
        tvLeft.setSingleLine(true);
        tvLeft.setCompoundDrawablePadding((int) (8 * density));
        addView(tvLeft, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        tvRight = new TextView(context);
        tvRight.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tvRight.setTextColor(0xFF999999);
        tvRight.setSingleLine(true);
        tvRight.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        tvRight.setCompoundDrawablePadding((int) (8 * density));
        addView(tvRight, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        if (attrs != null) {
            tvLeft.setText(readText(context, attrs, android.R.attr.text));
            tvRight.setHint(readText(context, attrs, android.R.attr.hint));
            tvLeft.setCompoundDrawablesWithIntrinsicBounds(
                    readDrawable(context, attrs, android.R.attr.drawableLeft), null, null, null);
            tvRight.setCompoundDrawablesWithIntrinsicBounds(
                    null, null, readDrawable(context, attrs, android.R.attr.drawableRight), null);
        }
    }

    private static CharSequence readText(Context context, AttributeSet attrs, int attr) {
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{attr});
        try {
            return a.getText(0);
        } finally {
            a.recycle();
        }
    }

    private static Drawable readDrawable(Context context, AttributeSet attrs, int attr) {
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{attr});
        try {
            return a.getDrawable(0);
        } finally {
            a.recycle();
        }
    }

    public void setRightText(CharSequence text) {
        tvRight.setText(text);
    }

    public TextView getTvItemLeftText() {
        return tvLeft;
    }

    public TextView getTvItemRightText() {
        return tvRight;
    }
}
