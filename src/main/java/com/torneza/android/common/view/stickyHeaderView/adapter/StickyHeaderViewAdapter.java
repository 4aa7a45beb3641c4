/*
 * When attached to a RecyclerView the adapter adds its own item decoration, and it removes that
 * decoration on detach. On every frame the decoration walks back from the first visible row to the
 * nearest sticky row. It finds the binder for that row's layout, reuses or creates a holder for
 * that layout, and binds, measures and lays it out off-screen. It then paints the holder onto the
 * canvas above the list, shifted up when the next sticky row reaches it.
 */
package com.torneza.android.common.view.stickyHeaderView.adapter;

import android.graphics.Canvas;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over {@link DataBean} rows. Subclasses create and bind the rows; this class
 * keeps the data and pins the nearest row above the first visible one whose
 * {@link DataBean#shouldSticky()} is true at the top of the list, drawn by the {@link ViewBinder}
 * registered for its layout.
 */
public abstract class StickyHeaderViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The adapter's own copy of the rows, which setData replaces; getData hands out this live
     * list.
     */
    protected List<DataBean> data;
    /**
     * Keyed by the layout id each binder reports, so registering a second binder for the same
     * layout replaces the first.
     */
    private final SparseArray<ViewBinder> binders = new SparseArray<>();
    /**
     * One holder per header layout, created on first use and reused on every frame; these views
     * are only painted and are never added to the list.
     */
    private final SparseArray<RecyclerView.ViewHolder> headerHolders = new SparseArray<>();

    public StickyHeaderViewAdapter(List<? extends DataBean> data) {
        // The rows are copied, so later changes to the caller's list do not reach the adapter.
        this.data = new ArrayList<>(data);
    }

    /** Registers the binder of one layout; returns this adapter so calls can be chained. */
    public StickyHeaderViewAdapter registerViewBinder(ViewBinder binder) {
        binders.put(binder.getItemLayoutId(this), binder);
        return this;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<? extends DataBean> data) {
        this.data = new ArrayList<>(data);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
    }

    private final RecyclerView.ItemDecoration stickyDecoration = new RecyclerView.ItemDecoration() {
        @Override
        public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
            drawStickyHeader(c, parent);
        }
    };

    @Override
    public void onAttachedToRecyclerView(final RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The decoration is added to each RecyclerView this adapter is attached to.
        recyclerView.addItemDecoration(stickyDecoration);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        recyclerView.removeItemDecoration(stickyDecoration);
    }

    private void drawStickyHeader(Canvas canvas, RecyclerView parent) {
        // Only linear layouts report a first visible position, and an empty list has nothing to
        // pin.
        if (!(parent.getLayoutManager() instanceof LinearLayoutManager) || parent.getChildCount() == 0) {
            return;
        }
        // An empty list is filtered out above, so this is normally a real row; a first position
        // past the data starts the walk at the last row instead, e.g. first 12 with 10 rows starts
        // at 9.
        int first = ((LinearLayoutManager) parent.getLayoutManager()).findFirstVisibleItemPosition();
        int headerPosition = -1;
        for (int i = Math.min(first, data.size() - 1); i >= 0; i--) {
            DataBean bean = data.get(i);
            if (bean != null && bean.shouldSticky()) {
                headerPosition = i;
                break;
            }
        }
        // No sticky row at or above the first visible one means nothing is pinned.
        if (headerPosition < 0) {
            return;
        }
        DataBean header = data.get(headerPosition);
        int layoutId = header.getItemLayoutId(this);
        ViewBinder binder = binders.get(layoutId);
        // A sticky row whose layout has no registered binder is not drawn.
        if (binder == null) {
            return;
        }
        RecyclerView.ViewHolder holder = headerHolders.get(layoutId);
        if (holder == null) {
            // The view is inflated against the parent to get its layout params but is not attached
            // to it.
            View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
            holder = binder.createViewHolder(view);
            headerHolders.put(layoutId, holder);
        }
        // The header is bound again on every frame, so it always shows the current data of its
        // row.
        binder.bindViewHolder(this, holder, headerPosition, header);
        View view = holder.itemView;
        int width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
        // The width is fixed to the list's inner width; the height is left unspecified so the
        // header takes its own natural height.
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // The header is laid out at the origin; its position on screen comes only from the canvas
        // translation below.
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        // The next sticky row pushes the pinned one up as it reaches it.
        int offset = 0;
        // Example: with a header 100px tall and the next sticky row's top at 60, the offset is
        // -40, so the header's bottom meets that row; a row whose top is at 0 or above does not
        // push.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int pos = parent.getChildAdapterPosition(child);
            if (pos > headerPosition && pos < data.size() && data.get(pos) != null && data.get(pos).shouldSticky()
                    && child.getTop() < view.getMeasuredHeight() && child.getTop() > 0) {
                offset = child.getTop() - view.getMeasuredHeight();
                break;
            }
        }
        // Save and restore keep the translation from affecting any drawing that follows.
        canvas.save();
        // Only the left padding is applied, so the header sits at the list's top edge whatever its
        // top padding.
        canvas.translate(parent.getPaddingLeft(), offset);
        view.draw(canvas);
        canvas.restore();
    }
}
