/*
 * Feeds the header grid with at most eight icon buttons, each showing a remotely loaded icon and a
 * title. The constructor and setIconBeans both pass the incoming list through truncateIcons, the
 * only writer of iconBeans; setIconBeans does not redraw anything itself. getView inflates a new
 * cell per call, loads a 48 dp square image, and tags the cell with the bean's action URL for
 * click handling. getItem exposes the bean behind a cell.
 */
package com.torneza.android.homepage.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torneza.android.R;
import com.torneza.android.homepage.model.HomePageUIConfig;
import com.torneza.android.homepage.util.ImageDownloadLoader;
import com.torneza.middlewarelibrary.base.BaseActivity;
import com.torneza.middlewarelibrary.statistics.LJAnalyticsUtils;
import com.torneza.middlewarelibrary.util.DensityUtil;
import com.torneza.middlewarelibrary.util.ImageUtil;
import com.torneza.view.MyGridLayout$GridAdatper;

import java.util.ArrayList;
import java.util.List;

public class HeadTabGridAdapter implements MyGridLayout$GridAdatper {
    private static final int MAX_ICONS = 8;
    private BaseActivity activity;
    private List<HomePageUIConfig.IconBtnBean> iconBeans;

    public HeadTabGridAdapter(BaseActivity activity, List<HomePageUIConfig.IconBtnBean> iconBtnBeans) {
        this.activity = activity;
        truncateIcons(iconBtnBeans);
    }

    public void setIconBeans(List<HomePageUIConfig.IconBtnBean> iconBtnBeans) {
        truncateIcons(iconBtnBeans);
    }

    private void truncateIcons(List<HomePageUIConfig.IconBtnBean> iconBtnBeans) {
        List<HomePageUIConfig.IconBtnBean> truncatedIcons = new ArrayList<>();
        // Longer lists are copied into a new list of their first eight beans, so 11 icons keep
        // indices 0 to 7. Lists of eight or fewer, and null, are kept as the same reference.
        if (iconBtnBeans != null && iconBtnBeans.size() > MAX_ICONS) {
            for (int i = 0; i < MAX_ICONS; i++) {
                truncatedIcons.add(iconBtnBeans.get(i));
            }
            iconBeans = truncatedIcons;
        } else {
            iconBeans = iconBtnBeans;
        }
    }


    @Override
    public View getView(int index) {
        View view = LayoutInflater.from(activity).inflate(R.layout.layout_head_tab_item, null);
        ImageView iconImage = (ImageView) view.findViewById(R.id.head_tab_icon);

        int iconSize = DensityUtil.dpToPx(48.0F);
        String imgUrl = iconBeans.get(index).getImageUrl();
        ImageDownloadLoader.loadImage(activity, ImageUtil.getSizedImageUrl(imgUrl, iconSize, iconSize), iconImage, imgUrl);

        TextView iconTitle = (TextView) view.findViewById(R.id.head_tab_title);
        iconTitle.setText(iconBeans.get(index).getTitle());

        view.setTag(iconBeans.get(index).getActionUrl());
        // Attaches the bean's analytics key to the cell through LJAnalyticsUtils.
        LJAnalyticsUtils.setViewId(view, iconBeans.get(index).getDigKey());

        return view;
    }

    @Override
    public int getCount() {
        if (iconBeans != null && iconBeans.size() > 0) {
            return iconBeans.size();
        }
        return 0;
    }

    public HomePageUIConfig.IconBtnBean getItem(int position) {
        return iconBeans.get(position);
    }
}
