/*
 * Fills AccountManagerActivity's five view fields from a root view and binds two debounced clicks:
 * submit to addAccount, and the deleteAll view to deleteAll. Both clicked views are kept in fields
 * so that unbind can clear the target's fields and then detach both listeners.
 */
package cn.obritor.commonui.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.obritor.commonui.R;
import cn.obritor.commonui.widget.titlebar.TitleBar;

public class AccountManagerActivity_ViewBinding implements Unbinder {
    private AccountManagerActivity target;

    private View view2131689579;
    private View view2131689679;

    @UiThread
    public AccountManagerActivity_ViewBinding(AccountManagerActivity target) {
        // Searches from the window's decor view, so the activity's layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AccountManagerActivity_ViewBinding(final AccountManagerActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if its id is missing or of the wrong type, so layout errors
        // surface at bind time.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
        target.layBottom = Utils.findRequiredViewAsType(source, R.id.lay_bottom, "field 'layBottom'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'addAccount'");
        target.submit = Utils.castView(view, R.id.submit, "field 'submit'", Button.class);
        view2131689579 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.addAccount(p0);
            }
        });
        // Looked up as a plain View, so layBottomOperate may be any view type in the layout.
        target.layBottomOperate = Utils.findRequiredView(source, R.id.lay_bottom_operate, "field 'layBottomOperate'");
        target.cbAll = Utils.findRequiredViewAsType(source, R.id.cbox_all, "field 'cbAll'", CheckBox.class);
        // deleteAll is bound only as a click target; the activity keeps no field for that view.
        view = Utils.findRequiredView(source, R.id.deleteAll, "method 'deleteAll'");
        view2131689679 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.deleteAll(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AccountManagerActivity target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.layBottom = null;
        target.submit = null;
        target.layBottomOperate = null;
        target.cbAll = null;

        // Both listeners are removed so neither clicked view keeps a reference to the unbound
        // activity.
        view2131689579.setOnClickListener(null);
        view2131689579 = null;
        view2131689679.setOnClickListener(null);
        view2131689679 = null;
    }
}
