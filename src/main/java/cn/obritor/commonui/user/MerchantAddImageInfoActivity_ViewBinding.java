/*
 * Wires MerchantAddImageInfoActivity to its layout: five rounded image views, img1 to img5, and a
 * submit button are stored in the activity's fields, each with a click listener. Every image tap
 * goes to the single handler onViewClicked with the tapped view, so that method must tell the
 * images apart by the view it gets; submit calls submut. unbind() clears the activity's fields
 * first, then removes each listener through the views it kept.
 */
package cn.obritor.commonui.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.obritor.commonui.R;

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Binds the 6 view fields of MerchantAddImageInfoActivity and the click handlers on 6 views;
 * unbind() clears them.
 */
public class MerchantAddImageInfoActivity_ViewBinding implements Unbinder {
  private MerchantAddImageInfoActivity target;

  /**
   * viewImg1 to viewImg5 and viewSubmit hold the clicked views only so unbind() can remove their
   * listeners later.
   */
  private View viewImg1;

  private View viewImg2;

  private View viewImg3;

  private View viewImg4;

  private View viewImg5;

  private View viewSubmit;

  @UiThread
  public MerchantAddImageInfoActivity_ViewBinding(MerchantAddImageInfoActivity target) {
    // Searches the window's decor view, so it works only after the activity's content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MerchantAddImageInfoActivity_ViewBinding(final MerchantAddImageInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing, and the description names the field and
    // method in that error; castView then checks that the view is a RoundedImageView.
    view = Utils.findRequiredView(source, R.id.img1, "field 'img1' and method 'onViewClicked'");
    target.img1 = Utils.castView(view, R.id.img1, "field 'img1'", RoundedImageView.class);
    viewImg1 = view;
    // The listener holds the activity through target; a rapid double tap reaches onViewClicked
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img2, "field 'img2' and method 'onViewClicked'");
    target.img2 = Utils.castView(view, R.id.img2, "field 'img2'", RoundedImageView.class);
    viewImg2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img3, "field 'img3' and method 'onViewClicked'");
    target.img3 = Utils.castView(view, R.id.img3, "field 'img3'", RoundedImageView.class);
    viewImg3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img4, "field 'img4' and method 'onViewClicked'");
    target.img4 = Utils.castView(view, R.id.img4, "field 'img4'", RoundedImageView.class);
    viewImg4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img5, "field 'img5' and method 'onViewClicked'");
    target.img5 = Utils.castView(view, R.id.img5, "field 'img5'", RoundedImageView.class);
    viewImg5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same lookup for submit, whose handler is submut, called with the button as its argument.
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'submut'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", Button.class);
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submut(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MerchantAddImageInfoActivity target = this.target;
    // A second call throws here instead of reaching the nulled view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img1 = null;
    target.img2 = null;
    target.img3 = null;
    target.img4 = null;
    target.img5 = null;
    target.submit = null;

    // Detaching the listeners drops the references to the activity that the views held through
    // them.
    viewImg1.setOnClickListener(null);
    viewImg1 = null;
    viewImg2.setOnClickListener(null);
    viewImg2 = null;
    viewImg3.setOnClickListener(null);
    viewImg3 = null;
    viewImg4.setOnClickListener(null);
    viewImg4 = null;
    viewImg5.setOnClickListener(null);
    viewImg5 = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
