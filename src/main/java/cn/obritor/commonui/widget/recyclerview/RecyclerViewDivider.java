/*
 * Two callbacks share one rule: every item except the adapter's last one gets a gap of `size`
 * pixels after it, and nothing else does. getItemOffsets reserves the gap during layout, and
 * onDraw paints the drawable into that same gap for each attached child. Any orientation value
 * other than LinearLayoutManager.VERTICAL is treated as horizontal.
 */
package cn.obritor.commonui.widget.recyclerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws a drawable between the items of a list (not after the last one). VERTICAL puts it under
 * each item, HORIZONTAL to the right of each item. The drawable's intrinsic height (width when
 * horizontal) is the divider size, at least 1px.
 */
public class RecyclerViewDivider extends RecyclerView.ItemDecoration {
    private final Drawable divider;
    private final int orientation;
    private final int size;

    public RecyclerViewDivider(Context context, int orientation, int drawableRes) {
        this.orientation = orientation;
        this.divider = ContextCompat.getDrawable(context, drawableRes);
        // A drawable with no intrinsic size (for example a plain color) reports -1 here, so the
        // max below turns it into a 1px divider.
        int s = orientation == LinearLayoutManager.VERTICAL ? divider.getIntrinsicHeight() : divider.getIntrinsicWidth();
        this.size = Math.max(1, s);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // NO_POSITION comes back for a view whose adapter position is not known, such as one being
        // removed; it gets no gap.
        int position = parent.getChildAdapterPosition(view);
        int count = state.getItemCount();
        // With 5 items, count - 1 is 4, so positions 0 to 3 get a gap and position 4 gets none.
        // This check must match the one in onDraw, or a divider is drawn where no space was
        // reserved.
        if (position == RecyclerView.NO_POSITION || position >= count - 1) {
            outRect.set(0, 0, 0, 0);
        } else if (orientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, size);
        } else {
            outRect.set(0, 0, size, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int count = state.getItemCount();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || position >= count - 1)
                continue;
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation == LinearLayoutManager.VERTICAL) {
                // The gap starts after the child's bottom margin. The translation is added so the
                // divider follows the item while it animates.
                int top = child.getBottom() + lp.bottomMargin + Math.round(child.getTranslationY());
                // The divider spans the list's width inside its left and right padding.
                divider.setBounds(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + size);
            } else {
                int left = child.getRight() + lp.rightMargin + Math.round(child.getTranslationX());
                divider.setBounds(left, parent.getPaddingTop(), left + size, parent.getHeight() - parent.getPaddingBottom());
            }
            divider.draw(c);
        }
    }
}
