/*
 * Contract for an area picker: read the chosen province, city and area, or hide the area column.
 */
package cn.obritor.commonui.common.widget.wheel;

/**
 * 功能：地址选择器接口
 */

public interface IWheelAreaPicker {

    Object getProvince();

    Object getCity();

    Object getArea();

    void hideArea();
}
