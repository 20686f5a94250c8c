/*
 * Shows a single-choice list of SelectTypeInfo taken from the session under "list". The "index"
 * extra marks the current row, and an optional "title" extra sets the title bar. Tapping a row
 * returns its id, title and position with RESULT_OK and closes the screen.
 */
package cn.obritor.commonui.user;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.obritor.commonui.R;
import cn.obritor.commonui.user.mode.SelectTypeInfo;
import cn.obritor.commonui.widget.base.LBaseActivity;
import cn.obritor.commonui.widget.recyclerview.RecyclerViewDivider;
import cn.obritor.commonui.widget.titlebar.TitleBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class SelectTypeActivity extends LBaseActivity {

    private BaseQuickAdapter mAdapter;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    /**
     * Row to highlight; the default of -1 highlights nothing because layout positions start at 0.
     */
    int index;
    @BindView(R.id.title_bar)
    TitleBar titleBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_type);
        index = getIntent().getIntExtra("index", -1);
        if (getIntent().hasExtra("title")) {
            titleBar.setTitle(getIntent().getStringExtra("title"));
        }

        ButterKnife.bind(this);
        initRecyclerView();
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new RecyclerViewDivider(this, LinearLayoutManager.VERTICAL, R.drawable.divider_inner_drawable_nopadding));
        mAdapter = new BaseQuickAdapter<SelectTypeInfo, BaseViewHolder>(R.layout.item_select_type, getSelectList()) {
            @Override
            protected void convert(BaseViewHolder helper, SelectTypeInfo item) {
                helper.setText(R.id.text, item.getTitle());
                // The highlight follows index, not the items' check flags. The flags set on tap
                // are never read when rows are drawn.
                helper.setVisible(R.id.imgSelect, index == helper.getLayoutPosition());
                // The selected row gets darker text (#222222) and the others lighter text
                // (#777777).
                helper.setTextColor(R.id.text, index == helper.getLayoutPosition() ? Color.parseColor("#222222") : Color.parseColor("#777777"));
            }
        };
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<SelectTypeInfo> data = mAdapter.getData();
                for (SelectTypeInfo i : data) {
                    i.setCheck(false);
                }
                // Clears every flag first so that exactly one item stays checked.
                data.get(position).setCheck(true);
                mAdapter.notifyDataSetChanged();
                Intent intent = new Intent();
                intent.putExtra("id", data.get(position).getId());
                intent.putExtra("title", data.get(position).getTitle());
                // Returning the position lets the caller pass it back as "index" next time so the
                // same row is highlighted.
                intent.putExtra("index", position);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    private List<SelectTypeInfo> getSelectList() {
        // The anonymous TypeToken subclass keeps the generic element type, so the stored list
        // comes back as SelectTypeInfo objects.
        return getSession().getBean("list", new TypeToken<List<SelectTypeInfo>>() {
        });
    }

}
