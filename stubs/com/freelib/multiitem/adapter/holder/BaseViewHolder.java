// Stand-in for the freelib MultiItem library (com.freelib.multiitem): the row holder.
package com.freelib.multiitem.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/** A row of BaseItemAdapter; it remembers the manager that created it. */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    BaseViewHolderManager manager;

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public BaseViewHolderManager getViewHolderManager() {
        return manager;
    }
}
