/*
 * Binds AccountInfo rows to the account item layout in a multi-select list. Card color and icon
 * come from the account's title, and a checkbox shows only while edit mode is on. Two title-keyed
 * maps resolve the color and icon; a title missing from them falls back to the third slot of the
 * arrays. setEdit flips the mode and redraws every row. A checkbox tap is routed to the item click
 * listener, so selection takes the same path as a row click.
 */
package cn.obritor.commonui.user.adapters;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindColor;

import cn.obritor.commonui.R;
import cn.obritor.commonui.common.adapter.SelectableLBaseAdapter;
import cn.obritor.commonui.user.mode.AccountInfo;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.HashMap;

public class AccountManagerAdapter extends SelectableLBaseAdapter<AccountInfo, BaseViewHolder> {
    int[] colors = new int[3];
    int[] icons = new int[3];

    @BindColor(R.color.alipay_account_color)
    int alipay_account_color;
    @BindColor(R.color.bank_account_color)
    int bank_account_color;
    @BindColor(R.color.wx_account_color)
    int wx_account_color;
    boolean isEdit = false;
    /**
     * Keys are matched on exact title text and only two titles are present, so every other title,
     * null included, reads as absent.
     */
    HashMap<String, Integer> typeColors = new HashMap<>();
    HashMap<String, Integer> typeIcons = new HashMap<>();

    public AccountManagerAdapter(Context mContext) {
        super(R.layout.item_account);
        selectMode(MULTISELECT);
        colors[0] = mContext.getResources().getColor(R.color.wx_account_color);
        colors[1] = mContext.getResources().getColor(R.color.alipay_account_color);
        colors[2] = mContext.getResources().getColor(R.color.bank_account_color);
        icons[0] = R.drawable.ic_account_weixin;
        icons[1] = R.drawable.ic_account_zhifubao;
        icons[2] = R.drawable.ic_account_yinhangka;

        typeColors.put("微信", colors[0]);
        typeColors.put("支付宝", colors[1]);

        typeIcons.put("微信", icons[0]);
        typeIcons.put("支付宝", icons[1]);
    }

    @Override
    protected void convert(final BaseViewHolder helper, AccountInfo item) {
        CardView bgCardView = helper.getView(R.id.lay_bg);
        bgCardView.setCardBackgroundColor(getTypeColor(item.getTitle()));
        helper.setImageResource(R.id.item_icon, getTypeIcon(item.getTitle()));
        helper.setVisible(R.id.item_cbox, isEdit);
        helper.setText(R.id.item_name, item.getTitle());
        helper.setText(R.id.item_author, String.format("持卡人: %s", item.getUsername()));
        helper.setText(R.id.item_account, item.getAccount());
        helper.setText(R.id.item_adress, item.getBranch_bank());
        helper.setVisible(R.id.item_adress, !TextUtils.isEmpty(item.getBranch_bank()));
        // The checkbox state is reset from the position-based selection on every bind, so a
        // recycled view does not keep the state of the row it showed before.
        helper.setChecked(R.id.item_cbox, isSelected(helper.getLayoutPosition()));

        helper.setOnClickListener(R.id.item_cbox, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A checkbox tap is forwarded as an item click at the row's current position, so
                // the item click listener has to be set before rows are tapped.
                getOnItemClickListener().onItemClick(AccountManagerAdapter.this, helper.itemView, helper.getLayoutPosition());

            }
        });
    }

    /**
     * Returns the mapped color for a title; any title not in the map gets colors[2].
     */
    public int getTypeColor(String type) {
        Integer color = typeColors.get(type);
        if (color == null) {
            color = colors[2];
        }
        return color;
    }

    public int getTypeIcon(String type) {
        Integer icon = typeIcons.get(type);
        if (icon == null) {
            icon = icons[2];
        }
        return icon;
    }

    /**
     * Redraws all rows so each checkbox's visibility follows the new mode.
     */
    public void setEdit(boolean edit) {
        isEdit = edit;
        notifyDataSetChanged();
    }

    public boolean isEdit() {
        return isEdit;
    }
}
