// Stand-in for the freelib MultiItem library (com.freelib.multiitem): several row types for one item class.
package com.freelib.multiitem.adapter.holder;

/** Picks, per item, one of the managers given to the constructor (by index). */
public abstract class ViewHolderManagerGroup<T> {

    private final BaseViewHolderManager[] managers;

    public ViewHolderManagerGroup(BaseViewHolderManager... managers) {
        this.managers = managers;
    }

    public abstract int getViewHolderManagerIndex(T item);

    public BaseViewHolderManager[] getViewHolderManagers() {
        return managers;
    }

    public BaseViewHolderManager getViewHolderManager(T item) {
        return managers[getViewHolderManagerIndex(item)];
    }
}
