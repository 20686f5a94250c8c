/*
 * Lists the user's shipping addresses and lets one be picked and returned to the screen that
 * opened this one. The list is fetched again in every onResume as request 86, so addresses added
 * or edited in the editor appear on return; nofityUpdate then replaces the adapter data with the
 * response list. Tapping a row opens the editor with that address's id, and the add button opens
 * it with null. The select button inside a row ends this screen with the chosen address as its
 * result.
 */
package cn.obritor.shangshengxinghuo.user;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import cn.obritor.commonui.common.util.GetEmptyViewUtils;
import cn.obritor.commonui.widget.base.LBaseActivity;
import cn.obritor.commonui.widget.button.RoundButton;
import cn.obritor.shangshengxinghuo.R;
import cn.obritor.shangshengxinghuo.common.StartIntent;
import cn.obritor.shangshengxinghuo.common.quest.BaseQuestStart;
import cn.obritor.shangshengxinghuo.user.mode.AddressInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sunrun.sunrunframwork.bean.BaseBean;

import java.util.List;

public class IntegralAddressListActivity extends LBaseActivity {
    private RecyclerView mRecyclerView;
    private ShippingAddressListAdapter mAdapter;
    @BindView(R.id.btnAdd)
    RoundButton btnAdd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shipping_address_list);
        initRecyclerView();

    }

    @Override
    protected void onResume() {
        // Requested on each resume rather than once in onCreate, so that coming back from the
        // editor refreshes the list.
        BaseQuestStart.address_list(this);
        super.onResume();
    }

    private void initRecyclerView() {
        mRecyclerView = findViewById(R.id.lRecyclerView);

        mAdapter = new ShippingAddressListAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        // While the adapter holds no items, a placeholder icon and message are shown in place of
        // the list.
        GetEmptyViewUtils.bindEmptyView(this, mAdapter, R.drawable.ic_empty_address, "暂无收货地址", true);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the select button inside a row returns a result; taps elsewhere on the row
                // reach the item click listener below.
                if (view.getId() == R.id.btnSel) {
                    AddressInfo addressInfo = mAdapter.getData().get(position);
                    Intent intent = new Intent();
                    intent.putExtra("address", addressInfo);
                    // The caller reads the "address" extra, so the key must match on both sides.
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                AddressInfo addressInfo = mAdapter.getData().get(position);
                // The add button in onClick makes the same call with null instead of an id.
                StartIntent.startIntegralEditAddressActivity(that, addressInfo.getId());
            }
        });

    }

    @Override
    public void nofityUpdate(int requestCode, BaseBean bean) {
        switch (requestCode) {
            case 86:
                // Unchecked cast: for request 86, Data() is expected to hold the parsed list of
                // AddressInfo. setNewData replaces rather than appends, so each refresh shows
                // exactly the latest list.
                List<AddressInfo> data = (List<AddressInfo>) bean.Data();
                mAdapter.setNewData(data);
        }
        super.nofityUpdate(requestCode, bean);
    }

    @OnClick(R.id.btnAdd)
    public void onClick() {
        StartIntent.startIntegralEditAddressActivity(this, null);
    }

    static class ShippingAddressListAdapter extends BaseQuickAdapter<AddressInfo, BaseViewHolder> {

        public ShippingAddressListAdapter() {
            super(R.layout.item_shipping_address);
        }
        @Override
        protected void convert(BaseViewHolder helper, AddressInfo item) {
            // Registering btnSel as a child click view is what makes onItemChildClick fire for
            // that button.
            helper.addOnClickListener(R.id.btnSel);
            helper.setText(R.id.txtName,item.getFull_name());
            helper.setText(R.id.txtPhone,item.getMobile());
            helper.setText(R.id.txtAddress,item.getAddress());
        }
    }
}
