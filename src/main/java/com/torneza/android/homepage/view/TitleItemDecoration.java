/*
 * Marks where groups start in a city list by comparing each row's suspension tag with the tag of
 * the row above. getItemOffsets reserves titleHeight pixels above each group start, and onDraw
 * paints a grey strip with the tag in that space. Both go through isGroupStart on the same data
 * list, so they agree on which rows start a group. When the list changes, call setData before the
 * rows are laid out and drawn again.
 */
package com.torneza.android.homepage.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.torneza.android.R;
import com.torneza.android.homepage.model.CityBean;
import com.torneza.middlewarelibrary.util.DensityUtil;
import com.torneza.middlewarelibrary.util.UIUtils;

import java.util.List;

/**
 * Draws the title of each group of the city list (its suspension tag: the located city, the hot
 * cities, an index letter) in a strip above the group's first row.
 */
public class TitleItemDecoration extends RecyclerView.ItemDecoration {
    private List<CityBean> data;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * 30dp converted to pixels once, in the constructor; the text size is 14dp.
     */
    private final int titleHeight;

    public TitleItemDecoration(Context context, List<CityBean> list) {
        data = list;
        titleHeight = DensityUtil.dpToPx(context, 30);
        paint.setTextSize(DensityUtil.dpToPx(context, 14));
    }

    public void setData(List<CityBean> data) {
        this.data = data;
    }

    /** Whether the row at position starts a group: the first row, or a tag other than the row's above it. */
    private boolean isGroupStart(int position) {
        // A null list, an out-of-range position (such as -1, which getChildAdapterPosition returns
        // for a view with no adapter position) or an empty tag gives no title.
        if (data == null || position < 0 || position >= data.size() || TextUtils.isEmpty(data.get(position).getSuspensionTag())) {
            return false;
        }
        // For example, with tags A, A, B: position 0 starts a group as the first row, position 1
        // does not, and position 2 does because B differs from A.
        return position == 0 || !data.get(position).getSuspensionTag().equals(data.get(position - 1).getSuspensionTag());
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // The layout position matches the data list only while no adapter update is pending.
            int position = ((RecyclerView.LayoutParams) child.getLayoutParams()).getViewLayoutPosition();
            if (isGroupStart(position)) {
                // The strip sits just above the child's top margin, in the space getItemOffsets
                // added, running from bottom - titleHeight to bottom.
                int bottom = child.getTop() - ((RecyclerView.LayoutParams) child.getLayoutParams()).topMargin;
                paint.setColor(UIUtils.getColor(R.color.bg_color_f5f5f5));
                c.drawRect(left, bottom - titleHeight, right, bottom, paint);
                paint.setColor(UIUtils.getColor(R.color.black_666666));
                Paint.FontMetrics metrics = paint.getFontMetrics();
                // Centers the text vertically in the strip. Ascent is negative, so subtracting
                // half of ascent + descent from the strip's middle centers the glyphs. For
                // example, middle 100, ascent -13 and descent 3 give a baseline of 105.
                float baseline = bottom - titleHeight / 2f - (metrics.ascent + metrics.descent) / 2;
                // The text starts half a title height in from the left padding.
                c.drawText(data.get(position).getSuspensionTag(), left + titleHeight / 2f, baseline, paint);
            }
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Uses the adapter position, while onDraw uses the layout position; the two differ only
        // while adapter changes are pending.
        outRect.set(0, isGroupStart(parent.getChildAdapterPosition(view)) ? titleHeight : 0, 0, 0);
    }
}
