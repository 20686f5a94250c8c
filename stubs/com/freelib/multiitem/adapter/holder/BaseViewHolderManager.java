// Stand-in for the freelib MultiItem library (com.freelib.multiitem): builds and binds one kind of row.
package com.freelib.multiitem.adapter.holder;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** Describes one row type: its layout, what to do once a row is created, and how to bind an item. */
public abstract class BaseViewHolderManager<T> {

    /** Inflates the item layout into a new holder and runs {@link #onCreateViewHolder(BaseViewHolder)}. */
    public BaseViewHolder createViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(getItemLayoutId(), parent, false);
        BaseViewHolder holder = new BaseViewHolder(view);
        holder.manager = this;
        onCreateViewHolder(holder);
        return holder;
    }

    protected void onCreateViewHolder(@NonNull BaseViewHolder holder) {
    }

    public abstract void onBindViewHolder(BaseViewHolder holder, T data);

    protected abstract int getItemLayoutId();

    @SuppressWarnings("unchecked")
    protected <V extends View> V getView(BaseViewHolder holder, int id) {
        return (V) holder.itemView.findViewById(id);
    }
}
