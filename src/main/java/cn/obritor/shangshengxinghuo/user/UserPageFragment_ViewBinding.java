/*
 * Binds UserPageFragment to its inflated view. Twenty-eight fields are filled by id, and fifteen
 * views get debounced listeners that all forward the clicked view to the fragment's onClick(View).
 * Twelve of the clickable views are also fragment fields. fun_intergal_store, lay_star_point1 and
 * lay_star_point2 are held only by this class. unbind() nulls the fragment's fields first, then
 * removes each listener through this class's own references, and it throws if called twice.
 */
package cn.obritor.shangshengxinghuo.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.obritor.commonui.widget.titlebar.TitleBar;
import cn.obritor.shangshengxinghuo.R;

import com.sunrun.sunrunframwork.view.ItemView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds the 28 view fields of UserPageFragment and the click handlers on 15 views; unbind() clears
 * them.
 * There is no one-argument form: the caller passes the inflated view.
 */
public class UserPageFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. Set by the constructor and nulled by unbind(), which uses the null
   * value to refuse a second call.
   */
  private UserPageFragment target;

  /**
   * Fifteen view references, one per clicked view, kept so unbind() can remove the listeners after
   * target's fields are nulled. The last three are the only references to those views.
   */
  private View viewItemDuihuan;

  private View viewItemTuiguang;

  private View viewItemXiaofei;

  private View viewTvUnauth;

  private View viewTvReauth;

  private View viewTvTip;

  private View viewFunXiaoxi;

  private View viewFunXiaofei;

  private View viewFunDingdan;

  private View viewFunZhanghao;

  private View viewFunShangjia;

  private View viewFunDianpu;

  private View viewFunIntergalStore;

  private View viewLayStarPoint1;

  private View viewLayStarPoint2;

  @UiThread
  public UserPageFragment_ViewBinding(final UserPageFragment target, View source) {
    this.target = target;

    // Reused for each clicked view. Its value is copied into a private field before the next
    // findRequiredView overwrites it.
    View view;
    // Plain fields are found and cast in one call. A missing id or a wrong type throws
    // IllegalStateException and leaves every later field unset.
    target.civHead = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civHead'", CircleImageView.class);
    target.tvIntegal = Utils.findRequiredViewAsType(source, R.id.tv_integal, "field 'tvIntegal'", TextView.class);
    target.tvStatuName = Utils.findRequiredViewAsType(source, R.id.tv_statu_name, "field 'tvStatuName'", TextView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.tvStartPoint1 = Utils.findRequiredViewAsType(source, R.id.tv_start_point1, "field 'tvStartPoint1'", TextView.class);
    target.tvStartPoint2 = Utils.findRequiredViewAsType(source, R.id.tv_start_point2, "field 'tvStartPoint2'", TextView.class);
    // For clickable fields, the view is found once, then cast for the fragment's field and stored
    // uncast for the listener. The quoted text appears in the error if the id is missing.
    view = Utils.findRequiredView(source, R.id.item_duihuan, "field 'itemDuihuan' and method 'onClick'");
    target.itemDuihuan = Utils.castView(view, R.id.item_duihuan, "field 'itemDuihuan'", CardView.class);
    viewItemDuihuan = view;
    // The anonymous listener captures target, which is why the constructor parameter is final.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same onClick with the clicked view, so onClick has to tell the
        // fifteen sources apart, for example by id.
        target.onClick(p0);
      }
    });
    // Same pattern as itemDuihuan. The three CardView items differ only in id and field.
    view = Utils.findRequiredView(source, R.id.item_tuiguang, "field 'itemTuiguang' and method 'onClick'");
    target.itemTuiguang = Utils.castView(view, R.id.item_tuiguang, "field 'itemTuiguang'", CardView.class);
    viewItemTuiguang = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_xiaofei, "field 'itemXiaofei' and method 'onClick'");
    target.itemXiaofei = Utils.castView(view, R.id.item_xiaofei, "field 'itemXiaofei'", CardView.class);
    viewItemXiaofei = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvAuthing and tvAuthFail get no listener, unlike tvUnauth and tvReauth bound beside them.
    target.tvAuthing = Utils.findRequiredViewAsType(source, R.id.tv_authing, "field 'tvAuthing'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_unauth, "field 'tvUnauth' and method 'onClick'");
    target.tvUnauth = Utils.castView(view, R.id.tv_unauth, "field 'tvUnauth'", TextView.class);
    viewTvUnauth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvAuthFail = Utils.findRequiredViewAsType(source, R.id.tv_auth_fail, "field 'tvAuthFail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_reauth, "field 'tvReauth' and method 'onClick'");
    target.tvReauth = Utils.castView(view, R.id.tv_reauth, "field 'tvReauth'", TextView.class);
    viewTvReauth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tip, "field 'tvTip' and method 'onClick'");
    target.tvTip = Utils.castView(view, R.id.tv_tip, "field 'tvTip'", TextView.class);
    viewTvTip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layFail = Utils.findRequiredViewAsType(source, R.id.lay_fail, "field 'layFail'", LinearLayout.class);
    // The six fun_ views are cast to ItemView rather than a platform view type, so the layout must
    // declare them as that class.
    view = Utils.findRequiredView(source, R.id.fun_xiaoxi, "field 'funXiaoxi' and method 'onClick'");
    target.funXiaoxi = Utils.castView(view, R.id.fun_xiaoxi, "field 'funXiaoxi'", ItemView.class);
    viewFunXiaoxi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fun_xiaofei, "field 'funXiaofei' and method 'onClick'");
    target.funXiaofei = Utils.castView(view, R.id.fun_xiaofei, "field 'funXiaofei'", ItemView.class);
    viewFunXiaofei = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fun_dingdan, "field 'funDingdan' and method 'onClick'");
    target.funDingdan = Utils.castView(view, R.id.fun_dingdan, "field 'funDingdan'", ItemView.class);
    viewFunDingdan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fun_zhanghao, "field 'funZhanghao' and method 'onClick'");
    target.funZhanghao = Utils.castView(view, R.id.fun_zhanghao, "field 'funZhanghao'", ItemView.class);
    viewFunZhanghao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fun_shangjia, "field 'funShangjia' and method 'onClick'");
    target.funShangjia = Utils.castView(view, R.id.fun_shangjia, "field 'funShangjia'", ItemView.class);
    viewFunShangjia = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fun_dianpu, "field 'funDianpu' and method 'onClick'");
    target.funDianpu = Utils.castView(view, R.id.fun_dianpu, "field 'funDianpu'", ItemView.class);
    viewFunDianpu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here down to imgTopBg the views are only stored. None of them gets a listener.
    target.layBottom = Utils.findRequiredViewAsType(source, R.id.lay_bottom, "field 'layBottom'", LinearLayout.class);
    target.imgFlag = Utils.findRequiredViewAsType(source, R.id.img_flag, "field 'imgFlag'", ImageView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.layHead = Utils.findRequiredViewAsType(source, R.id.lay_head, "field 'layHead'", RelativeLayout.class);
    target.layTop = Utils.findRequiredViewAsType(source, R.id.lay_top, "field 'layTop'", RelativeLayout.class);
    target.imgAuth = Utils.findRequiredViewAsType(source, R.id.img_auth, "field 'imgAuth'", ImageView.class);
    target.imgTopBg = Utils.findRequiredViewAsType(source, R.id.img_top_bg, "field 'imgTopBg'", ImageView.class);
    // Bound only for clicks: the description names no field, and no cast is done since the
    // fragment keeps no reference to this view.
    view = Utils.findRequiredView(source, R.id.fun_intergal_store, "method 'onClick'");
    viewFunIntergalStore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Like fun_intergal_store, lay_star_point1 and lay_star_point2 exist only for their listeners.
    // The fragment's tvStartPoint1 and tvStartPoint2 fields hold other views, with ids
    // tv_start_point1 and tv_start_point2.
    view = Utils.findRequiredView(source, R.id.lay_star_point1, "method 'onClick'");
    viewLayStarPoint1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_star_point2, "method 'onClick'");
    viewLayStarPoint2 = view;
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
    // Kept in a local so the fields can still be cleared once this.target is null.
    UserPageFragment target = this.target;
    // Thrown on any second call, since the first one nulls target before doing anything else.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the fragment holds none of the twenty-eight views, and any later use
    // of these fields sees null.
    target.civHead = null;
    target.tvIntegal = null;
    target.tvStatuName = null;
    target.tvUsername = null;
    target.tvStartPoint1 = null;
    target.tvStartPoint2 = null;
    target.itemDuihuan = null;
    target.itemTuiguang = null;
    target.itemXiaofei = null;
    target.tvAuthing = null;
    target.tvUnauth = null;
    target.tvAuthFail = null;
    target.tvReauth = null;
    target.tvTip = null;
    target.layFail = null;
    target.funXiaoxi = null;
    target.funXiaofei = null;
    target.funDingdan = null;
    target.funZhanghao = null;
    target.funShangjia = null;
    target.funDianpu = null;
    target.layBottom = null;
    target.imgFlag = null;
    target.titleBar = null;
    target.layHead = null;
    target.layTop = null;
    target.imgAuth = null;
    target.imgTopBg = null;

    // Each listener captured the fragment, so removing it stops the views from keeping the
    // fragment reachable. This must use the private copies because target's fields are already
    // null.
    viewItemDuihuan.setOnClickListener(null);
    viewItemDuihuan = null;
    viewItemTuiguang.setOnClickListener(null);
    viewItemTuiguang = null;
    viewItemXiaofei.setOnClickListener(null);
    viewItemXiaofei = null;
    viewTvUnauth.setOnClickListener(null);
    viewTvUnauth = null;
    viewTvReauth.setOnClickListener(null);
    viewTvReauth = null;
    viewTvTip.setOnClickListener(null);
    viewTvTip = null;
    viewFunXiaoxi.setOnClickListener(null);
    viewFunXiaoxi = null;
    viewFunXiaofei.setOnClickListener(null);
    viewFunXiaofei = null;
    viewFunDingdan.setOnClickListener(null);
    viewFunDingdan = null;
    viewFunZhanghao.setOnClickListener(null);
    viewFunZhanghao = null;
    viewFunShangjia.setOnClickListener(null);
    viewFunShangjia = null;
    viewFunDianpu.setOnClickListener(null);
    viewFunDianpu = null;
    // These last three views have no field in the fragment, so these private references are the
    // only way to reach them here.
    viewFunIntergalStore.setOnClickListener(null);
    viewFunIntergalStore = null;
    viewLayStarPoint1.setOnClickListener(null);
    viewLayStarPoint1 = null;
    viewLayStarPoint2.setOnClickListener(null);
    viewLayStarPoint2 = null;
  }
}
