/*
 * Selection contract for adapters: selectMode takes RADIO or MULTISELECT, and items are checked
 * either by position or as a SelectableEntity, whose getUniqueCode gives each entity an int code.
 */
package cn.obritor.commonui.common.adapter;

import java.util.List;

/**
 * 可选择接口
 */
public interface Selectable {
    /**
     * 单选
     */
    int RADIO = 0x2100;
    /**
     * 多选
     */
    int MULTISELECT = 0x2101;


    /**
     * The signature accepts any int; only the two constants above are named.
     */
    void selectMode(int selectMode);

    <T extends SelectableEntity> boolean isSelected(T data);

    /**
     * 位置是否选中
     */
    boolean isSelected(int position);

    /**
     * 获取选中的Position
     */
    int getSelectPosition();

    /**
     * 设置选中的Position
     */
    void setSelectPosition(int position);

    /**
     * 选中的数量
     */
    int getSelectCount();

    /**
     * 多选状态下全选
     */
    void selectAll(boolean isSelectAll);

    /**
     * 获取选中选项
     */
    Object getSelectItem();


    /**
     * 获取所有选中对象的数据
     */
    <T> List<T> getAllCheckData();


    interface SelectableEntity {
        int getUniqueCode();
    }

}
