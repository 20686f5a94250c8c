// Stand-in for the unpublished sunrun framework: keyword colouring in a TextView.
package com.sunrun.sunrunframwork.uiutils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

public class TextColorUtils {
    /** Sets text on the TextView with every occurrence of keyword drawn in color. */
    public static SpannableString keywordsHeightlight(TextView textView, String text, String keyword, int color) {
        SpannableString span = new SpannableString(text == null ? "" : text);
        if (keyword != null && !keyword.isEmpty()) {
            String s = span.toString();
            for (int i = s.indexOf(keyword); i >= 0; i = s.indexOf(keyword, i + keyword.length())) {
                span.setSpan(new ForegroundColorSpan(color), i, i + keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        textView.setText(span);
        return span;
    }
}
