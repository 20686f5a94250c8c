/*
 * Shows shopping-cart items with a multi-select checkbox, add/cut quantity controls and a delete
 * button that appears only in edit mode. Selection lives in the inherited selectableHelper, which
 * points at the adapter's data list. A checkbox click toggles selection, and setSelectPosition
 * then notifies onCheckChangeListener. Quantity changes and deletions only update item.number
 * here; they are posted on the default EventBus as ShopcarAction objects for a subscriber to
 * apply.
 */
package cn.obritor.shangshengxinghuo.user.adapter;

import android.view.View;
import android.widget.TextView;

import cn.obritor.commonui.common.adapter.SelectableLBaseAdapter;
import cn.obritor.shangshengxinghuo.R;
import cn.obritor.shangshengxinghuo.common.StartIntent;
import cn.obritor.shangshengxinghuo.common.util.Tool;
import cn.obritor.shangshengxinghuo.user.mode.ShopcarBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

import de.greenrobot.event.EventBus;

public class IntegralShopcarAdapter extends SelectableLBaseAdapter<ShopcarBean, BaseViewHolder> {
    public IntegralShopcarAdapter() {
        super(R.layout.item_shopcar);

        // Links the helper to the current list. convert links it again because
        // BaseQuickAdapter.setNewData replaces the list object.
        selectableHelper.setData(getData());
        selectableHelper.selectMode(MULTISELECT);

        setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // item_cbox is the only child view registered in convert, so this runs for
                // checkbox taps with the tapped row's position.
                setSelectPosition(position);
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, final ShopcarBean item) {

        selectableHelper.setData(getData());

        Glide.with(mContext)
                .load(item.getCover())
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into((RoundedImageView) helper.getView(R.id.imgProduct));


        helper.setVisible(R.id.item_delete, isEditMode);
        helper.setText(R.id.txtProductName2, item.getTitle());
        helper.setText(R.id.txtProductPrice2, String.format("¥%s", item.getSelling_price()));
        helper.setChecked(R.id.item_cbox, isSelected(helper.getLayoutPosition()));
        helper.addOnClickListener(R.id.item_cbox);

        TextView num = helper.getView(R.id.num);

        // The new number is compared with item.number before it is stored. Going from 2 to 3 posts
        // shopcar_add, 3 to 2 posts shopcar_cut, and an unchanged value posts nothing.
        Tool.addCut(helper.getView(R.id.add), helper.getView(R.id.cut), num, new Tool.OnNumberChangeListener() {
            @Override
            public void onNumberChange(int number) {
                if (item.number != number) {
                    EventBus.getDefault().post(ShopcarAction.create(item.number < number ? "shopcar_add" : "shopcar_cut", item));
                    item.number = number;
                }
            }
        });
        // Taken from item.number on each bind, so a recycled row shows this item's quantity and
        // not the previous one's.
        num.setText(item.number + "");

        helper.setOnClickListener(R.id.item_delete, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(ShopcarAction.create("shopcar_delete", item));
            }
        });

        helper.setOnClickListener(R.id.imgProduct, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartIntent.startGoodsDetailsActivity(mContext, item.getProduct_id());
            }
        });

    }


    /**
     * The listener is called after the superclass has updated the selection, so it sees the new
     * state.
     */
    @Override
    public void setSelectPosition(int position) {
        super.setSelectPosition(position);
        if (onCheckChangeListener != null) {
            onCheckChangeListener.onCheckChange(this, position);
        }
    }

    OnCheckChangeListener onCheckChangeListener;

    public void setOnCheckChangeListener(OnCheckChangeListener onCheckChangeListener) {
        this.onCheckChangeListener = onCheckChangeListener;
    }

    public interface OnCheckChangeListener {
        void onCheckChange(SelectableLBaseAdapter adapter, int pos);
    }

    boolean isEditMode = false;

    /**
     * Rebinds every row so item_delete visibility follows the new mode.
     */
    public void setEditMode(boolean editMode) {
        isEditMode = editMode;
        notifyDataSetChanged();
    }

    public boolean isEditMode() {
        return isEditMode;
    }

    /**
     * Event posted on EventBus. action is "shopcar_add", "shopcar_cut" or "shopcar_delete", and
     * item is the bean from the adapter's list.
     */
    public static class ShopcarAction {
        public String action;
        public ShopcarBean item;

        public static ShopcarAction create(String action, ShopcarBean item) {
            ShopcarAction shopcarAction = new ShopcarAction();
            shopcarAction.action = action;
            shopcarAction.item = item;
            return shopcarAction;
        }
    }

}
