/*
 * Builds the page in code as a FrameLayout that stacks three full-size children: a hidden
 * scrolling column of three text views, a visible loading text and a hidden, empty frame. The ids
 * R.id.ll_loading and R.id.ll_no_data let Utils.setLoading, setLoadComplete and showViewNoData
 * find the loading text and the frame and switch them. initView must run before refreshView, which
 * writes the bean's houseRent into the text views that initView created.
 */
package com.cydetec.sh.android.tenement.holder;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.cydetec.sh.android.R;
import com.cydetec.sh.android.holder.BaseHolder;
import com.cydetec.sh.android.tenement.bean.TenementDetailBean;
import com.cydetec.sh.android.tenement.bean.TenementHouseRentInfo;
import com.cydetec.sh.android.utils.UIUtils;

/**
 * A rental's detail page: its content (R.id.sl_content) beside the loading (R.id.ll_loading) and
 * no-data (R.id.ll_no_data) states; refreshView() shows the title, the layout and the rent.
 */
public class TenementDetailHolder extends BaseHolder<TenementDetailBean> {

    /**
     * Created in initView and filled by refreshView; they stay null until initView has run.
     */
    private TextView title;
    private TextView info;
    private TextView price;

    @Override
    public View initView() {
        FrameLayout page = new FrameLayout(UIUtils.getContext());
        ScrollView content = new ScrollView(UIUtils.getContext());
        content.setId(R.id.sl_content);
        content.setVisibility(View.GONE);
        LinearLayout column = new LinearLayout(UIUtils.getContext());
        column.setOrientation(LinearLayout.VERTICAL);
        // 16 dp converted to pixels for the screen's density, used on all four sides.
        int pad = UIUtils.dp2px(16);
        column.setPadding(pad, pad, pad, pad);
        title = new TextView(UIUtils.getContext());
        title.setTextSize(18);
        info = new TextView(UIUtils.getContext());
        price = new TextView(UIUtils.getContext());
        price.setTextSize(16);
        column.addView(title);
        column.addView(info);
        column.addView(price);
        content.addView(column);
        page.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // Added after the content, so the FrameLayout draws it on top; it starts visible, so the
        // page opens in its loading state.
        TextView loading = new TextView(UIUtils.getContext());
        loading.setId(R.id.ll_loading);
        loading.setText("正在加载...");
        loading.setGravity(Gravity.CENTER);
        page.addView(loading, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // Left empty and hidden; Utils.setState fills it with the no-data or no-network view and
        // shows it, and because it is added last it draws above both other children.
        FrameLayout noData = new FrameLayout(UIUtils.getContext());
        noData.setId(R.id.ll_no_data);
        noData.setVisibility(View.GONE);
        page.addView(noData, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return page;
    }

    @Override
    public void refreshView() {
        TenementDetailBean data = getData();
        // With no bean or no houseRent nothing is written, so the views keep any earlier text.
        if (data == null || data.houseRent == null) return;
        TenementHouseRentInfo rent = data.houseRent;
        title.setText(rent.getTitle());
        // Room 2, hall 1 and acreage 89.6 give "2室1厅 89㎡"; when the acreage has a fraction, the
        // int cast cuts it off instead of rounding.
        info.setText(rent.getRoom() + "室" + rent.getHall() + "厅 " + (int) rent.getAcreage() + "㎡");
        price.setText(rent.getRentPrice() + "元/月");
    }
}
