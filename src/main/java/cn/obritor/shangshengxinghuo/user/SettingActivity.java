/*
 * Runs the settings screen. The version name is shown on the update row, and the cache size is
 * worked out by an AHandler task when the screen opens. Clicks arrive through one
 * ButterKnife-bound handler that tells rows apart by comparing the clicked view with the bound
 * fields. Destructive actions, clearing the cache and logging out, run only from the confirm
 * callback of a dialog. The other rows open password, feedback or about screens.
 */
package cn.obritor.shangshengxinghuo.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.obritor.commonui.common.CommonIntent;
import cn.obritor.commonui.common.util.AlertDialogUtil;
import cn.obritor.commonui.setting.FeedbackActivity;
import cn.obritor.commonui.widget.base.LBaseActivity;
import cn.obritor.commonui.widget.titlebar.TitleBar;
import cn.obritor.shangshengxinghuo.R;
import cn.obritor.shangshengxinghuo.common.LoginUtil;

import com.sunrun.sunrunframwork.uiutils.UIUtils;
import com.sunrun.sunrunframwork.utils.AHandler;
import com.sunrun.sunrunframwork.utils.AppUtils;
import com.sunrun.sunrunframwork.utils.DataCleanManager;
import com.sunrun.sunrunframwork.view.ItemView;

public class SettingActivity extends LBaseActivity {
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.item_transaction_pwd)
    ItemView itemTransactionPwd;
    @BindView(R.id.item_login_pwd)
    ItemView itemLoginPwd;
    @BindView(R.id.item_feedback)
    ItemView itemFeedback;
    @BindView(R.id.item_aboutMe)
    ItemView itemAboutMe;
    @BindView(R.id.item_check_update)
    ItemView itemCheckUpdate;
    @BindView(R.id.item_clear_cache)
    ItemView itemClearCache;
    @BindView(R.id.btn_exit)
    Button btnExit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activit_setting);
        ButterKnife.bind(this);

        // The version name is prefixed with "V", e.g. "1.2.0" shows as "V1.2.0".
        itemCheckUpdate.setRightText("V" + AppUtils.getVersionName(that));

        //计算缓存大小
        AHandler.runTask(new AHandler.Task() {
            String cache;

            @Override
            public void task() {
                cache = DataCleanManager.getTotalCacheSize(that);
            }

            @Override
            public void update() {
                if (itemClearCache != null) {
                    itemClearCache.setRightText(cache);
                }
            }
        });
    }

    @OnClick({R.id.item_transaction_pwd, R.id.item_login_pwd, R.id.item_feedback, R.id.item_aboutMe, R.id.item_check_update, R.id.item_clear_cache, R.id.btn_exit})
    public void onClick(View view) {

        // Branches compare object identity with the bound fields instead of view ids.
        // item_check_update is bound to this handler but matches no branch here.
        if (view == itemClearCache) {
            AlertDialogUtil.showConfimDialog(that, "是否清除缓存?", R.drawable.ic_dialog_close, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DataCleanManager.clearAllCache(that);
                    // The size is recomputed right after clearing so the row shows what is left
                    // instead of the old value.
                    itemClearCache.setRightText(DataCleanManager.getTotalCacheSize(that));
                    UIUtils.shortM("清理完毕");
                }
            }, null);
        } else if (view == itemTransactionPwd) {
            // Both password rows open the same screen; the string argument tells it which password
            // to change.
            CommonIntent.startModifyPwdActivity(that, "1");

        } else if (view == itemLoginPwd) {
            CommonIntent.startModifyPwdActivity(that, "2");
        } else if (view == itemFeedback) {
            startActivity(new Intent(that, FeedbackActivity.class));
        } else if (btnExit == view) {
            // The last argument of showConfimDialog is null here and in the cache dialog, so only
            // the confirm button has an action.
            AlertDialogUtil.showConfimDialog(that, "您是否确定退出?", R.drawable.ic_dialog_tuichu, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LoginUtil.exitLogin(that);
                }
            }, null);
        } else if (view == itemAboutMe) {
            CommonIntent.startAboutMeActivity(this);//关于我们
        }
    }
}
