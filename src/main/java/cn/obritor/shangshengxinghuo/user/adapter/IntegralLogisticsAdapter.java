/*
 * Draws a logistics timeline. Each SeeLogistics entry becomes a row with a time, a description and
 * a coloured dot. The first row uses a highlight colour and later rows a hint colour. Connector
 * lines are hidden at both ends, so the line starts at the first dot and stops at the last.
 */
package cn.obritor.shangshengxinghuo.user.adapter;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;

import cn.obritor.commonui.widget.base.LBaseAdapter;
import cn.obritor.shangshengxinghuo.R;
import cn.obritor.shangshengxinghuo.user.mode.SeeLogistics;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Map;

public class IntegralLogisticsAdapter extends LBaseAdapter<SeeLogistics, BaseViewHolder> {

    public IntegralLogisticsAdapter(Context mContext) {
        super(R.layout.item_integral_order_logistics);
    }

    @Override
    protected void convert(BaseViewHolder helper, SeeLogistics item) {

        // Layout position decides both the colour and which connectors show. With three entries,
        // row 0 hides top_line, row 2 hides bottom_line and row 1 shows both.
        final int p = helper.getLayoutPosition();

        final int color = mContext.getResources().getColor(
                p == 0 ? R.color.expense_record_bg_color : R.color.hint_text_color
        );


        helper.setVisible(R.id.top_line, p != 0);
        helper.setVisible(R.id.bottom_line, p != getItemCount() - 1);

        helper.setImageDrawable(R.id.imgDot, new ColorDrawable(color));
        helper.setText(R.id.tv_time, item.getTime());
        helper.setText(R.id.tv_descript, item.getContext());
        helper.setTextColor(R.id.tv_time, color);
        helper.setTextColor(R.id.tv_descript, color);

    }

    <V> V getVal(Map<String, V> map, String key, V defVal) {
        if (map.containsKey(key)) {
            return map.get(key);
        }
        return defVal;
    }
}
