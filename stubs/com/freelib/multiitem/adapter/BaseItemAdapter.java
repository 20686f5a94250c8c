// Stand-in for the freelib MultiItem library (com.freelib.multiitem): the multi-type adapter.
package com.freelib.multiitem.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.freelib.multiitem.adapter.holder.BaseViewHolder;
import com.freelib.multiitem.adapter.holder.BaseViewHolderManager;
import com.freelib.multiitem.adapter.holder.ViewHolderManagerGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A RecyclerView adapter whose rows are built by the manager registered for the item's class.
 * Each manager gets its own view type.
 */
public class BaseItemAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    private final Map<Class<?>, Object> registry = new HashMap<>();
    private final List<BaseViewHolderManager> managers = new ArrayList<>();
    private final List<Object> items = new ArrayList<>();

    public <T> void register(Class<T> cls, ViewHolderManagerGroup<T> group) {
        registry.put(cls, group);
        for (BaseViewHolderManager manager : group.getViewHolderManagers()) {
            addManager(manager);
        }
    }

    private void addManager(BaseViewHolderManager manager) {
        if (!managers.contains(manager)) {
            managers.add(manager);
        }
    }

    public void setDataItems(List<?> data) {
        items.clear();
        if (data != null) {
            items.addAll(data);
        }
        notifyDataSetChanged();
    }

    @SuppressWarnings("unchecked")
    private BaseViewHolderManager managerFor(Object item) {
        Class<?> c = item.getClass();
        Object entry = null;
        while (c != null && entry == null) {
            entry = registry.get(c);
            c = c.getSuperclass();
        }
        if (entry instanceof ViewHolderManagerGroup) {
            return ((ViewHolderManagerGroup) entry).getViewHolderManager(item);
        }
        if (entry instanceof BaseViewHolderManager) {
            return (BaseViewHolderManager) entry;
        }
        throw new IllegalStateException("no view holder manager registered for " + item.getClass().getName());
    }

    @Override
    public int getItemViewType(int position) {
        return managers.indexOf(managerFor(items.get(position)));
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return managers.get(viewType).createViewHolder(parent);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.getViewHolderManager().onBindViewHolder(holder, items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
