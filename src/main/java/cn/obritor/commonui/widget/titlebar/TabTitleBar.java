package cn.obritor.commonui.widget.titlebar;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

import cn.obritor.commonui.R;

/**
 * A TitleBar whose middle holds a SegmentTabLayout (id titleContainer) instead of a title text.
 * The hosting screen looks the tab layout up by that id and fills it.
 */
public class TabTitleBar extends TitleBar {

    public TabTitleBar(@NonNull Context context) {
        this(context, null);
    }

    public TabTitleBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TabTitleBar(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.widget_tab_title_bar;
    }
}
