/*
 * Fills the three account color fields of an AccountChooseAdapter from color resources resolved
 * through a Context. The View-based constructor only forwards to the Context one, using the view's
 * own context. unbind does nothing because no views or listeners are held.
 */
package cn.obritor.commonui.user.adapters;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;

import butterknife.Unbinder;

import cn.obritor.commonui.R;

public class AccountChooseAdapter_ViewBinding implements Unbinder {
  @Deprecated
  @UiThread
  public AccountChooseAdapter_ViewBinding(AccountChooseAdapter target, View source) {
    this(target, source.getContext());
  }

  @UiThread
  public AccountChooseAdapter_ViewBinding(AccountChooseAdapter target, Context context) {
    target.wx_account_color = ContextCompat.getColor(context, R.color.wx_account_color);
    target.alipay_account_color = ContextCompat.getColor(context, R.color.alipay_account_color);
    target.bank_account_color = ContextCompat.getColor(context, R.color.bank_account_color);
  }

  @CallSuper
  @Override
  public void unbind() {
  }
}
