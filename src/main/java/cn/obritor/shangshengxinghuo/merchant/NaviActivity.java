package cn.obritor.shangshengxinghuo.merchant;

import android.location.Location;
import android.os.Bundle;
import android.widget.TextView;

import cn.obritor.commonui.widget.base.LBaseActivity;
import cn.obritor.shangshengxinghuo.R;

import java.util.Locale;

/**
 * 导航: the route between the four coordinates it is started with. The map and route drawing are
 * not rebuilt; the screen shows the start and end points and the straight-line distance.
 */
public class NaviActivity extends LBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_navi);
        double startLat = getIntent().getDoubleExtra("startLat", 0);
        double startLng = getIntent().getDoubleExtra("startLng", 0);
        double endLat = getIntent().getDoubleExtra("endLat", 0);
        double endLng = getIntent().getDoubleExtra("endLng", 0);

        ((TextView) findViewById(R.id.tv_start)).setText(String.format(Locale.CHINA, "起点：%.6f, %.6f", startLat, startLng));
        ((TextView) findViewById(R.id.tv_end)).setText(String.format(Locale.CHINA, "终点：%.6f, %.6f", endLat, endLng));
        ((TextView) findViewById(R.id.tv_distance)).setText("直线距离：" + formatDistance(distance(startLat, startLng, endLat, endLng)));
    }

    /**
     * Great-circle distance in metres.
     */
    static float distance(double startLat, double startLng, double endLat, double endLng) {
        float[] results = new float[1];
        Location.distanceBetween(startLat, startLng, endLat, endLng, results);
        return results[0];
    }

    /**
     * Metres below one kilometre, kilometres with two decimals from there on.
     */
    static String formatDistance(float meters) {
        if (meters < 1000) {
            return Math.round(meters) + "米";
        }
        return String.format(Locale.CHINA, "%.2f公里", meters / 1000f);
    }
}
