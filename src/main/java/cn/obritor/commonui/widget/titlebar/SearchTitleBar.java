/*
 * Title bar with a left button (text and image), a rounded search button and a right button. It
 * inflates its own layout, reads a hint, left text and background color from XML, and exposes
 * click hooks for the left, search and right areas. Search is a plain click here, not text entry,
 * and the hint is shown as the search button's label. After construction it posts a step that pads
 * the top by a fixed status-bar height and grows any fixed layout height by the same amount.
 */
package cn.obritor.commonui.widget.titlebar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.obritor.commonui.R;
import cn.obritor.commonui.widget.button.RoundButton;

public class SearchTitleBar extends FrameLayout {
    private RoundButton btnSearch;
    private LinearLayout btnLeft;
    private TextView txtLeft;
    private ImageView imgLeft;
    private View btnRight;
    private ImageView imgRight;
    /**
     * A fixed 20dp used in place of the real status bar height; at density 2.0 it gives 40px.
     */
    private static final int STATUS_HEIGHT_DP = 20;

    public SearchTitleBar(@NonNull Context context) {
        this(context, null);
    }

    public SearchTitleBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    /**
     * Inflation must come before initViews, and setAttrs needs the views that initViews found, so
     * these calls cannot be reordered.
     */
    public SearchTitleBar(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateView(context);
        initViews();
        setAttrs(context, attrs);
        setTitleBarHeightToWrapStatusBar();
    }

    private void setAttrs(Context context, AttributeSet attrs) {
        TypedArray att = context.obtainStyledAttributes(attrs, R.styleable.SearchTitleBar);
        String searchHint = att.getString(R.styleable.SearchTitleBar_search_hint);
        String leftText = att.getString(R.styleable.SearchTitleBar_left_text);
        // Falls back to white when stBackgroundColor is not set in XML or attrs is null.
        int backgroundColor = att.getColor(R.styleable.SearchTitleBar_stBackgroundColor, Color.WHITE);
        setBackgroundColor(backgroundColor);
        // setSearchHintText returns this, which lets setLeftText be chained; either value may be
        // null, which clears the text.
        setSearchHintText(searchHint).setLeftText(leftText);
        att.recycle();
    }

    private void setTitleBarHeightToWrapStatusBar() {
        boolean fitStatusBar = true;
        if (fitStatusBar && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Runs after the bar has layout params. A 112px fixed height at density 2.0 becomes
            // 112 + 40 = 152px, while MATCH_PARENT and WRAP_CONTENT are left unchanged.
            post(new Runnable() {
                @Override
                public void run() {
                    int statusBarHeight = getStatusBarHeight(getContext());
                    // Overwrites any padding from XML on all four sides.
                    setPadding(0, statusBarHeight, 0, 0);
                    ViewGroup.LayoutParams lp = getLayoutParams();
                    if (lp.height > 0) {
                        lp.height += statusBarHeight;
                        setLayoutParams(lp);
                    }
                }
            });
        }
    }

    public int getStatusBarHeight(Context context) {
        // Returns 0 below KitKat, though the posted step only calls it on KitKat or later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
            return (int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, STATUS_HEIGHT_DP, context.getResources().getDisplayMetrics());
        return 0;
    }

    private void initViews() {
        btnLeft = (LinearLayout) findViewById(R.id.btnLeft);
        txtLeft = (TextView) findViewById(R.id.txtLeft);
        imgLeft = (ImageView) findViewById(R.id.imgLeft);
        // Kept as a plain View, so any view type with this id works as the right button.
        btnRight = findViewById(R.id.btnRight);
        // The layout must place a RoundButton under btnSearch, or this cast throws a
        // ClassCastException.
        btnSearch = (RoundButton) findViewById(R.id.btnSearch);
        imgRight = (ImageView) findViewById(R.id.imgRight);
    }

    public SearchTitleBar setLeftText(String text) {
        txtLeft.setText(text);
        return this;
    }

    public SearchTitleBar setOnLeftClick(View.OnClickListener l) {
        btnLeft.setOnClickListener(l);
        return this;
    }

    public SearchTitleBar setOnSearchClick(View.OnClickListener l) {
        btnSearch.setOnClickListener(l);
        return this;
    }

    public SearchTitleBar setSearchHintText(String text) {
        // Writes the hint as the button's own text, since there is no editable field to put a hint
        // on.
        btnSearch.setText(text);
        return this;
    }

    public SearchTitleBar setOnRightClick(View.OnClickListener l) {
        btnRight.setOnClickListener(l);
        return this;
    }

    private void inflateView(Context context) {
        inflate(context, R.layout.view_search_bar, this);
    }
}
