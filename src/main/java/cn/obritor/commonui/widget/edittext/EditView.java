package cn.obritor.commonui.widget.edittext;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.obritor.commonui.R;

/**
 * A text field with an optional icon on its left. android:hint, android:inputType, android:text,
 * android:maxLength and android:drawableLeft (the icon) are read from XML.
 */
public class EditView extends LinearLayout {
    private EditText editText;
    private ImageView imgIcon;

    public EditView(Context context) {
        this(context, null);
    }

    public EditView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EditView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        inflate(context, R.layout.widget_edit_view, this);
        editText = (EditText) findViewById(R.id.editViewText);
        imgIcon = (ImageView) findViewById(R.id.editViewIcon);
        // Several EditViews share the inner id, so the inner field must not save state by it.
        editText.setSaveEnabled(false);
        setAttrs(context, attrs);
    }

    private void setAttrs(Context context, AttributeSet attrs) {
        TypedArray att = context.obtainStyledAttributes(attrs, R.styleable.EditView);
        editText.setHint(att.getString(R.styleable.EditView_android_hint));
        if (att.hasValue(R.styleable.EditView_android_inputType))
            editText.setInputType(att.getInt(R.styleable.EditView_android_inputType, 0));
        int maxLength = att.getInt(R.styleable.EditView_android_maxLength, -1);
        if (maxLength >= 0)
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        String text = att.getString(R.styleable.EditView_android_text);
        if (text != null)
            editText.setText(text);
        Drawable icon = att.getDrawable(R.styleable.EditView_android_drawableLeft);
        imgIcon.setImageDrawable(icon);
        imgIcon.setVisibility(icon == null ? GONE : VISIBLE);
        att.recycle();
    }

    /**
     * The typed text, never null.
     */
    public String getText() {
        return editText.getText().toString();
    }

    public void setText(String text) {
        editText.setText(text);
    }

    public EditText EditText() {
        return editText;
    }

    /**
     * The typed text, so that checks written for any object (e.g. "is it empty") see the content.
     */
    @Override
    public String toString() {
        return getText();
    }
}
