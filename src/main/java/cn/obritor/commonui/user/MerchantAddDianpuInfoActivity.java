/*
 * Last shop-registration step for the shop id passed in the intent. It collects a category, a
 * province, city and area, and a detail address, then sends addShopStepThree. The category comes
 * back from a picker launched with request 145. The area comes from a wheel chooser, and the area
 * list is fetched on demand and cached in the session under "Area". On success the screen opens
 * the review screen with the cached shop name, closes the two earlier step screens, and finishes.
 */
package cn.obritor.commonui.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.obritor.commonui.R;
import cn.obritor.commonui.common.CommonApp;
import cn.obritor.commonui.common.CommonIntent;
import cn.obritor.commonui.common.model.AreaEntity;
import cn.obritor.commonui.common.quest.BaseQuestConfig;
import cn.obritor.commonui.common.quest.BaseQuestStart;
import cn.obritor.commonui.common.util.ChooserHelper;
import cn.obritor.commonui.common.widget.wheel.WheelAreaPicker;
import cn.obritor.commonui.widget.base.LBaseActivity;

import com.sunrun.sunrunframwork.bean.BaseBean;
import com.sunrun.sunrunframwork.uiutils.UIUtils;

import java.util.List;

public class MerchantAddDianpuInfoActivity extends LBaseActivity {

    @BindView(R.id.edit_shop_category)
    TextView editShopCategory;
    @BindView(R.id.edit_merchan_address)
    TextView editMerchanAddress;
    @BindView(R.id.edit_details_address)
    EditText editDetailsAddress;
    @BindView(R.id.submit)
    Button submit;
    /**
     * The shop id received from the previous step. It is sent with step three.
     */
    String id;
    String province;
    String city;
    String area;
    String address;
    String shop_category_id;
    /**
     * -1 means no category has been picked yet. It is passed to the picker and replaced by the
     * returned index.
     */
    int index = -1;


    /**
     * Owns the area wheel. Its areaPicker is read at submit time to get the selected ids.
     */
    private ChooserHelper contactAreaChooser = new ChooserHelper();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_merchan_dianpuinfo);

        ButterKnife.bind(this);

        // The id extra links this step to the shop record created by the earlier steps.
        id = getIntent().getStringExtra("id");
        //获取类型列表
        BaseQuestStart.getShopType(this);
    }

    @Override
    public void nofityUpdate(int requestCode, BaseBean bean) {
        switch (requestCode) {
            case BaseQuestConfig.QUEST_GET_SHOP_CLASSIFY_CODE:
                if (bean.status == 1) {
                    // Shop types are cached under "list", the same session key
                    // AddCashAccountActivity uses for the card list.
                    getSession().put("list", bean.Data());
                }
                break;
            case BaseQuestConfig.QUEST_ADD_MINE_SHOP_STEP_THREE_CODE:
                if (bean.status == 1) {
                    CommonIntent.startMerchanAddShenheActivity(that, getSession().getString("shop_name"));
                    // Closing the image-info and base-info screens means going back from the
                    // review screen does not return to the earlier steps.
                    CommonApp.getInstance().closeActivitys(MerchantAddImageInfoActivity.class,
                            MerchantAddBaseInfoActivity.class);
                    finish();
                } else {
                    UIUtils.shortM(bean);
                }
                break;
            case BaseQuestConfig.QUEST_GET_ALL_AREA_CODE:
                List<AreaEntity> areas = (List<AreaEntity>) bean.Data();
                // A status of 0 or lower, a null list and an empty list all count as failure. In
                // each case a message is shown and the chooser does not open.
                if (bean.status <= 0 || areas == null || areas.isEmpty()) {
                    UIUtils.shortM("地址信息获取失败,请稍后重试");
                    break;
                }
                getSession().put("Area", areas);//存入缓存
                showAreaDialog();
                break;
        }
        super.nofityUpdate(requestCode, bean);
    }

    @OnClick(R.id.edit_shop_category)
    public void selectShopCategory(View v) {
        CommonIntent.startSelectTypeAct(this, "选择店铺分类", index, 145);
    }

    @OnClick(R.id.edit_merchan_address)
    public void selectAddress(View v) {

        // A null from generateAreas means there is no area data yet. The list is fetched first,
        // and the chooser opens from nofityUpdate. Otherwise it opens at once.
        if (contactAreaChooser.generateAreas() == null) {
            UIUtils.showLoadDialog(that, "获取地址信息中...");
            BaseQuestStart.getAllArea(this);

        } else {
            showAreaDialog();
        }

    }

    private void showAreaDialog() {
        contactAreaChooser.showAreaChooser(that, editMerchanAddress);
        // The listener only writes the chosen text. The ids are read from the picker later, in
        // onViewClicked.
        contactAreaChooser.setOnselectValListener(new ChooserHelper.OnselectValListener() {

            @Override
            public void onSelectValListener(String values, int valuesID) {
                editMerchanAddress.setText(values);
            }
        });
    }


    @OnClick(R.id.submit)
    public void onViewClicked() {

        // If no picker exists yet, province, city and area keep their previous values, which are
        // null before any pick.
        if (contactAreaChooser.areaPicker != null) {
            WheelAreaPicker area_picker = contactAreaChooser.areaPicker;
            province = ((AreaEntity) area_picker.getProvince()).getId();
            city = ((AreaEntity.ChildBeanX) area_picker.getCity()).getId();
            // When the picker holds a String rather than a district entry, area is sent as an
            // empty string. Otherwise the district's id is sent.
            if(area_picker.getArea() instanceof String){
                area="";
            }else {
                area = ((AreaEntity.ChildBeanX.ChildBean) area_picker.getArea()).getId();
            }

        }
        // The fields are sent as they stand, with no validation on this screen.
        address = editDetailsAddress.getText().toString();
        BaseQuestStart.addShopStepThree(this, id, shop_category_id, province, city, area
                , address);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (resultCode == RESULT_OK) {
            // Only the category picker's result is read here, and only when it returned RESULT_OK.
            if (requestCode == 145) {

                shop_category_id = data.getStringExtra("id");
                editShopCategory.setText(data.getStringExtra("title"));
                index = data.getIntExtra("index", index);
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

}
