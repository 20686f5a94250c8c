/*
 * Connects RegisterActivity's annotated fields to views in its layout and routes clicks on the two
 * buttons to its onClick. The constructor finds each view by id in the source view, casts it to
 * the field's type and assigns it. It also keeps the two clickable views so their listeners can be
 * removed later. unbind nulls every field and detaches both listeners, and calling it a second
 * time throws.
 */
package cn.obritor.shangshengxinghuo.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.obritor.commonui.widget.button.RoundButton;
import cn.obritor.commonui.widget.edittext.EditView;
import cn.obritor.commonui.widget.titlebar.TitleBar;
import cn.obritor.shangshengxinghuo.R;

public class RegisterActivity_ViewBinding implements Unbinder {
    private RegisterActivity target;

    /**
     * Kept only so unbind can remove the click listener this constructor sets.
     */
    private View btnCodeView;
    private View btnRegisterView;

    @UiThread
    public RegisterActivity_ViewBinding(RegisterActivity target) {
        // Searches the window's decor view, so the activity's content view must already be set, or
        // the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
        this.target = target;

        View view;
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
        target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditView.class);
        target.editCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'editCode'", EditView.class);
        // A missing view makes findRequiredView throw, with a message naming both the field and
        // the click method that depend on it.
        view = Utils.findRequiredView(source, R.id.btn_code, "field 'btnCode' and method 'onClick'");
        target.btnCode = Utils.castView(view, R.id.btn_code, "field 'btnCode'", RoundButton.class);
        btnCodeView = view;
        // The debouncing listener drops repeated clicks that arrive too fast, and forwards the
        // rest to the activity's onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.editPassword = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'editPassword'", EditView.class);
        target.editRepassword = Utils.findRequiredViewAsType(source, R.id.edit_repassword, "field 'editRepassword'", EditView.class);
        target.editRecommendPhone = Utils.findRequiredViewAsType(source, R.id.edit_recommend_phone, "field 'editRecommendPhone'", EditView.class);
        view = Utils.findRequiredView(source, R.id.btnRegister, "field 'btnRegister' and method 'onClick'");
        target.btnRegister = Utils.castView(view, R.id.btnRegister, "field 'btnRegister'", Button.class);
        btnRegisterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.checkConsent = Utils.findRequiredViewAsType(source, R.id.check_consent, "field 'checkConsent'", CheckBox.class);
        target.tvUserAgreement = Utils.findRequiredViewAsType(source, R.id.tv_user_agreement, "field 'tvUserAgreement'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RegisterActivity target = this.target;
        // A second unbind hits a null target and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.editPhone = null;
        target.editCode = null;
        target.btnCode = null;
        target.editPassword = null;
        target.editRepassword = null;
        target.editRecommendPhone = null;
        target.btnRegister = null;
        target.checkConsent = null;
        target.tvUserAgreement = null;

        // Removing the listeners drops the anonymous classes' references to the activity.
        btnCodeView.setOnClickListener(null);
        btnCodeView = null;
        btnRegisterView.setOnClickListener(null);
        btnRegisterView = null;
    }
}
