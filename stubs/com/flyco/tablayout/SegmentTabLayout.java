// Stand-in for FlycoTabLayout (com.flyco.tablayout): a segmented tab control.
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.OnTabSelectListener;
import com.flyco.tablayout.widget.MsgView;

import java.util.ArrayList;
import java.util.List;

/**
 * Equal-width segments inside a rounded outline; the current one is filled with the accent colour.
 * Each segment has a hidden MsgView at the top right of its title. A tap on another segment calls
 * onTabSelect; setCurrentTab only moves the highlight.
 */
public class SegmentTabLayout extends LinearLayout {

    private static final int ACCENT = 0xFFFF6A00;

    private final List<TextView> titles = new ArrayList<>();
    private final List<MsgView> msgViews = new ArrayList<>();
    private OnTabSelectListener listener;
    private int currentTab;

    public SegmentTabLayout(Context context) {
        this(context, null);
    }

    /**
     * The AttributeSet goes only to LinearLayout in this stub, so XML styling is ignored. The
     * outline colour, 4dp corners, accent fill and white/accent title colours are fixed here.
     * FlycoTabLayout instead reads its tl_ attributes from the layout.
     */
    public SegmentTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        GradientDrawable outline = new GradientDrawable();
        outline.setCornerRadius(dp(4));
        outline.setStroke(dp(1), ACCENT);
        outline.setColor(Color.TRANSPARENT);
        setBackgroundDrawable(outline);
        int inset = dp(1);
        setPadding(inset, inset, inset, inset);
    }

    public void setTabData(String[] tabTitles) {
        removeAllViews();
        titles.clear();
        msgViews.clear();
        for (int i = 0; i < tabTitles.length; i++) {
            addView(createTab(i, tabTitles[i]), new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        }
        if (currentTab >= tabTitles.length) {
            currentTab = 0;
        }
        updateSelection();
    }

    private View createTab(final int position, String text) {
        RelativeLayout tab = new RelativeLayout(getContext());
        TextView title = new TextView(getContext());
        title.setId(View.generateViewId());
        title.setText(text);
        title.setGravity(Gravity.CENTER);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        title.setPadding(dp(10), dp(4), dp(10), dp(4));
        RelativeLayout.LayoutParams titleLp = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleLp.addRule(RelativeLayout.CENTER_IN_PARENT);
        tab.addView(title, titleLp);

        MsgView msg = new MsgView(getContext());
        msg.setVisibility(View.GONE);
        RelativeLayout.LayoutParams msgLp = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        msgLp.addRule(RelativeLayout.RIGHT_OF, title.getId());
        msgLp.addRule(RelativeLayout.ALIGN_TOP, title.getId());
        tab.addView(msg, msgLp);

        tab.setClickable(true);
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (position != currentTab) {
                    setCurrentTab(position);
                    if (listener != null) {
                        listener.onTabSelect(position);
                    }
                } else if (listener != null) {
                    listener.onTabReselect(position);
                }
            }
        });
        titles.add(title);
        msgViews.add(msg);
        return tab;
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    /** Moves the highlight without calling onTabSelect. */
    public void setCurrentTab(int position) {
        currentTab = position;
        updateSelection();
    }

    public int getTabCount() {
        return titles.size();
    }

    /** Places tab position's MsgView left dp right of the title and bottom dp above its top. */
    public void setMsgMargin(int position, float left, float bottom) {
        if (position < 0 || position >= msgViews.size()) {
            return;
        }
        MsgView msg = msgViews.get(position);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) msg.getLayoutParams();
        lp.leftMargin = dp(left);
        lp.topMargin = -dp(bottom);
        msg.setLayoutParams(lp);
    }

    public MsgView getMsgView(int position) {
        if (position < 0 || position >= msgViews.size()) {
            return null;
        }
        return msgViews.get(position);
    }

    private void updateSelection() {
        for (int i = 0; i < titles.size(); i++) {
            boolean selected = i == currentTab;
            View tab = getChildAt(i);
            tab.setSelected(selected);
            tab.setBackgroundColor(selected ? ACCENT : Color.TRANSPARENT);
            titles.get(i).setTextColor(selected ? Color.WHITE : ACCENT);
        }
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
