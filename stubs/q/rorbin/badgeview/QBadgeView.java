// Stand-in for BadgeView (q.rorbin.badgeview): draws a number badge over another view.
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

/**
 * A small red badge with a white number. bindTarget adds this view to the overlay of the
 * target's parent (the layout is not changed) and keeps it at the target's corner chosen by the
 * gravity, moved inwards by the gravity offset. 0 hides the badge, a negative number shows a dot,
 * and outside exact mode numbers above 99 read "99+".
 */
public class QBadgeView extends View implements Badge {

    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    private View target;
    private ViewGroup host;
    private int number;
    private boolean exactMode;
    private boolean showShadow = true;
    private int gravity = Gravity.END | Gravity.TOP;
    private float offsetX;
    private float offsetY;
    private float padding;

    private final OnLayoutChangeListener relayout = new OnLayoutChangeListener() {
        @Override
        public void onLayoutChange(View v, int l, int t, int r, int b, int ol, int ot, int or, int ob) {
            place();
        }
    };

    public QBadgeView(Context context) {
        super(context);
        backgroundPaint.setColor(0xFFE84E40);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, getResources().getDisplayMetrics()));
        offsetX = dp(1);
        offsetY = dp(1);
        padding = dp(5);
    }

    @Override
    public Badge bindTarget(final View targetView) {
        if (target != null) {
            target.removeOnLayoutChangeListener(relayout);
        }
        if (host != null) {
            host.getOverlay().remove(this);
            host = null;
        }
        target = targetView;
        if (target == null) {
            return this;
        }
        target.addOnLayoutChangeListener(relayout);
        // In this stub a target that has no parent ViewGroup yet gets its badge later, once the
        // target is attached to a window; the BadgeView library instead throws an
        // IllegalStateException for such a target.
        if (target.getParent() instanceof ViewGroup) {
            attachToHost();
        } else {
            target.addOnAttachStateChangeListener(new OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    v.removeOnAttachStateChangeListener(this);
                    if (v == target && host == null && v.getParent() instanceof ViewGroup) {
                        attachToHost();
                    }
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
        }
        return this;
    }

    private void attachToHost() {
        host = (ViewGroup) target.getParent();
        host.getOverlay().add(this);
        place();
    }

    @Override
    public Badge setBadgeNumber(int number) {
        this.number = number;
        place();
        return this;
    }

    @Override
    public Badge setExactMode(boolean exact) {
        exactMode = exact;
        place();
        return this;
    }

    @Override
    public Badge setShowShadow(boolean showShadow) {
        this.showShadow = showShadow;
        if (showShadow) {
            backgroundPaint.setShadowLayer(dp(1), 0, dp(1), 0x55000000);
        } else {
            backgroundPaint.clearShadowLayer();
        }
        invalidate();
        return this;
    }

    @Override
    public Badge setBadgeGravity(int gravity) {
        this.gravity = gravity;
        place();
        return this;
    }

    @Override
    public Badge setGravityOffset(float offsetX, float offsetY, boolean isDpValue) {
        this.offsetX = isDpValue ? dp(offsetX) : offsetX;
        this.offsetY = isDpValue ? dp(offsetY) : offsetY;
        place();
        return this;
    }

    @Override
    public Badge setBadgePadding(float padding, boolean isDpValue) {
        this.padding = isDpValue ? dp(padding) : padding;
        place();
        return this;
    }

    @Override
    public Badge setBadgeTextSize(float size, boolean isSpValue) {
        textPaint.setTextSize(isSpValue
                ? TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics())
                : size);
        place();
        return this;
    }

    private String text() {
        if (number <= 0) {
            return "";
        }
        if (!exactMode && number > 99) {
            return "99+";
        }
        return String.valueOf(number);
    }

    /** Lays this view out over the badge area, in the host's coordinates. */
    private void place() {
        if (target == null || host == null) {
            return;
        }
        if (number == 0) {
            setVisibility(GONE);
            invalidate();
            return;
        }
        setVisibility(VISIBLE);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float textHeight = fm.descent - fm.ascent;
        int height;
        int width;
        if (number < 0) {
            height = (int) Math.ceil(padding * 2);
            width = height;
        } else {
            height = (int) Math.ceil(textHeight + padding * 2);
            width = Math.max(height, (int) Math.ceil(textPaint.measureText(text()) + padding * 2));
        }
        float spread = showShadow ? dp(2) : 0;
        width += 2 * spread;
        height += 2 * spread;

        int horizontal = Gravity.getAbsoluteGravity(gravity, target.getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        int vertical = gravity & Gravity.VERTICAL_GRAVITY_MASK;
        float tLeft = target.getLeft() + target.getTranslationX();
        float tTop = target.getTop() + target.getTranslationY();
        float left;
        float top;
        if (horizontal == Gravity.LEFT) {
            left = tLeft + offsetX;
        } else if (horizontal == Gravity.CENTER_HORIZONTAL) {
            left = tLeft + (target.getWidth() - width) / 2f;
        } else {
            left = tLeft + target.getWidth() - width - offsetX;
        }
        if (vertical == Gravity.BOTTOM) {
            top = tTop + target.getHeight() - height - offsetY;
        } else if (vertical == Gravity.CENTER_VERTICAL) {
            top = tTop + (target.getHeight() - height) / 2f;
        } else {
            top = tTop + offsetY;
        }
        int l = Math.round(left);
        int t = Math.round(top);
        layout(l, t, l + width, t + height);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (number == 0) {
            return;
        }
        float spread = showShadow ? dp(2) : 0;
        rect.set(spread, spread, getWidth() - spread, getHeight() - spread);
        float radius = rect.height() / 2f;
        canvas.drawRoundRect(rect, radius, radius, backgroundPaint);
        if (number > 0) {
            Paint.FontMetrics fm = textPaint.getFontMetrics();
            float baseline = rect.centerY() - (fm.ascent + fm.descent) / 2f;
            canvas.drawText(text(), rect.centerX(), baseline, textPaint);
        }
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
