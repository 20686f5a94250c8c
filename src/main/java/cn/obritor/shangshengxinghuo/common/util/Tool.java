package cn.obritor.shangshengxinghuo.common.util;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import cn.obritor.commonui.common.boxing.GlideMediaLoader;
import cn.obritor.shangshengxinghuo.R;
import cn.obritor.shangshengxinghuo.user.mode.IntegralHomeBean;

/**
 * Small dialogs and controls shared by the app's screens.
 */
public class Tool {

    /**
     * Buy-now dialog for one goods item: picture, title, price and a quantity (at least 1, kept in
     * goods.number). The button calls onBuy; the caller closes the returned dialog.
     */
    public static Dialog showGoodsDetailsDialog(Activity act, final IntegralHomeBean.ListBean goods, View.OnClickListener onBuy) {
        Dialog dialog = createDialog(act, R.layout.widget_dialog_goods, Gravity.BOTTOM);
        GlideMediaLoader.load(act, (ImageView) dialog.findViewById(R.id.goodsDialogCover), goods.getCover());
        ((TextView) dialog.findViewById(R.id.goodsDialogTitle)).setText(goods.getTitle());
        ((TextView) dialog.findViewById(R.id.goodsDialogPrice)).setText(String.format("¥%s", goods.getSelling_price()));
        if (goods.number < 1)
            goods.number = 1;
        TextView num = (TextView) dialog.findViewById(R.id.goodsDialogNum);
        num.setText(String.valueOf(goods.number));
        addCut(dialog.findViewById(R.id.goodsDialogAdd), dialog.findViewById(R.id.goodsDialogCut), num, new OnNumberChangeListener() {
            @Override
            public void onNumberChange(int number) {
                goods.number = number;
            }
        });
        dialog.findViewById(R.id.goodsDialogOk).setOnClickListener(onBuy);
        dialog.show();
        return dialog;
    }

    /**
     * Reply dialog. Returns its content view, which holds the text field edit_content; the send
     * button closes the dialog and calls onSend.
     */
    public static View showContentDialog(Activity act, final View.OnClickListener onSend) {
        final Dialog dialog = createDialog(act, R.layout.widget_dialog_content, Gravity.BOTTOM);
        dialog.findViewById(R.id.contentDialogSend).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                onSend.onClick(v);
            }
        });
        dialog.show();
        return dialog.findViewById(R.id.contentDialogRoot);
    }

    /**
     * Payment password dialog. Returns its content view, which holds the text field
     * edit_password. Both buttons close the dialog, then call their listener (cancel may be null).
     */
    public static View showPasswordDialog(Activity act, final View.OnClickListener onOk, final View.OnClickListener onCancel) {
        final Dialog dialog = createDialog(act, R.layout.widget_dialog_password, Gravity.CENTER);
        dialog.findViewById(R.id.passwordDialogOk).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                onOk.onClick(v);
            }
        });
        dialog.findViewById(R.id.passwordDialogCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (onCancel != null)
                    onCancel.onClick(v);
            }
        });
        dialog.show();
        return dialog.findViewById(R.id.passwordDialogRoot);
    }

    /**
     * Quantity control: add raises the number shown in num by one, cut lowers it but not below 1.
     * Each change is shown in num and then reported to the listener.
     */
    public static void addCut(View add, View cut, final TextView num, final OnNumberChangeListener listener) {
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int number = numberOf(num) + 1;
                num.setText(String.valueOf(number));
                if (listener != null)
                    listener.onNumberChange(number);
            }
        });
        cut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int number = numberOf(num);
                if (number <= 1)
                    return;
                number--;
                num.setText(String.valueOf(number));
                if (listener != null)
                    listener.onNumberChange(number);
            }
        });
    }

    private static int numberOf(TextView num) {
        try {
            return Integer.parseInt(num.getText().toString().trim());
        } catch (NumberFormatException e) {
            return 1;
        }
    }

    private static Dialog createDialog(Activity act, int layoutRes, int gravity) {
        Dialog dialog = new Dialog(act);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layoutRes);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(gravity);
        return dialog;
    }

    public interface OnNumberChangeListener {
        void onNumberChange(int number);
    }
}
