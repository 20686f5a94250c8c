/*
 * Binds SettingActivity's title bar and seven clickable views, the six ItemView rows and the exit
 * Button, to the activity's fields. A debounced click on any of the seven goes to the single
 * onClick(View) handler. Each clickable view is also kept in a field of this class. That lets
 * unbind() first null the activity's eight fields and then take each listener off its view.
 * unbind() may run at most once after construction.
 */
package cn.obritor.shangshengxinghuo.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.obritor.commonui.widget.titlebar.TitleBar;
import cn.obritor.shangshengxinghuo.R;

import com.sunrun.sunrunframwork.view.ItemView;

/**
 * Binds the 8 view fields of SettingActivity and the click handlers on 7 views; unbind() clears
 * them.
 */
public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind(). A null value means the bindings are gone.
   */
  private SettingActivity target;

  /**
   * Private copies of the seven clicked views. unbind() needs them because it nulls target's
   * fields before it removes the listeners.
   */
  private View viewItemTransactionPwd;

  private View viewItemLoginPwd;

  private View viewItemFeedback;

  private View viewItemAboutMe;

  private View viewItemCheckUpdate;

  private View viewItemClearCache;

  private View viewBtnExit;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Resolves ids against the window's decor view. If this runs before the layout is set, the
    // first lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    // One local is reused for all seven clickable views. Each is copied into its own field before
    // the next lookup replaces it.
    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    // findRequiredView throws IllegalStateException quoting this text when the id is absent.
    // castView fails the same way if the view is not an ItemView.
    view = Utils.findRequiredView(source, R.id.item_transaction_pwd, "field 'itemTransactionPwd' and method 'onClick'");
    target.itemTransactionPwd = Utils.castView(view, R.id.item_transaction_pwd, "field 'itemTransactionPwd'", ItemView.class);
    viewItemTransactionPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is handed on, so onClick can tell the six rows and the button apart,
        // for example by id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_login_pwd, "field 'itemLoginPwd' and method 'onClick'");
    target.itemLoginPwd = Utils.castView(view, R.id.item_login_pwd, "field 'itemLoginPwd'", ItemView.class);
    viewItemLoginPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_feedback, "field 'itemFeedback' and method 'onClick'");
    target.itemFeedback = Utils.castView(view, R.id.item_feedback, "field 'itemFeedback'", ItemView.class);
    viewItemFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_aboutMe, "field 'itemAboutMe' and method 'onClick'");
    target.itemAboutMe = Utils.castView(view, R.id.item_aboutMe, "field 'itemAboutMe'", ItemView.class);
    viewItemAboutMe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_check_update, "field 'itemCheckUpdate' and method 'onClick'");
    target.itemCheckUpdate = Utils.castView(view, R.id.item_check_update, "field 'itemCheckUpdate'", ItemView.class);
    viewItemCheckUpdate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_clear_cache, "field 'itemClearCache' and method 'onClick'");
    target.itemClearCache = Utils.castView(view, R.id.item_clear_cache, "field 'itemClearCache'", ItemView.class);
    viewItemClearCache = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_exit, "field 'btnExit' and method 'onClick'");
    // Unlike the rows, this view is cast to Button.
    target.btnExit = Utils.castView(view, R.id.btn_exit, "field 'btnExit'", Button.class);
    viewBtnExit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the fields can be cleared after this.target is nulled.
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.itemTransactionPwd = null;
    target.itemLoginPwd = null;
    target.itemFeedback = null;
    target.itemAboutMe = null;
    target.itemCheckUpdate = null;
    target.itemClearCache = null;
    target.btnExit = null;

    // Removing each listener drops the listener's captured reference to the activity, so a view
    // kept alive elsewhere no longer holds it.
    viewItemTransactionPwd.setOnClickListener(null);
    viewItemTransactionPwd = null;
    viewItemLoginPwd.setOnClickListener(null);
    viewItemLoginPwd = null;
    viewItemFeedback.setOnClickListener(null);
    viewItemFeedback = null;
    viewItemAboutMe.setOnClickListener(null);
    viewItemAboutMe = null;
    viewItemCheckUpdate.setOnClickListener(null);
    viewItemCheckUpdate = null;
    viewItemClearCache.setOnClickListener(null);
    viewItemClearCache = null;
    viewBtnExit.setOnClickListener(null);
    viewBtnExit = null;
  }
}
