/*
 * Binds expense records to the record layout, showing title, time, total and a status label
 * colored by status code. Three code-keyed maps are filled once in the constructor. convert reads
 * the status name and color through getVal, which returns a fallback when the code is absent.
 */
package cn.obritor.commonui.user.adapters;

import android.content.Context;

import cn.obritor.commonui.R;
import cn.obritor.commonui.user.mode.ExpenseInfo;
import cn.obritor.commonui.widget.base.LBaseAdapter;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.HashMap;
import java.util.Map;

public class ExpenseRecordAdapter extends LBaseAdapter<ExpenseInfo.ListBean, BaseViewHolder> {
    HashMap<String, Integer> statuColors = new HashMap<>();
    HashMap<String, String> statuNames = new HashMap<>();
    HashMap<String, Integer> typeColors = new HashMap<>();

    public ExpenseRecordAdapter(Context mContext) {
        super(R.layout.item_star_record);
        statuColors.put("10", mContext.getResources().getColor(R.color.statu_color_wait));
        statuColors.put("20", mContext.getResources().getColor(R.color.hint_text_color));
        statuColors.put("30", mContext.getResources().getColor(R.color.hint_text_color));
        statuNames.put("10", "待处理");
        statuNames.put("20", "已完成");
        statuNames.put("30", "交易关闭");
        typeColors.put("16", mContext.getResources().getColor(R.color.in_money_color));
        typeColors.put("18", mContext.getResources().getColor(R.color.out_money_color));
        typeColors.put("15", mContext.getResources().getColor(R.color.in_money_color));

    }

    @Override
    protected void convert(BaseViewHolder helper, ExpenseInfo.ListBean item) {
        helper.setText(R.id.item_title, item.getDetail_title());
        helper.setText(R.id.item_time, item.getAdd_time());
        helper.setText(R.id.item_money, item.getMoney_total());
        // An unknown status code leaves the label blank.
        helper.setText(R.id.item_state, getVal(statuNames, item.getStatus(), ""));
        // An unknown status code is colored like code "20".
        helper.setTextColor(R.id.item_state, getVal(statuColors, item.getStatus(), statuColors.get("20")));
    }

    <V> V getVal(Map<String, V> map, String key, V defVal) {
        // Uses containsKey rather than a null check, so a key stored with a null value returns
        // null instead of defVal.
        return map.containsKey(key) ? map.get(key) : defVal;
    }
}
