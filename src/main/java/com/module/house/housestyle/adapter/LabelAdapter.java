/*
 * Supplies one text label per detail entry to a ViewPager, showing each entry's name and
 * optionally its room-picture count, and keeps at most one label in the highlighted style. Callers
 * hand over the list with setData and move the highlight with highlightLabel. setPendingPosition
 * may be called before the page exists, so the label is highlighted as soon as instantiateItem
 * creates it.
 */
package com.module.house.housestyle.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bean.house.housestyle.HouseStyleDetailBean;
import com.framework.component.module.util.ViewUtil;
import com.cydetec.sh.android.R;

import java.util.ArrayList;
import java.util.List;

public class LabelAdapter extends PagerAdapter {

    Context context;
    List<HouseStyleDetailBean> details;
    /**
     * Page index to highlight when it is next instantiated; -1 means none, and it is reset after
     * use so it fires only once.
     */
    private int pendingPosition = -1;
    private boolean showRoomCount = true;
    /**
     * Label currently in the green 19 style, remembered so the next highlight can restore it to
     * grey 15.
     */
    private TextView selectedLabel;

    public LabelAdapter(Context context) {
        this.context = context;
        details = new ArrayList<>();
    }

    /**
     * Keeps the given list itself, not a copy; because getItemPosition returns POSITION_NONE,
     * notifyDataSetChanged makes the pager rebuild every page.
     */
    public void setData(List<HouseStyleDetailBean> details, boolean showRoomCount) {
        this.details = details;
        this.showRoomCount = showRoomCount;
        notifyDataSetChanged();
    }

    public void highlightLabel(View view) {
        if (view != null) {
            TextView label = (TextView) view.findViewById(R.id.tv_label);

            // Restoring the previous label first keeps a single label highlighted; passing the
            // same view again simply restyles it as highlighted.
            if (selectedLabel != null) {
                selectedLabel.setTextColor(Color.parseColor("#9c9fa1"));
                selectedLabel.setTextSize(15);
            }
            label.setTextSize(19);
            label.setTextColor(Color.parseColor("#00ae66"));
            selectedLabel = label;
        }
    }

    public void setPendingPosition(int pendingPosition) {
        this.pendingPosition = pendingPosition;
    }

    public float getPageWidth(int position) {
        return 1.0f;
    }

    @Override
    public int getCount() {
        return details.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    public HouseStyleDetailBean getItem(int position) {
        return details.get(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        HouseStyleDetailBean bean = getItem(position);

        View view = LayoutInflater.from(context).inflate(R.layout.layout_housestyle_label, null);
        TextView label = (TextView) view.findViewById(R.id.tv_label);
        int roomCount = 0;

        if (bean.getRoomPics() != null) {
            roomCount = bean.getRoomPics().size();
        }

        if (showRoomCount) {
            // With a name of "Living" and three room pictures this shows "Living(3)"; a null
            // picture list counts as zero.
            label.setText(bean.getName() + "(" + roomCount + ")");
        } else {
            label.setText(bean.getName());
        }

        // The page index tag is what GalleryViewPager reads to map a tapped child back to its
        // page.
        view.setTag(position);

        container.addView(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        //调整位置
        int l = label.getPaddingLeft();
        int t = label.getPaddingTop();
        int r = label.getPaddingRight();
        int b = label.getPaddingBottom();
        // Adds a screen-scaled 8 to the label's top padding and keeps its other paddings.
        label.setPadding(l, t + ViewUtil.scaleToScreen(8), r, b);


        if (position == pendingPosition) {
            pendingPosition = -1;
            highlightLabel(view);
        }
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        ((ViewPager) container).removeView(view);
    }
}
