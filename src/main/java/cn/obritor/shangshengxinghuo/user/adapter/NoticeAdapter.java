/*
 * Lists system or notice messages with title, HTML-rendered content, time, an unread dot and, in
 * edit mode, a selection checkbox. Multi-select state sits in selectableHelper, which is linked
 * again to the current data on each bind. A checkbox tap is forwarded to the row's own click, so
 * selection follows whatever item-click handling the host sets.
 */
package cn.obritor.shangshengxinghuo.user.adapter;

import android.text.Html;
import android.view.View;

import cn.obritor.commonui.common.adapter.Selectable;
import cn.obritor.commonui.common.adapter.SelectableLBaseAdapter;
import cn.obritor.shangshengxinghuo.R;
import cn.obritor.shangshengxinghuo.user.mode.MessageInfo;

import com.chad.library.adapter.base.BaseViewHolder;

public class NoticeAdapter extends SelectableLBaseAdapter<MessageInfo, BaseViewHolder> implements Selectable {

    public NoticeAdapter(String type) {
        super(R.layout.item_system_message);
        // Only type "1" gives the system icon; any other value, including null, gives the notice
        // icon.
        this.isSys = "1".equals(type);
        selectableHelper.setData(getData());
        selectableHelper.selectMode(MULTISELECT);
    }

    boolean isSys = false;

    @Override
    protected void convert(final BaseViewHolder helper, MessageInfo item) {
        selectableHelper.setData(getData());

        helper.setImageResource(R.id.item_icon, isSys ? R.drawable.ic_message_system : R.drawable.ic_message_notice);
        helper.setText(R.id.item_title, item.getTitle());
        helper.setText(R.id.item_content, Html.fromHtml(item.getContent()));
        helper.setText(R.id.item_time, item.getAddtime());
        helper.setVisible(R.id.item_red_dot, !item.getIs_read());

        helper.setVisible(R.id.item_cbox, isEditMode);
        helper.setChecked(R.id.item_cbox, isSelected(helper.getLayoutPosition()));

        helper.setOnClickListener(R.id.item_cbox, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                helper.itemView.performClick();
            }
        });
    }

    boolean isEditMode = false;

    /**
     * Rebinds every row so the checkboxes show or hide together.
     */
    public void setEditMode(boolean editMode) {
        isEditMode = editMode;
        notifyDataSetChanged();
    }

    public boolean isEditMode() {
        return isEditMode;
    }

}
