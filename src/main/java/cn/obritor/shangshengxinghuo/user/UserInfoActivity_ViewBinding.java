/*
 * Fills UserInfoActivity's view fields from a view tree and clears them again. The one-argument
 * constructor searches the activity's window decor view and hands it to the two-argument one,
 * which looks up each field by id. unbind must be called at most once per binding object.
 */
package cn.obritor.shangshengxinghuo.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.obritor.shangshengxinghuo.R;

import com.sunrun.sunrunframwork.view.ItemView;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserInfoActivity_ViewBinding implements Unbinder {
  private UserInfoActivity target;

  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    // The decor view is the window's root, so it contains every view in the activity's content
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target, View source) {
    this.target = target;

    // Throws if the id is missing from the tree or the view is not of the stated class; the quoted
    // field name goes into that error message.
    target.btnPortrait = Utils.findRequiredViewAsType(source, R.id.btnPortrait, "field 'btnPortrait'", LinearLayout.class);
    target.btnNickname = Utils.findRequiredViewAsType(source, R.id.btnNickname, "field 'btnNickname'", ItemView.class);
    target.btnTelephone = Utils.findRequiredViewAsType(source, R.id.btnTelephone, "field 'btnTelephone'", ItemView.class);
    target.btnCertification = Utils.findRequiredViewAsType(source, R.id.btnCertification, "field 'btnCertification'", ItemView.class);
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", CircleImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserInfoActivity target = this.target;
    // A second unbind call fails here, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnPortrait = null;
    target.btnNickname = null;
    target.btnTelephone = null;
    target.btnCertification = null;
    // Nulling the fields drops the activity's references to its views, so they must not be used
    // after unbind.
    target.imgHead = null;
  }
}
