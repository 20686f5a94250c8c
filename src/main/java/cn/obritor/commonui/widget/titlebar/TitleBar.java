/*
 * The constructor builds the bar in a fixed order: inflate the layout from getLayoutRes, bind the
 * child views in initViews, then apply the XML attributes in setAttrs. setAttrs relies on the
 * views bound just before it. Subclasses change only the layout. The public setters return this,
 * so calls can be chained.
 */
package cn.obritor.commonui.widget.titlebar;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.obritor.commonui.R;

/**
 * Title bar: back arrow on the left (finishes the hosting Activity), title in the middle, and up to
 * two right actions. The title comes from tb_title or android:text; the right action shows
 * tb_right_text and/or tb_right_icon, the second right action tb_right_icon2. A right action
 * without text or icon stays hidden until text is set.
 */
public class TitleBar extends FrameLayout {
    private View btnBack;
    private TextView txtTitle;
    private TextView btnRight;
    private ImageView btnRight2;
    private static final int STATUS_HEIGHT_DP = 20;

    public TitleBar(@NonNull Context context) {
        this(context, null);
    }

    public TitleBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBar(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // getLayoutRes is called from this constructor, before a subclass's own fields are
        // initialised, so an override must return a constant.
        inflate(context, getLayoutRes(), this);
        initViews();
        setAttrs(context, attrs);
    }

    /**
     * The layout must hold titleBack, titleRight and titleRight2; titleText is optional.
     */
    protected int getLayoutRes() {
        return R.layout.widget_title_bar;
    }

    private void initViews() {
        btnBack = findViewById(R.id.titleBack);
        // titleText may be absent from the layout, so txtTitle may be null; setTitle checks for
        // that.
        txtTitle = (TextView) findViewById(R.id.titleText);
        btnRight = (TextView) findViewById(R.id.titleRight);
        btnRight2 = (ImageView) findViewById(R.id.titleRight2);
        btnBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null result, when no Activity wraps the context, makes the back button do
                // nothing.
                Activity act = findActivity(getContext());
                if (act != null)
                    act.finish();
            }
        });
    }

    private void setAttrs(Context context, AttributeSet attrs) {
        TypedArray att = context.obtainStyledAttributes(attrs, R.styleable.TitleBar);
        String title = att.getString(R.styleable.TitleBar_tb_title);
        // tb_title takes priority over android:text. If both are missing, null is passed on and
        // the title stays empty.
        if (title == null)
            title = att.getString(R.styleable.TitleBar_android_text);
        setTitle(title);
        String rightText = att.getString(R.styleable.TitleBar_tb_right_text);
        Drawable rightIcon = att.getDrawable(R.styleable.TitleBar_tb_right_icon);
        Drawable rightIcon2 = att.getDrawable(R.styleable.TitleBar_tb_right_icon2);
        btnRight.setText(rightText);
        btnRight.setCompoundDrawablesWithIntrinsicBounds(null, null, rightIcon, null);
        // The action shows when it has either non-empty text or an icon.
        btnRight.setVisibility(TextUtils.isEmpty(rightText) && rightIcon == null ? GONE : VISIBLE);
        btnRight2.setImageDrawable(rightIcon2);
        btnRight2.setVisibility(rightIcon2 == null ? GONE : VISIBLE);
        // INVISIBLE rather than GONE keeps the back button's space in the layout.
        btnBack.setVisibility(att.getBoolean(R.styleable.TitleBar_tb_show_back, true) ? VISIBLE : INVISIBLE);
        setBackgroundColor(att.getColor(R.styleable.TitleBar_tb_background, Color.WHITE));
        if (att.getBoolean(R.styleable.TitleBar_tb_fit_status_bar, false))
            setTitleBarHeightToWrapStatusBar();
        att.recycle();
    }

    /**
     * For screens drawn under a translucent status bar: grows the bar by the status bar height and
     * pads its content down by the same amount.
     */
    private void setTitleBarHeightToWrapStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // The work is posted because the view has no layout params while it is still being
            // constructed; the runnable runs once the bar is attached.
            post(new Runnable() {
                @Override
                public void run() {
                    // This is a fixed 20dp and not the measured status bar height: at density 3 it
                    // is 60px.
                    int statusBarHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                            STATUS_HEIGHT_DP, getResources().getDisplayMetrics());
                    // This replaces all padding, setting left, right and bottom to 0.
                    setPadding(0, statusBarHeight, 0, 0);
                    ViewGroup.LayoutParams lp = getLayoutParams();
                    // Only a fixed height grows. For example, 48dp at density 2 is 96px and
                    // becomes 136px. match_parent and wrap_content are negative values and are
                    // skipped, so a wrap_content bar grows through the padding alone.
                    if (lp.height > 0) {
                        lp.height += statusBarHeight;
                        setLayoutParams(lp);
                    }
                }
            });
        }
    }

    private static Activity findActivity(Context context) {
        // The loop walks base contexts through any wrappers, such as a theme wrapper around the
        // Activity. It ends with null at the first context that is not a ContextWrapper.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity)
                return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public TitleBar setTitle(String title) {
        if (txtTitle != null)
            txtTitle.setText(title);
        return this;
    }

    public TitleBar setRightText(String text) {
        // The action is made visible even when the text is empty or null.
        btnRight.setText(text);
        btnRight.setVisibility(VISIBLE);
        return this;
    }

    public TitleBar setRightAction(View.OnClickListener l) {
        btnRight.setOnClickListener(l);
        return this;
    }

    public TitleBar setRightAction2(View.OnClickListener l) {
        btnRight2.setOnClickListener(l);
        return this;
    }

    /**
     * Shows or hides the first right action (View.VISIBLE, INVISIBLE or GONE).
     */
    public TitleBar setRightVisible(int visibility) {
        btnRight.setVisibility(visibility);
        return this;
    }
}
