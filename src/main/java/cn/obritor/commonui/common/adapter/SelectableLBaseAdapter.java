package cn.obritor.commonui.common.adapter;

import cn.obritor.commonui.widget.base.LBaseAdapter;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * An adapter whose rows can be selected, one at a time (RADIO, the default) or several
 * (MULTISELECT). Positions are indexes into getData(). The selection belongs to the row objects,
 * so it survives rows being added or removed; when the adapter's list is replaced, rows that are
 * not in the new list drop out of it (rows that are SelectableEntity match by their unique code).
 * Changing the selection rebinds the rows.
 */
public abstract class SelectableLBaseAdapter<T, VH extends BaseViewHolder> extends LBaseAdapter<T, VH> implements Selectable {

    public SelectableHelper<T> selectableHelper = new SelectableHelper<>();

    public SelectableLBaseAdapter(int layoutResId) {
        super(layoutResId);
        selectableHelper.setData(getData());
    }

    /**
     * The helper, following the adapter's current list.
     */
    private SelectableHelper<T> helper() {
        if (selectableHelper.data != getData()) {
            selectableHelper.setData(getData());
        }
        return selectableHelper;
    }

    @Override
    public void selectMode(int selectMode) {
        selectableHelper.selectMode(selectMode);
    }

    @Override
    public <E extends SelectableEntity> boolean isSelected(E data) {
        return helper().isSelected(data);
    }

    @Override
    public boolean isSelected(int position) {
        return helper().isSelected(position);
    }

    @Override
    public int getSelectPosition() {
        return helper().getSelectPosition();
    }

    /**
     * RADIO selects the row; MULTISELECT toggles it.
     */
    @Override
    public void setSelectPosition(int position) {
        helper().setSelectPosition(position);
        notifyDataSetChanged();
    }

    @Override
    public int getSelectCount() {
        return helper().getAllCheckData().size();
    }

    /**
     * Selects every row (MULTISELECT only) or clears the selection.
     */
    @Override
    public void selectAll(boolean isSelectAll) {
        helper().selectAll(isSelectAll);
        notifyDataSetChanged();
    }

    @Override
    public Object getSelectItem() {
        int position = getSelectPosition();
        return position < 0 ? null : getData().get(position);
    }

    /**
     * The selected rows, in list order.
     */
    @SuppressWarnings("unchecked")
    @Override
    public <E> List<E> getAllCheckData() {
        return (List<E>) (List<?>) helper().getAllCheckData();
    }

    public static class SelectableHelper<T> {
        private List<T> data = new ArrayList<>();
        private final List<T> selected = new ArrayList<>();
        private int selectMode = Selectable.RADIO;

        /**
         * The list the positions refer to; selected rows no longer in it are dropped.
         */
        public void setData(List<T> data) {
            this.data = data == null ? new ArrayList<T>() : data;
            for (int i = selected.size() - 1; i >= 0; i--) {
                if (indexIn(this.data, selected.get(i)) < 0) {
                    selected.remove(i);
                }
            }
        }

        public void selectMode(int selectMode) {
            this.selectMode = selectMode;
            if (selectMode != Selectable.MULTISELECT) {
                while (selected.size() > 1) {
                    selected.remove(selected.size() - 1);
                }
            }
        }

        private boolean isSelected(Object item) {
            return indexIn(selected, item) >= 0;
        }

        private boolean isSelected(int position) {
            return position >= 0 && position < data.size() && isSelected(data.get(position));
        }

        private int getSelectPosition() {
            for (int i = 0; i < data.size(); i++) {
                if (isSelected(data.get(i))) return i;
            }
            return -1;
        }

        private void setSelectPosition(int position) {
            if (position < 0 || position >= data.size()) return;
            T item = data.get(position);
            int index = indexIn(selected, item);
            if (selectMode == Selectable.MULTISELECT) {
                if (index >= 0) {
                    selected.remove(index);
                } else {
                    selected.add(item);
                }
            } else {
                selected.clear();
                selected.add(item);
            }
        }

        private void selectAll(boolean isSelectAll) {
            selected.clear();
            if (isSelectAll && selectMode == Selectable.MULTISELECT) {
                selected.addAll(data);
            }
        }

        private List<T> getAllCheckData() {
            List<T> result = new ArrayList<>();
            for (T item : data) {
                if (isSelected(item)) result.add(item);
            }
            return result;
        }

        private static int indexIn(List<?> list, Object item) {
            for (int i = 0; i < list.size(); i++) {
                Object other = list.get(i);
                if (other == item) return i;
                if (other instanceof SelectableEntity && item instanceof SelectableEntity
                        && ((SelectableEntity) other).getUniqueCode() == ((SelectableEntity) item).getUniqueCode()) {
                    return i;
                }
            }
            return -1;
        }
    }
}
