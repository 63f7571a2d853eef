/*
 * Lays the adapter's rows out left to right in one strip of fixed height, offset by a scroll
 * position that drags change. Every layout pass throws away the old children and asks the adapter
 * for a fresh view per row, so a child's index always equals its adapter position, which the tap
 * handler relies on. Data changes and a new adapter reset the scroll to the start. Dividers are
 * drawn into the gaps that layout leaves between rows.
 */
package com.pelvotro.keyboardforiphone13.common;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/**
 * The suggestion strip: the adapter's rows side by side, scrolled by dragging, with a divider
 * between them; a tap hands the row to the item click listener.
 */
public class HorizontalListView extends AdapterView<ListAdapter> {
    private ListAdapter adapter;
    private Drawable divider;
    private int dividerWidth;
    /**
     * How far the content is shifted left, in pixels. It ranges from 0 up to the content width
     * minus the view width.
     */
    private int scrollX;
    private final GestureDetector gestures;
    /**
     * Registered with whichever adapter is current, so that adapter's changes relayout the strip
     * from its start.
     */
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            scrollX = 0;
            requestLayout();
        }

        @Override
        public void onInvalidated() {
            onChanged();
        }
    };

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Claims the down event so that the detector receives the moves and the lift that
                // follow.
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                // dx is positive when the finger moves left, which scrolls the content toward its
                // end.
                scrollBy((int) dx);
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                for (int i = 0; i < getChildCount(); i++) {
                    View child = getChildAt(i);
                    // Hit test by x alone, because every row spans the full height.
                    if (e.getX() >= child.getLeft() && e.getX() < child.getRight()) {
                        // Passes i as the position, which is valid because onLayout adds one child
                        // per adapter row, in order.
                        performItemClick(child, i, adapter.getItemId(i));
                        return true;
                    }
                }
                return false;
            }
        });
    }

    public void setDivider(Drawable divider) {
        this.divider = divider;
        invalidate();
    }

    public void setDividerWidth(int width) {
        dividerWidth = width;
        requestLayout();
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // Unregisters from the old adapter so its changes stop driving this view.
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        scrollX = 0;
        requestLayout();
    }

    @Override
    public View getSelectedView() {
        return null;
    }

    @Override
    public void setSelection(int position) {
    }

    private void scrollBy(int dx) {
        // The last child's right edge is shifted by -scrollX, so adding scrollX back gives the
        // full content width; the width is zero when there are no children.
        int content = getChildCount() == 0 ? 0 : getChildAt(getChildCount() - 1).getRight() + scrollX;
        // Example: content 600 and width 400 allow 0..200, so scrollX 150 with dx 80 stops at 200.
        // Content narrower than the view keeps scrollX at 0.
        scrollX = Math.max(0, Math.min(scrollX + dx, Math.max(0, content - getWidth())));
        requestLayout();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Rows are rebuilt on every pass with no view reuse, which is why getView always gets null
        // as its convertView.
        removeAllViewsInLayout();
        if (adapter == null) {
            return;
        }
        int x = -scrollX;
        int height = bottom - top;
        for (int i = 0; i < adapter.getCount(); i++) {
            View child = adapter.getView(i, null, this);
            LayoutParams params = child.getLayoutParams();
            if (params == null) {
                // A row without params takes its own width and the strip's height.
                params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            }
            addViewInLayout(child, i, params, true);
            // An unspecified width lets each row take its natural width, while the height is
            // forced to match the strip's.
            child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            child.layout(x, 0, x + child.getMeasuredWidth(), height);
            // Leaves a gap of dividerWidth after each row, which is the space dispatchDraw paints.
            x += child.getMeasuredWidth() + dividerWidth;
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (divider == null || dividerWidth == 0) {
            return;
        }
        // Stops before the last child, so dividers appear only between rows and never after the
        // last one.
        for (int i = 0; i < getChildCount() - 1; i++) {
            int l = getChildAt(i).getRight();
            divider.setBounds(l, 0, l + dividerWidth, getHeight());
            divider.draw(canvas);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Falls back to the base handling only when the detector does not consume the event.
        return gestures.onTouchEvent(event) || super.onTouchEvent(event);
    }
}
