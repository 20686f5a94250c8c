package cn.obritor.commonui.widget.emptyview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holder of an "empty list" view inflated from a given layout. The first TextView in that layout
 * gets the text and the first ImageView the picture, so any layout with one of each works.
 */
public class EmptyView {
    private final View view;

    private EmptyView(View view) {
        this.view = view;
    }

    public static EmptyView EmptyView(Context context, int layoutRes, String text, int drawableRes) {
        View view = LayoutInflater.from(context).inflate(layoutRes, null, false);
        TextView textView = find(view, TextView.class);
        if (textView != null)
            textView.setText(text);
        ImageView imageView = find(view, ImageView.class);
        if (imageView != null && drawableRes != 0)
            imageView.setImageResource(drawableRes);
        return new EmptyView(view);
    }

    public View getView() {
        return view;
    }

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view))
            return type.cast(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null)
                    return found;
            }
        }
        return null;
    }
}
