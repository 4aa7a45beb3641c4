/*
 * Lays out adapter views as a flow of tags, wrapping into rows and stopping after maxLines rows.
 * setAdapter accepts only the first adapter and registers an observer; each data change rebuilds
 * every child through refreshViews, which also attaches click listeners that report the position.
 * onMeasure and onLayout each walk the children with the same wrap rule: onMeasure works out the
 * height, and onLayout places children until the row limit is hit.
 */
package newhouse.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.cydetec.sh.android.R;

/**
 * 自定义标签云LinearLayout,按行逐一填充标签; 默认最多2行; 使用{@link TagCloudLayout#setAdapter(BaseAdapter)}设置适配器;
 */
public class TagCloudLayout extends LinearLayout
{
    /**
     * These defaults are pixels, since they are passed as defaults to getDimensionPixelSize.
     */
    public static final int DEFAULT_VERTICAL_SPACING = 10;
    public static final int DEFAULT_HORIZONTAL_SPACING = 10;
    public static final int DEFAULT_COLUMNS = 4;
    public static final int DEFAULT_MAX_LINES = 2;

    private BaseAdapter adapter;
    private int horizontalSpacing;
    private int verticalSpacing;

    private int maxLines;
    private int columns;
    private boolean wrapContent;
    private DataChangeObserver dataObserver;
    /**
     * Read at click time, so a listener set after setAdapter still applies to existing tags.
     */
    TagItemClickListener itemClickListener;

    public interface TagItemClickListener
    {
        void onItemClick(TagCloudLayout parent, int position);

    }

    private class DataChangeObserver extends DataSetObserver
    {

        @SuppressLint("NewApi")
        @Override
        public void onChanged()
        {
            super.onChanged();
            // Each notifyDataSetChanged on the adapter rebuilds all tag views.
            refreshViews();
        }

    }

    public TagCloudLayout(Context context)
    {
        super(context);
        init(context, null, 0);
    }

    public TagCloudLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public TagCloudLayout(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle)
    {

        // With null attrs, from the one-argument constructor, every field takes its default.
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TagCloudLayout);

