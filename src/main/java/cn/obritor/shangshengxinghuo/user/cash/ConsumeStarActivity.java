/*
 * Lets the user pick which balance pays for an amount at a shop, asking for a password when
 * needed. onCreate reads the amount, shop id and optional title and sends request 84. Its reply
 * fills passMoney and a two-entry list showing each balance. Tapping an entry calls pay with its
 * type id, which sends request 85 with or without a password taken from a dialog. A successful 85
 * closes this screen and ConsumeActivity, adds the amount to the cached consumption and opens
 * ConsumeResultActivity.
 */
package cn.obritor.shangshengxinghuo.user.cash;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import cn.obritor.commonui.common.quest.Config;
import cn.obritor.commonui.user.mode.UserInfo;
import cn.obritor.commonui.widget.base.LBaseActivity;
import cn.obritor.commonui.widget.recyclerview.RecyclerViewDivider;
import cn.obritor.commonui.widget.titlebar.TitleBar;
import cn.obritor.shangshengxinghuo.R;
import cn.obritor.shangshengxinghuo.common.App;
import cn.obritor.shangshengxinghuo.common.quest.BaseQuestStart;
import cn.obritor.shangshengxinghuo.common.util.Tool;
import cn.obritor.shangshengxinghuo.user.mode.SelectTypeInfo;
import cn.obritor.shangshengxinghuo.user.mode.UserBalance;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sunrun.sunrunframwork.bean.BaseBean;
import com.sunrun.sunrunframwork.uiutils.UIUtils;
import com.sunrun.sunrunframwork.utils.Utils;

import java.util.Arrays;
import java.util.List;

public class ConsumeStarActivity extends LBaseActivity {
    /**
     * Password field taken from the dialog in pay; it is read when the listener passed to
     * Tool.showPasswordDialog fires, not when the dialog opens.
     */
    EditText editPwd;
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    int index;
    /**
     * payMoney holds the amount from the "amount" extra; passMoney stays "0" until request 84
     * succeeds, so until then needPwd compares against zero.
     */
    String payMoney = "0", passMoney = "0",shopId;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private BaseQuickAdapter mAdapter;
    UserInfo userInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_type);
        userInfo = getSession().getObject(Config.getLoginInfo().getId(), UserInfo.class);

        index = getIntent().getIntExtra("index", -1);
        payMoney = getIntent().getStringExtra("amount");
        shopId = getIntent().getStringExtra("shop_id");
        // The title bar keeps its layout title unless a "title" extra is supplied.
        if(getIntent().hasExtra("title"))
        titleBar.setTitle( getIntent().getStringExtra("title"));
        initRecyclerView();

        UIUtils.showLoadDialog(that, "加载中..");
        BaseQuestStart.getUserBalance(this);
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(
                new LinearLayoutManager(this));  //设置布局管理器

        mRecyclerView.addItemDecoration(
                new RecyclerViewDivider(this,
                        LinearLayoutManager.VERTICAL,
                        R.drawable.divider_inner_drawable_nopadding));   //设置分割线
    }

    public void pay(String typeId) {
        // When needPwd is true the request waits for the dialog; otherwise it is sent at once with
        // a null password.
        if(needPwd()){
            editPwd=(EditText) Tool.showPasswordDialog(this, new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    UIUtils.showLoadDialog(that, "提交中..");
                    BaseQuestStart.consumeDiscount(that, typeId,shopId,payMoney, editPwd.getText().toString());

                }
            }, null).findViewById(R.id.edit_password);


        }else {
            UIUtils.showLoadDialog(that, "提交中..");
            BaseQuestStart.consumeDiscount(this, typeId,shopId, payMoney, null);
        }
    }

    void setData(List<SelectTypeInfo> list) {
        mRecyclerView.setAdapter(mAdapter = new BaseQuickAdapter<SelectTypeInfo, BaseViewHolder>(R.layout.item_consume_star_, list) {
            @Override
            protected void convert(BaseViewHolder helper, SelectTypeInfo item) {
                helper.setText(R.id.text, item.getTitle());
                helper.setText(R.id.txtValue, item.getDesctipt());
            }
        });

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<SelectTypeInfo> data = mAdapter.getData();


                // The clicked entry's id ("1" or "2", as built in request 84's handler) selects
                // which balance pays.
                pay(data.get(position).getId() );

            }
        });
    }

    @Override
    public void nofityUpdate(int requestCode, BaseBean bean) {
        switch (requestCode) {
            case 85:

                if (bean.status == 1) {

                    finish();
                    App.getInstance().closeActivitys(ConsumeActivity.class);
                    // Same bookkeeping as in ConsumeActivity: the paid amount is added to the
                    // cached consumption and saved with two decimals under the login id.
                    float useMoney = Utils.valueOf(  userInfo.getConsumption(),0F);
                    float consuMoney = Utils.valueOf(  payMoney,0F);
                    userInfo.setConsumption(String.format("%.2f",useMoney+consuMoney));
                    getSession().put(Config.getLoginInfo().getId(),userInfo);

                    Intent intent=new Intent(that,ConsumeResultActivity.class);
                    intent.putExtra("money", userInfo.getUsableMoney());
                    startActivity(intent);

                } else {
                    UIUtils.shortM(bean);
                }
                break;

            case 84:

                // A failed balance reply shows no message and leaves the list without an adapter,
                // so no option can be tapped.
                if (bean.status == 1) {

                    UserBalance data = (UserBalance) bean.Data();

                    // passMoney becomes the value of getIs_password, which needPwd uses as the
                    // threshold for the amount.
                    passMoney = data.getIs_password();
                    List<SelectTypeInfo> list = Arrays.asList(new SelectTypeInfo("1", "主动星火", String.format("可用%s", data.getBalance())), new SelectTypeInfo("2", "推广星火", String.format("可用%s", data.getPass_balance())));

                    setData(list);


                }
                break;
        }
        super.nofityUpdate(requestCode, bean);
    }

    boolean needPwd() {
        // Both values are cut to whole numbers before comparing: amount "120.8" becomes 120 and
        // threshold "100" becomes 100, so 120 > 100 asks for a password, while "100.9" against
        // "100" does not.
        int money = (int) Utils.valueOf(payMoney, 0F);
        int pass = (int) Utils.valueOf(passMoney, 0F);


        return money > pass;
    }

    private List<SelectTypeInfo> getSelectList() {
        return Arrays.asList(new SelectTypeInfo("1", "主动星火", "可用0"), new SelectTypeInfo("2", "推广星火", "可用0"));
    }
}
