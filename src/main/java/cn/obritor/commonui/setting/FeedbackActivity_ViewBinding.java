/*
 * Connects FeedbackActivity to its layout: the constructor looks up the content editor, its
 * character-count label and the submit button and stores them in the activity's fields, and
 * unbind() sets them back to null. One binding serves one activity and may be unbound once.
 */
package cn.obritor.commonui.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.obritor.commonui.R2;

/**
 * Binds the 3 view fields of FeedbackActivity; unbind() clears them.
 */
public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    // The one-argument form searches the window's decor view, so the activity's content must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target, View source) {
    this.target = target;

    target.editContent = Utils.findRequiredViewAsType(source, R2.id.edit_content, "field 'editContent'", EditText.class);
    target.tvContentNumber = Utils.findRequiredViewAsType(source, R2.id.tv_content_number, "field 'tvContentNumber'", TextView.class);
    target.submit = Utils.findRequiredViewAsType(source, R2.id.submit, "field 'submit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackActivity target = this.target;
    // A second unbind() fails here rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editContent = null;
    target.tvContentNumber = null;
    target.submit = null;
  }
}
