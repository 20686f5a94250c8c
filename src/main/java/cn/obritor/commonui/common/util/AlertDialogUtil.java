/*
 * Builds a title-less dialog from base_dialog_confirm, fills its icon and message, and wires the
 * OK and cancel buttons. It then shows the dialog and styles its window: a transparent background
 * so the layout draws its own, 80% of screen width and wrapped height. The dialog is returned so
 * setDialogBtnText can relabel the same button ids afterwards.
 */
package cn.obritor.commonui.common.util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import cn.obritor.commonui.R;

/**
 * The confirm dialog used before deleting, leaving and the like.
 */
public class AlertDialogUtil {

    /**
     * Shows an icon (0 for none), the message (null for none) and OK / cancel buttons. Either
     * button closes the dialog and then calls its listener, if any.
     */
    public static Dialog showConfimDialog(Context context, String msg, int iconRes,
                                          final View.OnClickListener ok, final View.OnClickListener cancel) {
        final Dialog dialog = new Dialog(context);
        // Android requires window features to be requested before content is set, so this comes
        // before setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Inflated without a parent, so the layout root's own size params are dropped;
        // window.setLayout sets the size below.
        View view = LayoutInflater.from(context).inflate(R.layout.base_dialog_confirm, null);

        ImageView icon = (ImageView) view.findViewById(R.id.base_dialog_icon);
        if (iconRes == 0) {
            // GONE also removes the icon's space from the layout.
            icon.setVisibility(View.GONE);
        } else {
            icon.setImageResource(iconRes);
        }
        TextView message = (TextView) view.findViewById(R.id.base_dialog_msg);
        if (msg == null) {
            message.setVisibility(View.GONE);
        } else {
            message.setText(msg);
        }
        view.findViewById(R.id.base_dialog_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the listener runs, so the listener sees it closed
                // and may open another dialog.
                dialog.dismiss();
                if (ok != null) ok.onClick(v);
            }
        });
        view.findViewById(R.id.base_dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (cancel != null) cancel.onClick(v);
            }
        });

        dialog.setContentView(view);
        dialog.show();
        // Window styling is applied after show(); getWindow() can be null, hence the check.
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // For example, a 1080 px wide screen gives 864 px.
            int width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8f);
            window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return dialog;
    }

    /**
     * Renames the OK and cancel buttons of a dialog made by showConfimDialog.
     */
    public static void setDialogBtnText(Dialog dialog, String okText, String cancelText) {
        ((TextView) dialog.findViewById(R.id.base_dialog_ok)).setText(okText);
        ((TextView) dialog.findViewById(R.id.base_dialog_cancel)).setText(cancelText);
    }
}
