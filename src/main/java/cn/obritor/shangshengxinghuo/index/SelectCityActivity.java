/*
 * Lets the user pick a city, either from a list or from the city found by a one-shot location fix.
 * onCreate requests the full city list, starts locating, and wires search, refresh and the
 * current-city label. Every reply comes back through nofityUpdate, which fills the list, swaps in
 * search results or shows the located city. Choosing a city posts a "refresh_address" MessageEvent
 * on the default EventBus and stores its id in ACache under "default_city", so other screens can
 * pick up the choice.
 */
package cn.obritor.shangshengxinghuo.index;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.obritor.commonui.widget.base.LBaseActivity;
import cn.obritor.commonui.widget.emptyview.EmptyView;
import cn.obritor.commonui.widget.recyclerview.RecyclerViewDivider;
import cn.obritor.shangshengxinghuo.R;
import cn.obritor.shangshengxinghuo.common.model.MessageEvent;
import cn.obritor.shangshengxinghuo.common.quest.BaseQuestStart;
import cn.obritor.shangshengxinghuo.common.util.LocationUtil;
import cn.obritor.shangshengxinghuo.index.model.CityInfo;
import cn.obritor.shangshengxinghuo.index.model.DefaultAddressInfo;

import com.amap.api.location.AMapLocation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sunrun.sunrunframwork.bean.BaseBean;
import com.sunrun.sunrunframwork.http.cache.ACache;
import com.sunrun.sunrunframwork.uiutils.UIUtils;
import com.sunrun.sunrunframwork.utils.InputMethodUtil;
import com.sunrun.sunrunframwork.view.ToastFactory;

import de.greenrobot.event.EventBus;

import java.util.List;

public class SelectCityActivity extends LBaseActivity {

    @BindView(R.id.editSearchKey)
    EditText editSearchKey;
    @BindView(R.id.txtCurrentLocationCity)
    TextView txtCurrentLocationCity;
    @BindView(R.id.btnRefresh)
    TextView btnRefresh;
    @BindView(R.id.cityRecyclerView)
    RecyclerView cityRecyclerView;

    /**
     * Backs the adapter rows; the same object is handed to the adapter, so click positions index
     * it directly.
     */
    private List<CityInfo> cityList;
    /**
     * Null until the first list or search reply arrives; nofityUpdate uses this to decide between
     * building the list and swapping its data.
     */
    private BaseQuickAdapter mAdapter;
    /**
     * Set only in nofityUpdate's code-6 branch; while null, tapping the current-city label is
     * ignored.
     */
    private DefaultAddressInfo defaultAddressInfo;

    @Override
    protected boolean isStatusContentDark() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_select_city);
        ButterKnife.bind(this);

        BaseQuestStart.getCityList(that, "0");

        editSearchKey.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action sends a query; returning false leaves the editor's
                // default handling of the key in place.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    UIUtils.showLoadDialog(that);
                    BaseQuestStart.searchCity(that, editSearchKey.getText().toString());
                }
                return false;
            }
        });

        // Locating starts right away, and btnRefresh repeats the same one-shot request whenever
        // tapped.
        getAddress();

        btnRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getAddress();
            }
        });

        txtCurrentLocationCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (defaultAddressInfo == null) {
                    return;
                }
                MessageEvent messageEvent = new MessageEvent();
                messageEvent.setType("refresh_address");
                messageEvent.setContent(defaultAddressInfo.getTitle());
                messageEvent.setId(defaultAddressInfo.getId());
                // Same event type and cache key as a list pick, so receivers treat both choices
                // alike.
                EventBus.getDefault().post(messageEvent);
                ACache.get(that).put("default_city", defaultAddressInfo.getId());
                finish();
            }
        });
    }


    /**
     * Creates a new LocationUtil on each call and asks for a single fix; the callback turns the
     * city name into a request instead of showing it directly, so the label changes only when the
     * reply reaches nofityUpdate.
     */
    private void getAddress() {
        LocationUtil locationUtil = new LocationUtil(this);
        locationUtil.initOnceLocation(new LocationUtil.LocationChange() {
            @Override
            public void locationChanged(AMapLocation amapLocation) {
                // A null location sends no request and shows the failure text.
                if (amapLocation != null) {
                    String cityName = amapLocation.getCity();
                    BaseQuestStart.getDefaultAddress(that, cityName);
                } else {
                    txtCurrentLocationCity.setText("定位失败");
                }
                super.locationChanged(amapLocation);
            }
        });
        locationUtil.getLocation(true);
    }

    @Override
    public void nofityUpdate(int requestCode, BaseBean bean) {
        if (requestCode == 7) {
            // A search reply (68) that came first has built the list from its results; they stay.
            if (bean.status > 0 && mAdapter == null) {
                cityList = (List<CityInfo>) bean.Data();
                initCitySelector();
            }
        } else if (requestCode == 8) {
            if (bean.status > 0) {
                // On success the reply's data is shown as toast text and the screen closes.
                ToastFactory.getToast(that, bean.Data().toString());
                finish();
            }
        } else if (requestCode == 68) {
            if (bean.status > 0) {
                cityList = (List<CityInfo>) bean.Data();
                // The first reply of either kind creates the adapter; after that only its data is
                // swapped, keeping the single divider and the click listener.
                if (mAdapter == null) initCitySelector();
                else mAdapter.setNewData(cityList);
            }
            // Runs whatever the status, so the keyboard closes even when a search fails.
            InputMethodUtil.HideKeyboard(that);
        } else if (requestCode == 6) {
            if (bean.status > 0) {
                // A successful reply without data is treated as a failure, the same as a failed
                // status.
                if (bean.Data() != null) {
                    defaultAddressInfo = (DefaultAddressInfo) bean.Data();
                    txtCurrentLocationCity.setText(defaultAddressInfo.getTitle());
                } else {
                    txtCurrentLocationCity.setText("定位失败");
                }
            } else {
                txtCurrentLocationCity.setText("定位失败");
            }
        }
        super.nofityUpdate(requestCode, bean);
    }


    /**
     * Runs once, guarded by the mAdapter null checks in nofityUpdate, so the divider decoration is
     * never added twice.
     */
    private void initCitySelector() {
        cityRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        cityRecyclerView.addItemDecoration(new RecyclerViewDivider(this, LinearLayoutManager.VERTICAL, R.drawable.divider_inner_drawable_nopadding));
        cityRecyclerView.setAdapter(mAdapter = new BaseQuickAdapter<CityInfo, BaseViewHolder>(R.layout.item_city, cityList) {
            @Override
            protected void convert(BaseViewHolder helper, CityInfo item) {
                helper.setText(R.id.txtCityName, item.getTitle());
            }
        });
        mAdapter.setEmptyView(EmptyView.EmptyView(SelectCityActivity.this,
                R.layout.item_empty_search, "抱歉,没有搜索到你要的结果!",
                R.drawable.icon_search_noresult).getView());
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Besides sending the area request, the pick is announced and cached at once,
                // without waiting for the reply; unlike the current-city tap, this click does not
                // close the screen itself.
                BaseQuestStart.setDefaultArea(that, cityList.get(position).getId());
                MessageEvent messageEvent = new MessageEvent();
                messageEvent.setType("refresh_address");
                messageEvent.setId(cityList.get(position).getId());
                messageEvent.setContent(cityList.get(position).getTitle());
                ACache.get(that).put("default_city", cityList.get(position).getId());
                EventBus.getDefault().post(messageEvent);
            }
        });
    }
}
