package cn.obritor.commonui.widget.popupwindow;

import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.PopupWindow;

/**
 * PopupWindow that lays a dark layer over the area below its anchor while it is shown. The layer
 * covers the part of the "fill view" (drakFillView) below the anchor; without a fill view it
 * covers the anchor's window below the anchor. It is removed on every dismissal.
 */
public class BackgroundDarkPopupWindow extends PopupWindow {
    private int darkColor = Color.parseColor("#80000000");
    private int darkStyle = -1;
    private View fillView;
    private View darkHost;
    private ColorDrawable darkLayer;

    public BackgroundDarkPopupWindow(View contentView, int width, int height) {
        super(contentView, width, height);
    }

    public void setDarkColor(int color) {
        darkColor = color;
    }

    /**
     * -1 shows the dark layer at once; a value of 0 or more fades it in over that many
     * milliseconds.
     */
    public void setDarkStyle(int style) {
        darkStyle = style;
    }

    public void drakFillView(View view) {
        fillView = view;
    }

    @Override
    public void showAsDropDown(View anchor) {
        showDark(anchor);
        super.showAsDropDown(anchor);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        showDark(anchor);
        super.showAsDropDown(anchor, xoff, yoff);
    }

    @Override
    public void dismiss() {
        removeDark();
        super.dismiss();
    }

    private void showDark(View anchor) {
        removeDark();
        View host = fillView != null ? fillView : anchor.getRootView();
        int[] anchorPos = new int[2];
        int[] hostPos = new int[2];
        anchor.getLocationInWindow(anchorPos);
        host.getLocationInWindow(hostPos);
        int top = anchorPos[1] + anchor.getHeight() - hostPos[1];
        top = Math.max(0, Math.min(top, host.getHeight()));
        darkLayer = new ColorDrawable(darkColor);
        darkLayer.setBounds(0, top, host.getWidth(), host.getHeight());
        host.getOverlay().add(darkLayer);
        darkHost = host;
        if (darkStyle >= 0) {
            ObjectAnimator.ofInt(darkLayer, "alpha", 0, 255).setDuration(darkStyle).start();
        }
    }

    private void removeDark() {
        if (darkHost != null && darkLayer != null)
            darkHost.getOverlay().remove(darkLayer);
        darkHost = null;
        darkLayer = null;
    }
}
