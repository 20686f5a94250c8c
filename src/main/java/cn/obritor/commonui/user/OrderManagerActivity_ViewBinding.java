/*
 * Finds OrderManagerActivity's tab layout and pager by id and clears them again on unbind. The
 * one-argument constructor searches the window's decor view. findRequiredViewAsType throws when a
 * view is missing or has the wrong type. unbind throws if it is called a second time.
 */
package cn.obritor.commonui.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.obritor.commonui.R;

import com.flyco.tablayout.SlidingTabLayout;
import com.sunrun.sunrunframwork.view.NoToutchViewPage;

public class OrderManagerActivity_ViewBinding implements Unbinder {
    private OrderManagerActivity target;

    @UiThread
    public OrderManagerActivity_ViewBinding(OrderManagerActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderManagerActivity_ViewBinding(OrderManagerActivity target, View source) {
        this.target = target;

        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.slidingTab, "field 'tabLayout'", SlidingTabLayout.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", NoToutchViewPage.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderManagerActivity target = this.target;
        // A null target means unbind already ran; the exception makes a double unbind visible.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabLayout = null;
        target.viewpager = null;
    }
}
