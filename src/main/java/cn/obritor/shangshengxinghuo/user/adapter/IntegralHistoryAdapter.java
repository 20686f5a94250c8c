/*
 * Shows integral history records. Each IntegralList entry fills the title, time, amount and right
 * remark. The amount is tinted from typeColors, a map the constructor fills once from colour
 * resources and convert reads for each row through getVal.
 */
package cn.obritor.shangshengxinghuo.user.adapter;

import android.content.Context;

import cn.obritor.commonui.widget.base.LBaseAdapter;
import cn.obritor.shangshengxinghuo.R;
import cn.obritor.shangshengxinghuo.user.mode.IntegralList;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.HashMap;
import java.util.Map;

public class IntegralHistoryAdapter extends LBaseAdapter<IntegralList, BaseViewHolder> {

    public IntegralHistoryAdapter(Context mContext) {
        super(R.layout.item_star_record);
        // Field initializers run before this body, so typeColors already exists here even though
        // it is declared below. Code "1" maps to the in-money colour and "2" to the out-money
        // colour.
        typeColors.put("1", mContext.getResources().getColor(R.color.in_money_color));
        typeColors.put("2", mContext.getResources().getColor(R.color.out_money_color));
    }

    public HashMap<String, Integer> typeColors = new HashMap<>();

    @Override
    protected void convert(BaseViewHolder helper, IntegralList item) {
        helper.setText(R.id.item_title, item.getDetail_title());
        helper.setText(R.id.item_time, item.getAdd_time());
        helper.setText(R.id.item_money, item.getMoney_total());
        helper.setText(R.id.item_state, item.getRight_remark());

        helper.setTextColor(R.id.item_state, mContext.getResources().getColor(R.color.hint_text_color));
        // A colour code of "1" gives the in-money colour; "2", null or any other code falls back
        // to the "2" colour, because getVal returns the default when the key is absent.
        helper.setTextColor(R.id.item_money, getVal(typeColors, item.getColor(), typeColors.get("2")));
    }

    <V> V getVal(Map<String, V> map, String key, V defVal) {
        if (map.containsKey(key)) {
            return map.get(key);
        }
        return defVal;
    }
}
