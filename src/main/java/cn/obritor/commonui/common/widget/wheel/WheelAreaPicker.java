/*
 * Shows province, city and area titles on three NumberPickers placed side by side. Each wheel's
 * value is an index into the matching list field, kept in the same order as its displayed titles.
 * setData fills the province wheel and cascades down, and the value-change listeners repeat that
 * cascade when a wheel turns. The getters map wheel values back to entries. A level with no
 * entries shows a single blank entry, and its getter returns null, or "" for the area.
 */
package cn.obritor.commonui.common.widget.wheel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import cn.obritor.commonui.common.model.AreaEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Three wheels side by side: province, city and area. Turning a wheel refills the wheels to its
 * right from the chosen entry's children. getArea() gives "" when the chosen city has no areas
 * (or the area wheel is hidden).
 */
public class WheelAreaPicker extends LinearLayout implements IWheelAreaPicker {
    private final NumberPicker provincePicker;
    private final NumberPicker cityPicker;
    private final NumberPicker areaPicker;
    /**
     * These lists are never null; each is replaced whenever its wheel is refilled.
     */
    private List<AreaEntity> provinces = new ArrayList<>();
    private List<AreaEntity.ChildBeanX> cities = new ArrayList<>();
    private List<AreaEntity.ChildBeanX.ChildBean> areas = new ArrayList<>();

    public WheelAreaPicker(Context context) {
        this(context, null);
    }

    public WheelAreaPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        provincePicker = addWheel(context);
        cityPicker = addWheel(context);
        areaPicker = addWheel(context);
        provincePicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // Cities must be filled before areas, because fillAreas reads the city wheel that
                // fillCities has just reset to its first entry.
                fillCities(0);
                fillAreas(0);
            }
        });
        cityPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fillAreas(0);
            }
        });
    }

    private NumberPicker addWheel(Context context) {
        NumberPicker picker = new NumberPicker(context);
        // Stops the wheel's inner text field from taking focus, so titles cannot be edited by
        // typing.
        picker.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        picker.setWrapSelectorWheel(false);
        // Zero width with weight 1 makes the visible wheels share the row equally.
        addView(picker, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    public void setData(List<AreaEntity> data) {
        provinces = data != null ? data : new ArrayList<AreaEntity>();
        List<String> names = new ArrayList<>();
        for (AreaEntity p : provinces)
            names.add(p.getTitle());
        setValues(provincePicker, names, 0);
        fillCities(0);
        fillAreas(0);
    }

    /**
     * Turns the wheels to the entries with these titles; a title that is not found (or null)
     * leaves that wheel and the ones to its right at their first entry.
     */
    public void setSelectedNames(String province, String city, String area) {
        // Searches the wheel's displayed titles, so setData must have run first.
        int p = indexOf(provincePicker, province);
        // With no provinces the wheel shows one blank entry, so an empty title would match index
        // 0; the isEmpty check prevents that.
        if (p < 0 || provinces.isEmpty())
            return;
        provincePicker.setValue(p);
        fillCities(0);
        int c = indexOf(cityPicker, city);
        // Index 0 is already selected by fillCities(0), so only a later index needs setting; the
        // same holds for the area below.
        if (c > 0)
            cityPicker.setValue(c);
        fillAreas(0);
        int a = indexOf(areaPicker, area);
        if (a > 0)
            areaPicker.setValue(a);
    }

    private void fillCities(int selected) {
        // Reads the province wheel's current value, so that wheel must already be set.
        AreaEntity p = (AreaEntity) getProvince();
        cities = childrenOf(p);
        List<String> names = new ArrayList<>();
        for (AreaEntity.ChildBeanX c : cities)
            names.add(c.getTitle());
        setValues(cityPicker, names, selected);
    }

    private void fillAreas(int selected) {
        AreaEntity.ChildBeanX c = (AreaEntity.ChildBeanX) getCity();
        // A missing city or a null child list gives an empty list, which shows one blank entry.
        areas = c != null && c.getChild() != null ? c.getChild() : new ArrayList<AreaEntity.ChildBeanX.ChildBean>();
        List<String> names = new ArrayList<>();
        for (AreaEntity.ChildBeanX.ChildBean a : areas)
            names.add(a.getTitle());
        setValues(areaPicker, names, selected);
    }

    private static List<AreaEntity.ChildBeanX> childrenOf(AreaEntity p) {
        return p != null && p.getChild() != null ? p.getChild() : new ArrayList<AreaEntity.ChildBeanX>();
    }

    private static int indexOf(NumberPicker picker, String title) {
        // Returns null before any values have been set, so indexOf reports not found.
        String[] values = picker.getDisplayedValues();
        if (title == null || values == null)
            return -1;
        for (int i = 0; i < values.length; i++) {
            if (title.equals(values[i]))
                return i;
        }
        return -1;
    }

    /**
     * An empty list shows one blank entry.
     */
    private static void setValues(NumberPicker picker, List<String> names, int selected) {
        // An empty array would make the maximum value -1, so a single blank entry keeps the range
        // valid.
        String[] values = names.isEmpty() ? new String[]{""} : names.toArray(new String[names.size()]);
        // Clears the old array first, so the new min and max are never paired with an array of a
        // different length.
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(values.length - 1);
        picker.setDisplayedValues(values);
        // Clamps the selection, e.g. selected 0 with a single blank entry gives 0.
        picker.setValue(Math.min(selected, values.length - 1));
    }

    @Override
    public Object getProvince() {
        // An empty list means the wheel is showing its blank entry, so there is no entry to
        // return.
        return provinces.isEmpty() ? null : provinces.get(provincePicker.getValue());
    }

    @Override
    public Object getCity() {
        return cities.isEmpty() ? null : cities.get(cityPicker.getValue());
    }

    @Override
    public Object getArea() {
        // Returns "" rather than null; ChooserHelper's titleOf turns any non-entry value into "".
        if (areas.isEmpty() || areaPicker.getVisibility() != VISIBLE)
            return "";
        return areas.get(areaPicker.getValue());
    }

    @Override
    public void hideArea() {
        // GONE frees the wheel's width, so the remaining two wheels split the row.
        areaPicker.setVisibility(GONE);
    }
}
