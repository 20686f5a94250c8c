/*
 * Binds star point records to the record layout, showing title, time, total and a remark. The
 * remark is colored by status code and the amount by a color code. The status and color maps are
 * public and filled in the constructor, and getVal falls back to the "20" status color and the "2"
 * color when a code is absent. setNeedStatusName decides whether the remark is visible, and the
 * change takes effect on the next bind.
 */
package cn.obritor.commonui.user.adapters;

import android.content.Context;

import cn.obritor.commonui.R;
import cn.obritor.commonui.user.mode.StarPointInfo;
import cn.obritor.commonui.widget.base.LBaseAdapter;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.HashMap;
import java.util.Map;

public class StarPointRecordAdapter extends LBaseAdapter<StarPointInfo.ListBean, BaseViewHolder> {
    public HashMap<String, Integer> statuColors = new HashMap<>();
    public HashMap<String, String> statuNames = new HashMap<>();
    public HashMap<String, Integer> typeColors = new HashMap<>();
    boolean needStatusName = true;

    public StarPointRecordAdapter(Context mContext) {
        super(R.layout.item_star_record);
        statuColors.put("10", mContext.getResources().getColor(R.color.statu_color_wait));
        statuColors.put("20", mContext.getResources().getColor(R.color.hint_text_color));
        statuColors.put("30", mContext.getResources().getColor(R.color.delete_red));
        statuColors.put("40", mContext.getResources().getColor(R.color.hint_text_color));
        statuColors.put("41", mContext.getResources().getColor(R.color.hint_text_color));
        statuNames.put("10", "审核中");
        statuNames.put("20", "支付成功");
        statuNames.put("30", "审核失败");
        statuNames.put("40", "奖励成功");
        statuNames.put("41", "奖励成功");
        typeColors.put("1", mContext.getResources().getColor(R.color.in_money_color));
        typeColors.put("2", mContext.getResources().getColor(R.color.out_money_color));
    }

    public void setNeedStatusName(boolean needStatusName) {
        this.needStatusName = needStatusName;
    }

    @Override
    protected void convert(BaseViewHolder helper, StarPointInfo.ListBean item) {
        helper.setText(R.id.item_title, item.getDetail_title());
        helper.setText(R.id.item_time, item.getAdd_time());
        helper.setText(R.id.item_money, item.getMoney_total());
        helper.setText(R.id.item_state, item.getRight_remark());
        // Codes "20", "40" and "41" share one color, so an unknown code looks the same as those
        // records.
        helper.setTextColor(R.id.item_state, getVal(statuColors, item.getStatus(), statuColors.get("20")));
        // Color code "1" uses the in-money color; any other code, such as "3", falls back to the
        // "2" color.
        helper.setTextColor(R.id.item_money, getVal(typeColors, item.getColor(), typeColors.get("2")));
        // setVisible hides the view as INVISIBLE, so the state view keeps its space in the layout
        // when hidden.
        helper.setVisible(R.id.item_state, needStatusName);
    }

    <V> V getVal(Map<String, V> map, String key, V defVal) {
        // A key that is present with a null value returns null rather than defVal.
        return map.containsKey(key) ? map.get(key) : defVal;
    }
}
