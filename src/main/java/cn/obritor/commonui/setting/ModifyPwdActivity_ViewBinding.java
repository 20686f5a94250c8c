/*
 * Connects ModifyPwdActivity's fields and submit handler to views found under a root view, and
 * undoes that on unbind. Construction fills every field and attaches a debounced click listener
 * that calls target.onClick. unbind may run only once, after construction.
 */
package cn.obritor.commonui.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.obritor.commonui.R;
import cn.obritor.commonui.widget.titlebar.TitleBar;

public class ModifyPwdActivity_ViewBinding implements Unbinder {
    private ModifyPwdActivity target;

    /**
     * Kept so unbind can detach the click listener from the submit view.
     */
    private View view2131689579;

    @UiThread
    public ModifyPwdActivity_ViewBinding(ModifyPwdActivity target) {
        // Searches from the window's decor view, so the activity's layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ModifyPwdActivity_ViewBinding(final ModifyPwdActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or has another type, so a layout without one of
        // these views fails at bind time rather than on first use.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
        target.editOldPwd = Utils.findRequiredViewAsType(source, R.id.edit_old_pwd, "field 'editOldPwd'", EditText.class);
        target.editNewPwd = Utils.findRequiredViewAsType(source, R.id.edit_new_pwd, "field 'editNewPwd'", EditText.class);
        target.editConfirmPwd = Utils.findRequiredViewAsType(source, R.id.edit_confirm_pwd, "field 'editConfirmPwd'", EditText.class);
        view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onClick'");
        target.submit = Utils.castView(view, R.id.submit, "field 'submit'", Button.class);
        view2131689579 = view;
        // Debouncing drops taps that arrive before the main thread re-enables clicks, which limits
        // duplicate password requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ModifyPwdActivity target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.editOldPwd = null;
        target.editNewPwd = null;
        target.editConfirmPwd = null;
        target.submit = null;

        // Detaching the listener drops its reference to the activity before the view field itself
        // is cleared.
        view2131689579.setOnClickListener(null);
        view2131689579 = null;
    }
}
