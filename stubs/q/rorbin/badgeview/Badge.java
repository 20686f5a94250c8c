// Stand-in for BadgeView (q.rorbin.badgeview): the chained badge settings.
package q.rorbin.badgeview;

import android.view.View;

/** A number badge drawn over a target view; every setter returns the badge for chaining. */
public interface Badge {
    Badge setBadgeNumber(int number);

    Badge setExactMode(boolean exact);

    Badge setShowShadow(boolean showShadow);

    Badge setBadgeGravity(int gravity);

    Badge setGravityOffset(float offsetX, float offsetY, boolean isDpValue);

    Badge setBadgePadding(float padding, boolean isDpValue);

    Badge setBadgeTextSize(float size, boolean isSpValue);

    Badge bindTarget(View target);
}
