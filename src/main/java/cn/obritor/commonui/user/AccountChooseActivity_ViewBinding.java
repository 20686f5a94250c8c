/*
 * Sends clicks on the submit view to AccountChooseActivity.addAccount through a debounced
 * listener, and removes that link on unbind. No fields of the activity are filled.
 */
package cn.obritor.commonui.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.obritor.commonui.R;

public class AccountChooseActivity_ViewBinding implements Unbinder {
    private AccountChooseActivity target;

    private View view2131689579;

    @UiThread
    public AccountChooseActivity_ViewBinding(AccountChooseActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AccountChooseActivity_ViewBinding(final AccountChooseActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the layout has no submit view.
        view = Utils.findRequiredView(source, R.id.submit, "method 'addAccount'");
        view2131689579 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.addAccount(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Unlike the other bindings, this one clears target directly, but a second call still
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        view2131689579.setOnClickListener(null);
        view2131689579 = null;
    }
}
