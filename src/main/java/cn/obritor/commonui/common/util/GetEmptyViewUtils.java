package cn.obritor.commonui.common.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.obritor.commonui.R;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * Builds the view a list shows while it has no rows, and sets it on the adapter.
 */
public class GetEmptyViewUtils {

    /**
     * A full-size empty view: the drawable (0 for none) above the text. With matchParent it fills
     * the list's height, otherwise it wraps its content.
     */
    public static View bindEmptyView(Context context, BaseQuickAdapter adapter, int drawableRes, String text, boolean matchParent) {
        return bind(context, adapter, R.layout.base_empty_view, drawableRes, text, matchParent);
    }

    /**
     * The compact form, for short lists inside a page.
     */
    public static View bindSmallEmptyView(Context context, BaseQuickAdapter adapter, int drawableRes, String text, boolean matchParent) {
        return bind(context, adapter, R.layout.base_empty_view_small, drawableRes, text, matchParent);
    }

    private static View bind(Context context, BaseQuickAdapter adapter, int layoutRes, int drawableRes, String text, boolean matchParent) {
        View view = LayoutInflater.from(context).inflate(layoutRes, null);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                matchParent ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT));
        ImageView icon = (ImageView) view.findViewById(R.id.base_empty_icon);
        if (drawableRes == 0) {
            icon.setVisibility(View.GONE);
        } else {
            icon.setImageResource(drawableRes);
        }
        ((TextView) view.findViewById(R.id.base_empty_text)).setText(text);
        adapter.setEmptyView(view);
        return view;
    }
}
