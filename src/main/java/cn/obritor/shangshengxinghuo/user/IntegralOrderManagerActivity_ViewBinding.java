/*
 * Connects IntegralOrderManagerActivity's tabLayout and viewpager fields to the views with ids
 * slidingTab and viewpager, and clears them again in unbind.
 */
package cn.obritor.shangshengxinghuo.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.obritor.shangshengxinghuo.R;

import com.flyco.tablayout.SlidingTabLayout;
import com.sunrun.sunrunframwork.view.NoToutchViewPage;

public class IntegralOrderManagerActivity_ViewBinding implements Unbinder {
    private IntegralOrderManagerActivity target;

    @UiThread
    public IntegralOrderManagerActivity_ViewBinding(IntegralOrderManagerActivity target) {
        // Looks the views up under the window's decor view, which covers the whole content layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public IntegralOrderManagerActivity_ViewBinding(IntegralOrderManagerActivity target, View source) {
        this.target = target;

        // Fails with the given field description if the view is missing or has another type.
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.slidingTab, "field 'tabLayout'", SlidingTabLayout.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", NoToutchViewPage.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        IntegralOrderManagerActivity target = this.target;
        // A second unbind finds target already null and throws, so each binding can be cleared
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabLayout = null;
        target.viewpager = null;
    }
}
