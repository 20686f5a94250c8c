package cn.obritor.commonui.widget.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.sunrun.sunrunframwork.bean.BaseBean;
import com.sunrun.sunrunframwork.http.NAction;
import com.sunrun.sunrunframwork.http.NetRequestHandler;
import com.sunrun.sunrunframwork.http.NetServer;
import com.sunrun.sunrunframwork.http.cache.Session;
import com.sunrun.sunrunframwork.uibase.BaseFragment;
import com.sunrun.sunrunframwork.uiutils.UIUtils;

/**
 * Base of every fragment. Inflates getLayoutRes() and binds it with ButterKnife, handles its own
 * requests like LBaseActivity, and calls onVisible() each time it comes into the user's view:
 * on resume while shown, when a pager makes it the current page, and when it is shown again
 * after being hidden.
 */
public abstract class LBaseFragment extends BaseFragment implements NetRequestHandler {

    /**
     * The host activity, set when the fragment is attached.
     */
    protected LBaseActivity that;

    public abstract int getLayoutRes();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        that = (LBaseActivity) context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutRes(), container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint() && !isHidden()) {
            onVisible();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isResumed() && !isHidden()) {
            onVisible();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && isResumed() && getUserVisibleHint()) {
            onVisible();
        }
    }

    /**
     * Called each time the fragment becomes visible to the user.
     */
    public void onVisible() {
    }

    public Session getSession() {
        return Session.get(getContext());
    }

    @Override
    public void requestAsynGet(NAction action) {
        NetServer.request(this, action, false);
    }

    @Override
    public void requestAsynPost(NAction action) {
        NetServer.request(this, action, true);
    }

    @Override
    public void nofityUpdate(int requestCode, BaseBean bean) {
        UIUtils.cancelLoadDialog();
    }

    @Override
    public void loadFaild(int requestCode, BaseBean bean) {
        UIUtils.cancelLoadDialog();
        if (bean != null && bean.msg != null) {
            UIUtils.shortM(bean.msg);
        }
    }
}
