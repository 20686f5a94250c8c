/*
 * Binds each row of a list of strings to the account item layout. Each row gets a card background
 * color and an icon chosen by the row's position, not by the string's content. The constructor
 * fills two parallel three-slot arrays, and convert indexes both with the position modulo 3, so
 * colors and icons repeat every three rows.
 */
package cn.obritor.commonui.user.adapters;

import android.content.Context;
import android.support.v7.widget.CardView;

import butterknife.BindColor;

import cn.obritor.commonui.R;
import cn.obritor.commonui.widget.base.LBaseAdapter;

import com.chad.library.adapter.base.BaseViewHolder;

public class AccountChooseAdapter extends LBaseAdapter<String, BaseViewHolder> {
    /**
     * Slot i of colors pairs with slot i of icons; both arrays are filled once in the constructor.
     */
    int[] colors = new int[3];
    int[] icons = new int[3];
    @BindColor(R.color.alipay_account_color)
    int alipay_account_color;
    @BindColor(R.color.bank_account_color)
    int bank_account_color;
    @BindColor(R.color.wx_account_color)
    int wx_account_color;

    public AccountChooseAdapter(Context mContext) {
        super(R.layout.item_account);
        colors[0] = mContext.getResources().getColor(R.color.wx_account_color);
        colors[1] = mContext.getResources().getColor(R.color.alipay_account_color);
        colors[2] = mContext.getResources().getColor(R.color.bank_account_color);
        icons[0] = R.drawable.ic_account_weixin;
        icons[1] = R.drawable.ic_account_zhifubao;
        icons[2] = R.drawable.ic_account_yinhangka;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        CardView bgCardView = helper.getView(R.id.lay_bg);
        // Row 4 gives 4 % 3 = 1, so it uses the second color and second icon, the same as row 1.
        bgCardView.setCardBackgroundColor(colors[helper.getLayoutPosition() % 3]);
        helper.setImageResource(R.id.item_icon, icons[helper.getLayoutPosition() % 3]);
    }
}
