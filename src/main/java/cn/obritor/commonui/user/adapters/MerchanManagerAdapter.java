/*
 * Binds ShopInfo rows to the merchant item layout. Each row shows the avatar loaded through
 * GlideMediaLoader, the shop title, the owner name with the phone, the add time, and a
 * review-state label chosen from the check code.
 */
package cn.obritor.commonui.user.adapters;

import android.content.Context;

import cn.obritor.commonui.R;
import cn.obritor.commonui.common.boxing.GlideMediaLoader;
import cn.obritor.commonui.user.mode.ShopInfo;
import cn.obritor.commonui.widget.base.LBaseAdapter;

import com.chad.library.adapter.base.BaseViewHolder;

public class MerchanManagerAdapter extends LBaseAdapter<ShopInfo, BaseViewHolder> {
    public MerchanManagerAdapter(Context mContext) {
        super(R.layout.item_merchan_manager);

    }

    @Override
    protected void convert(BaseViewHolder helper, ShopInfo item) {
        GlideMediaLoader.load(mContext, helper.getView(R.id.item_icon), item.getAvatar());
        helper.setText(R.id.item_name, item.getShop_title());
        helper.setText(R.id.item_phone, String.format("%s %s", item.getRealname(), item.getBuessiness_phone()));
        helper.setText(R.id.item_time, String.format("添加时间: %s", item.getAdd_time()));
        // Only codes "1", "2" and "-1" set the state text; any other code leaves item_state
        // untouched on this bind.
        switch (item.getIs_check()) {
            case "1":
                helper.setText(R.id.item_state, "待审核");
                break;
            case "2":
                helper.setText(R.id.item_state, "已通过");
                break;
            case "-1":
                helper.setText(R.id.item_state, "审核未通过");
                break;
        }

    }
}
