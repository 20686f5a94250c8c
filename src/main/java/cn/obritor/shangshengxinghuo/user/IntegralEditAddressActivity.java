/*
 * Lets the user add a new address, or edit and delete an existing one, and picks the mode by
 * whether an "address_id" extra was passed. In edit mode the stored address is requested, and its
 * response fills the fields and the areas array. In either mode, picking a region from the wheel
 * picker overwrites areas. The title bar's right action sends areas plus the text fields as one
 * save request, the submit button confirms and then sends a delete, and nofityUpdate routes each
 * response by its request code.
 */
package cn.obritor.shangshengxinghuo.user;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import cn.obritor.commonui.common.model.AreaEntity;
import cn.obritor.commonui.common.util.AlertDialogUtil;
import cn.obritor.commonui.common.util.ChooserHelper;
import cn.obritor.commonui.common.widget.wheel.WheelAreaPicker;
import cn.obritor.commonui.widget.base.LBaseActivity;
import cn.obritor.commonui.widget.button.RoundButton;
import cn.obritor.commonui.widget.titlebar.TitleBar;
import cn.obritor.shangshengxinghuo.R;
import cn.obritor.shangshengxinghuo.common.quest.BaseQuestStart;
import cn.obritor.shangshengxinghuo.user.mode.AddressInfo;

import com.sunrun.sunrunframwork.bean.BaseBean;
import com.sunrun.sunrunframwork.uiutils.UIUtils;

import de.greenrobot.event.EventBus;

public class IntegralEditAddressActivity extends LBaseActivity {
    @BindView(R.id.editName)
    EditText editName;
    @BindView(R.id.editPhone)
    EditText editPhone;
    @BindView(R.id.editAddress)
    EditText editAddress;
    @BindView(R.id.editDetailsAddress)
    EditText editDetailsAddress;
    @BindView(R.id.submit)
    RoundButton submit;
    @BindView(R.id.titleBar)
    TitleBar titleBar;

    /**
     * Last loaded address. It stays null in add mode and until the load response succeeds, and it
     * is posted on EventBus after a successful delete.
     */
    AddressInfo addressInfo;
    /**
     * Null in add mode and passed unchanged to the save request, so the same call serves adding
     * with null and editing with an id.
     */
    String address_id;

    private ChooserHelper contactAreaChooser = new ChooserHelper();
    /**
     * Region ids for province, city and district at indexes 0 to 2, not display names. They are
     * filled by the load response or by the picker and sent as they are on save, so they stay null
     * if neither has run.
     */
    String[] areas = new String[3];
    boolean isEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_address);
        address_id = getIntent().getStringExtra("address_id");
        isEdit = address_id != null;
        titleBar.setTitle(isEdit ? "编辑信息" : "添加信息");
        // The submit button is the delete trigger, so it is shown only when there is an existing
        // address to delete.
        submit.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        if (isEdit) {
            UIUtils.showLoadDialog(that, "加载中..");
            BaseQuestStart.getAddress(this, address_id);
        }
        titleBar.setRightAction(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //保存
                saveAddressInfo();
            }
        });
    }

    private void saveAddressInfo() {
        UIUtils.showLoadDialog(this, "提交中..");
        // Passes the EditText views themselves rather than their text, together with the three
        // region ids.
        BaseQuestStart.addAddress(this, areas[0], areas[1], areas[2],
                editDetailsAddress,
                editPhone,
                editName,
                address_id);
    }


    @Override
    public void nofityUpdate(int requestCode, BaseBean bean) {
        switch (requestCode) {
            // Save result: on success the screen closes, otherwise the bean's message is shown.
            case 87:
                if (bean.status == 1) {
                    UIUtils.shortM(isEdit ? "修改成功" : "添加成功");
                    finish();
                } else {
                    UIUtils.shortM(bean);
                }
                break;
            // Address load result: fills the text fields, resolves the three region names and
            // records the region ids.
            case 88:
                if (bean.status == 1) {
                    addressInfo = (AddressInfo) bean.Data();
                    editName.setText(addressInfo.getFull_name());
                    editPhone.setText(addressInfo.getMobile());
                    editDetailsAddress.setText(addressInfo.getAddress());
                    String[] areaNames = new String[3];
                    // Each level's name is looked up with the deeper levels null. For province P,
                    // city C and district D the three calls resolve P alone, then P with C, then
                    // P, C and D, and the shown text is the three names joined with no separator.
                    areaNames[0] = contactAreaChooser.getAreaName(addressInfo.getProvince(), null, null);
                    areaNames[1] = contactAreaChooser.getAreaName(addressInfo.getProvince(), addressInfo.getCity(), null);
                    // The nested assignments also copy the loaded ids into areas, so saving
                    // without reopening the picker resends the stored region.
                    areaNames[2] = contactAreaChooser.getAreaName(areas[0] = addressInfo.getProvince(), areas[1] = addressInfo.getCity(), areas[2] = addressInfo.getArea());
                    editAddress.setText(String.format("%s%s%s", areaNames[0], areaNames[1], areaNames[2]));
                    // The name array is kept as the view's tag alongside the displayed text.
                    editAddress.setTag(areaNames);
                }
                break;
            // Delete result: the message is always toasted, and on success the loaded address, if
            // any, is broadcast before the screen closes.
            case 89:
                UIUtils.shortM(bean.Data());
                if (bean.status == 1) {
                    //删除成功
                    if (addressInfo != null) {
                        EventBus.getDefault().post(addressInfo);
                    }
                    finish();
                }
                break;
        }
        super.nofityUpdate(requestCode, bean);
    }


    @OnClick(R.id.submit)
    public void onClick() {
        // Asks for confirmation first, and only the positive action sends the delete with the
        // current address_id.
        AlertDialogUtil.showConfimDialog(this, null, R.drawable.ic_dialog_close, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIUtils.showLoadDialog(that, "提交中..");
                BaseQuestStart.delAddress(that, address_id);
            }
        }, null);
    }

    @OnClick(R.id.editAddress)
    public void selectAddress(View view) {
        contactAreaChooser.showAreaChooser(that, editAddress);
        contactAreaChooser.setOnselectValListener(new ChooserHelper.OnselectValListener() {
            @Override
            public void onSelectValListener(String info, int position) {
                editAddress.setText(info);
                if (contactAreaChooser.areaPicker != null) {
                    WheelAreaPicker picker = contactAreaChooser.areaPicker;
                    // Ids are read straight from the picker's current items. When the district
                    // item is a plain String rather than an entity, the district id is sent as an
                    // empty string.
                    areas[0] = ((AreaEntity) picker.getProvince()).getId();
                    areas[1] = ((AreaEntity.ChildBeanX) picker.getCity()).getId();
                    if (picker.getArea() instanceof String) {
                        areas[2] = "";
                    } else {
                        areas[2] = ((AreaEntity.ChildBeanX.ChildBean) picker.getArea()).getId();
                    }
                }
            }
        });
    }
}
