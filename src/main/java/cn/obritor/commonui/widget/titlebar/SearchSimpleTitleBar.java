/*
 * Title bar with a left button and a search text field. It inflates its own layout, reads a hint
 * and an optional back-to-finish flag from XML, and reports the field's text to an
 * OnSearchListener when the keyboard's search action fires. After construction it posts a step
 * that pads the top by a fixed status-bar height and grows any fixed layout height by the same
 * amount. The public setters return the bar so calls can be chained.
 */
package cn.obritor.commonui.widget.titlebar;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.obritor.commonui.R;

import java.lang.ref.WeakReference;

public class SearchSimpleTitleBar extends FrameLayout {
    private TextView btnLeft;
    private EditText editSearchKey;
    /**
     * A fixed 20dp stands in for the status bar height instead of being read from the system; at
     * density 3.0 it becomes 60px.
     */
    private static final int STATUS_HEIGHT_DP = 20;
    private OnSearchListener onSearchListener;

    public SearchSimpleTitleBar(@NonNull Context context) {
        this(context, null);
    }

    public SearchSimpleTitleBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    /**
     * The order matters: the layout must be inflated before initViews looks up children, and
     * setAttrs must come after initViews because setSearchHintText uses editSearchKey.
     */
    public SearchSimpleTitleBar(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateView(context);
        initViews();
        setAttrs(context, attrs);
        setTitleBarHeightToWrapStatusBar();
    }

    private void setAttrs(Context context, AttributeSet attrs) {
        // attrs is null when the one-argument constructor is used; the lookups then fall back to
        // their defaults, giving a null hint and false for defaultGoback.
        TypedArray att = context.obtainStyledAttributes(attrs, R.styleable.SearchSimpleTitleBar);
        String searchHint = att.getString(R.styleable.SearchSimpleTitleBar_search_key);
        boolean defaultGoback = att.getBoolean(R.styleable.SearchSimpleTitleBar_defaultGoback, false);
        setSearchHintText(searchHint);
        if (defaultGoback)
            setOnLeftClick(context instanceof Activity ? new FinishAction((Activity) context) : null);
        // Set after the attributes are read, so the bar is white regardless of any background
        // applied earlier.
        setBackgroundColor(Color.WHITE);
        att.recycle();
    }

    private void setTitleBarHeightToWrapStatusBar() {
        // Always true, so only the SDK check decides whether the padding step is posted.
        boolean fitStatusBar = true;
        if (fitStatusBar && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Posted because layout params are not yet assigned in the constructor. For example, a
            // 144px fixed height at density 3.0 becomes 144 + 60 = 204px.
            post(new Runnable() {
                @Override
                public void run() {
                    int statusBarHeight = getStatusBarHeight(getContext());
                    // Replaces all existing padding: the top becomes the status height and the
                    // other sides become 0.
                    setPadding(0, statusBarHeight, 0, 0);
                    ViewGroup.LayoutParams lp = getLayoutParams();
                    // MATCH_PARENT and WRAP_CONTENT are negative and are skipped; wrap content
                    // already grows with the new top padding.
                    if (lp.height > 0) {
                        lp.height += statusBarHeight;
                        setLayoutParams(lp);
                    }
                }
            });
        }
    }

    public int getStatusBarHeight(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
            return (int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, STATUS_HEIGHT_DP, context.getResources().getDisplayMetrics());
        return 0;
    }

    private void initViews() {
        btnLeft = (TextView) findViewById(R.id.btnLeft);
        editSearchKey = (EditText) findViewById(R.id.editSearchKey);
        editSearchKey.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean action = false;
                // Only the search action is consumed (true). Other actions return false so the
                // default editor handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (onSearchListener != null) {
                        // The listener receives the current text, which can be an empty string.
                        onSearchListener.onSearch(editSearchKey.getText().toString());
                    }
                    action = true;
                }
                return action;
            }
        });
    }

    public SearchSimpleTitleBar setOnSearchListener(OnSearchListener onSearchListener) {
        this.onSearchListener = onSearchListener;
        return this;
    }

    public SearchSimpleTitleBar setLeftText(String text) {
        btnLeft.setText(text);
        return this;
    }

    public SearchSimpleTitleBar setOnLeftClick(View.OnClickListener l) {
        btnLeft.setOnClickListener(l);
        return this;
    }

    public SearchSimpleTitleBar setSearchHintText(String text) {
        editSearchKey.setHint(text);
        return this;
    }

    public SearchSimpleTitleBar setSearchText(String text) {
        editSearchKey.setText(text);
        return this;
    }

    private void inflateView(Context context) {
        inflate(context, R.layout.view_search_simple, this);
    }

    /**
     * Holds the Activity weakly so this listener does not keep it alive; if it has already been
     * collected, a click does nothing.
     */
    class FinishAction implements OnClickListener {
        private WeakReference<Activity> context;

        public FinishAction(Activity act) {
            context = new WeakReference<>(act);
        }

        @Override
        public void onClick(View v) {
            Activity act = context.get();
            if (act != null)
                act.finish();
        }

    }

    public interface OnSearchListener {
        void onSearch(String searchKey);
    }
}
