/*
 * ButterKnife binding for MessageCenterActivity. The constructor looks up the five annotated
 * views, stores them into the activity's fields and attaches the deleteAll click handler; unbind
 * clears all of them again.
 */
package cn.obritor.shangshengxinghuo.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.obritor.commonui.widget.titlebar.TabTitleBar;
import cn.obritor.shangshengxinghuo.R;

import com.flyco.tablayout.SegmentTabLayout;
import com.sunrun.sunrunframwork.view.NoToutchViewPage;

public class MessageCenterActivity_ViewBinding implements Unbinder {
  private MessageCenterActivity target;

  private View view2131755219;

  @UiThread
  public MessageCenterActivity_ViewBinding(MessageCenterActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageCenterActivity_ViewBinding(final MessageCenterActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has another type, and names the
    // field in the message.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TabTitleBar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.titleContainer, "field 'tabLayout'", SegmentTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", NoToutchViewPage.class);
    target.layBottom = Utils.findRequiredView(source, R.id.lay_bottom, "field 'layBottom'");
    target.cbAll = Utils.findRequiredViewAsType(source, R.id.cbox_all, "field 'cbAll'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.deleteAll, "method 'onClick'");
    view2131755219 = view;
    // Only deleteAll is wired here. The debouncing listener ignores clicks that arrive in quick
    // succession before forwarding one to onClick.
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
    MessageCenterActivity target = this.target;
    // A second unbind throws, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tabLayout = null;
    target.viewpager = null;
    target.layBottom = null;
    target.cbAll = null;

    view2131755219.setOnClickListener(null);
    view2131755219 = null;
  }
}
