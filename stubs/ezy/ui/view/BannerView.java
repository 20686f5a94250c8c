// Stand-in for the ezy BannerView library (ezy.ui.view.BannerView): a paging banner, on the pager,
// dots and turning of the CustomBanner stand-in.
package ezy.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.donkingliang.banner.CustomBanner;

import java.util.List;

/**
 * Pages built by a ViewFactory from a data list. With setIsAuto(true), start() moves to the next
 * page every 5 s.
 */
public class BannerView<T> extends CustomBanner<T> {

    public interface ViewFactory<T> {
        View create(T item, int position, ViewGroup container);
    }

    private static final long INTERVAL = 5000;
    private ViewFactory<T> factory;
    private boolean auto;

    public BannerView(Context context) {
        super(context);
    }

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewFactory(ViewFactory<T> factory) {
        this.factory = factory;
    }

    public void setDataList(List<T> list) {
        setPages(new ViewCreator<T>() {
            @Override
            public View createView(Context context, int position) {
                return new FrameLayout(context);
            }

            @Override
            public void updateUI(Context context, View view, int position, T item) {
                FrameLayout page = (FrameLayout) view;
                page.removeAllViews();
                page.addView(factory.create(item, position, page));
            }
        }, list);
    }

    public void setIsAuto(boolean auto) {
        this.auto = auto;
    }

    public void start() {
        if (auto) {
            startTurning(INTERVAL);
        }
    }
}
