package cn.obritor.commonui.widget.base;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Base of the project's list adapters: one row layout, rows filled in convert().
 */
public abstract class LBaseAdapter<T, VH extends BaseViewHolder> extends BaseQuickAdapter<T, VH> {

    public LBaseAdapter(int layoutResId) {
        super(layoutResId);
    }

    public LBaseAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }
}
