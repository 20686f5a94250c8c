package cn.obritor.commonui.common.util;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import cn.obritor.commonui.R;
import cn.obritor.commonui.common.model.AreaEntity;
import cn.obritor.commonui.common.widget.wheel.WheelAreaPicker;

import com.google.gson.reflect.TypeToken;
import com.sunrun.sunrunframwork.app.BaseApplication;
import com.sunrun.sunrunframwork.http.cache.Session;
import com.sunrun.sunrunframwork.uiutils.UIUtils;

import java.util.List;

/**
 * Province/city/area chooser over the area list cached in the session under "Area".
 * After a confirmed choice, areaPicker is the picker that made it.
 */
public class ChooserHelper {
    public WheelAreaPicker areaPicker;
    private OnselectValListener onselectValListener;

    /**
     * The cached area list, or null when none is cached yet.
     */
    public List<AreaEntity> generateAreas() {
        List<AreaEntity> areas = Session.get(BaseApplication.getInstance())
                .getBean("Area", new TypeToken<List<AreaEntity>>() {
                });
        return areas == null || areas.isEmpty() ? null : areas;
    }

    /**
     * Opens the chooser in a dialog. A String[] {province, city, area} of names in the TextView's
     * tag preselects the wheels. On confirm the TextView gets the joined names (and the names as
     * its tag), then the listener is called with that text and the TextView's id.
     */
    public void showAreaChooser(Activity activity, final TextView textView) {
        List<AreaEntity> areas = generateAreas();
        if (areas == null) {
            UIUtils.shortM("地址信息获取失败,请稍后重试");
            return;
        }
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.widget_area_chooser);
        final WheelAreaPicker picker = new WheelAreaPicker(activity);
        picker.setData(areas);
        if (textView.getTag() instanceof String[]) {
            String[] names = (String[]) textView.getTag();
            if (names.length == 3)
                picker.setSelectedNames(names[0], names[1], names[2]);
        }
        ((ViewGroup) dialog.findViewById(R.id.areaChooserContainer)).addView(picker,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.findViewById(R.id.areaChooserCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.areaChooserOk).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                areaPicker = picker;
                String[] names = new String[]{titleOf(picker.getProvince()), titleOf(picker.getCity()), titleOf(picker.getArea())};
                String text = names[0] + names[1] + names[2];
                textView.setTag(names);
                textView.setText(text);
                if (onselectValListener != null)
                    onselectValListener.onSelectValListener(text, textView.getId());
            }
        });
        dialog.show();
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
    }

    private static String titleOf(Object item) {
        if (item instanceof AreaEntity)
            return ((AreaEntity) item).getTitle();
        if (item instanceof AreaEntity.ChildBeanX)
            return ((AreaEntity.ChildBeanX) item).getTitle();
        if (item instanceof AreaEntity.ChildBeanX.ChildBean)
            return ((AreaEntity.ChildBeanX.ChildBean) item).getTitle();
        return "";
    }

    /**
     * Name of the deepest level given: the province's name when city is null, the city's when area
     * is null, else the area's. "" when an id is not found or nothing is cached.
     */
    public String getAreaName(String prov, String city, String area) {
        List<AreaEntity> areas = generateAreas();
        if (areas == null || prov == null)
            return "";
        for (AreaEntity p : areas) {
            if (!prov.equals(p.getId()))
                continue;
            if (city == null)
                return p.getTitle();
            if (p.getChild() == null)
                return "";
            for (AreaEntity.ChildBeanX c : p.getChild()) {
                if (!city.equals(c.getId()))
                    continue;
                if (area == null)
                    return c.getTitle();
                if (c.getChild() == null)
                    return "";
                for (AreaEntity.ChildBeanX.ChildBean a : c.getChild()) {
                    if (area.equals(a.getId()))
                        return a.getTitle();
                }
                return "";
            }
            return "";
        }
        return "";
    }

    public void setOnselectValListener(OnselectValListener onselectValListener) {
        this.onselectValListener = onselectValListener;
    }

    public interface OnselectValListener {
        void onSelectValListener(String values, int valuesID);
    }
}