        try
        {
            verticalSpacing = a.getDimensionPixelSize(R.styleable.TagCloudLayout_vertical_spacing,
                    DEFAULT_VERTICAL_SPACING);
            horizontalSpacing = a.getDimensionPixelSize(R.styleable.TagCloudLayout_horizontal_spacing,
                    DEFAULT_HORIZONTAL_SPACING);
            columns = a.getInteger(R.styleable.TagCloudLayout_columns, DEFAULT_COLUMNS);
            wrapContent = a.getBoolean(R.styleable.TagCloudLayout_wrap_content, false);
            maxLines = a.getInteger(R.styleable.TagCloudLayout_max_lines,
                    DEFAULT_MAX_LINES);

        }
        finally
        {
            a.recycle();
        }

    }

    final void refreshViews()
    {
        // An empty adapter still clears the previous tags.
        if (adapter == null)
        {
            return;
        }
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++)
        {
            // No convertView is passed, so each refresh creates new views.
            View itemView = adapter.getView(i, null, TagCloudLayout.this);
            // A final copy is needed so each listener captures its own index.
            final int position = i;
            itemView.setOnClickListener(new OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    if (itemClickListener != null)
                    {
                        itemClickListener.onItemClick(TagCloudLayout.this, position);
                    }
                }
            });
            addView(itemView);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        int width = 0;
        int height = 0;
        final int minWidth = 0;
        final int minHeight = 0;

        // resolveSize(0, spec) gives the spec size only for an exact width, such as match_parent
        // or a fixed size; otherwise it gives 0. That width is the row limit below.
        int maxWidth = resolveSize(width, widthMeasureSpec);
        int currentWidth = 0;
        int maxLineHeight = 0;
        int currentHeight = 0;
        // 当前分别对应的margin
        final int startMargin = getPaddingLeft();
        final int endMargin = getPaddingRight();
        final int topMargin = getPaddingTop();
        final int bottomMargin = getPaddingBottom();

        currentWidth = startMargin;
        currentHeight = topMargin;

        for (int i = 0; i < getChildCount(); i++)
        {
            View child = getChildAt(i);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            int childMeasuredWidth = 0;
            int childMeasureHeight = 0;
            // Only padding is subtracted from the child specs, not spacing.
            childMeasuredWidth = getChildMeasureSpec(widthMeasureSpec, startMargin + endMargin,
                    lp.width);
            childMeasureHeight = getChildMeasureSpec(heightMeasureSpec, topMargin + bottomMargin,
                    lp.height);
            child.measure(childMeasuredWidth, childMeasureHeight);

            int childMeasureHeight2 = child.getMeasuredHeight();
            int childMeasuredWidth2 = child.getMeasuredWidth();

            // The height is updated before the wrap test, so a child that wraps also counts toward
            // the previous row's height in the limit test; it is then reset for the new row.
            maxLineHeight = Math.max(childMeasureHeight2, maxLineHeight);

            // 换行
            if (currentWidth + childMeasuredWidth2 + endMargin > maxWidth)
            {
                int nextHeight = currentHeight + verticalSpacing + childMeasureHeight2;

                // 标签超过 maxLines行后,不在布局
                if (nextHeight >= maxLines * maxLineHeight + (maxLines - 1) * verticalSpacing)
                {
                    break;
                }

                // 移动到下一行
                currentHeight = nextHeight;
                currentWidth = startMargin;
                maxLineHeight = childMeasureHeight2;
            }
            currentWidth += horizontalSpacing + childMeasuredWidth2;
        }

        int measuredWidth = resolveSize(width, widthMeasureSpec);
        // The height is the top of the last row, plus that row's height, plus bottom padding; the
        // width is whatever the spec resolved to.
        int measuredHeight = resolveSize(
                currentHeight + maxLineHeight + bottomMargin + height, heightMeasureSpec);

        setMeasuredDimension(Math.max(measuredWidth, minWidth),
                Math.max(measuredHeight, minHeight));

    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b)
    {
        int width = r - l;
        // 当前分别对应的margin
        final int startMargin = getPaddingLeft();
        int currentHeight = getPaddingTop();
        final int endMargin = getPaddingRight();
        int maxLineHeight = 0;

        int verticalOffset = currentHeight;
        int horizontalOffset = startMargin;

        for (int i = 0; i < getChildCount(); i++)
        {
            final View child = getChildAt(i);

            // GONE children take no slot in a row.
            if (child.getVisibility() == GONE)
            {
                continue;
            }

            final int measuredWidth = child.getMeasuredWidth();
            final int measuredHeight = child.getMeasuredHeight();
            maxLineHeight = Math.max(measuredHeight, maxLineHeight);

            // This is the same wrap test as in onMeasure, but against the actual width r - l.
            if (horizontalOffset + measuredWidth + endMargin > width)
            {
                // 移动到下一行
                verticalOffset += maxLineHeight + verticalSpacing;
                horizontalOffset = startMargin;
                maxLineHeight = measuredHeight;
            }

            currentHeight = verticalOffset;
            // 标签超过 maxLines行后,不在布局
            if (currentHeight >= maxLines * maxLineHeight + (maxLines - 1) * verticalSpacing)
            {
                return;
            }

            child.layout(horizontalOffset, verticalOffset, horizontalOffset + measuredWidth,
                    verticalOffset + measuredHeight);

            horizontalOffset += measuredWidth + horizontalSpacing;
        }

    }

    @Override
    protected void onDraw(final Canvas canvas)
    {
        super.onDraw(canvas);
    }

    /**
     * Makes XML children carry LinearLayout params, so the cast in onMeasure succeeds.
     */
    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs)
    {
        return new LinearLayout.LayoutParams(getContext(), attrs);
    }

    public void setAdapter(BaseAdapter cloudAdapter)
    {
        // Only the first adapter is kept; later calls return without any change.
        if (adapter == null)
        {
            adapter = cloudAdapter;
        }
        else
        {
            return;
        }
        // The observer is registered once, so change callbacks are not duplicated.
        if (dataObserver == null)
        {
            dataObserver = new DataChangeObserver();
            adapter.registerDataSetObserver(dataObserver);
        }
        // Builds the tag views right away, without waiting for a change notification.
        refreshViews();
    }

    public void setOnTagItemClickListener(TagItemClickListener listener)
    {
        itemClickListener = listener;
    }

}
