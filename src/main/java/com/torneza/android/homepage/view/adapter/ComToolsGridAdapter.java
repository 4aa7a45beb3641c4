/*
 * Feeds a grid layout with tool icons, each cell showing a remotely loaded icon and a title from
 * one icon bean. getView inflates a fresh cell on every call with no reuse and requests an image
 * sized to 32 dp square. It stores the bean's action URL as the view's tag so a click handler
 * elsewhere can read where to go. Each cell also carries the bean's analytics key through
 * LJAnalyticsUtils.setViewId.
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

import java.util.List;

public class ComToolsGridAdapter implements MyGridLayout$GridAdatper {
    private BaseActivity activity;
    private List<HomePageUIConfig.IconBtnBean> iconBeans;

    public ComToolsGridAdapter(BaseActivity activity, List<HomePageUIConfig.IconBtnBean> iconBeans) {
        this.activity = activity;
        this.iconBeans = iconBeans;
    }

    @Override
    public View getView(int index) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_com_tools_grid, null);
        ImageView iconImage = (ImageView) view.findViewById(R.id.head_tab_icon);

        int iconSize = DensityUtil.dpToPx(32.0F);
        String imgUrl = iconBeans.get(index).getImageUrl();
        // The loader receives both the sized URL and the original one.
        ImageDownloadLoader.loadImage(activity, ImageUtil.getSizedImageUrl(imgUrl, iconSize, iconSize), iconImage, imgUrl);

        TextView iconTitle = (TextView) view.findViewById(R.id.head_tab_title);
        iconTitle.setText(iconBeans.get(index).getTitle());

        view.setTag(iconBeans.get(index).getActionUrl());
        LJAnalyticsUtils.setViewId(view, iconBeans.get(index).getDigKey());
        return view;
    }

    @Override
    public int getCount() {
        // A null list, like an empty one, yields zero cells.
        if (iconBeans != null && iconBeans.size() > 0) {
            return iconBeans.size();
        }
        return 0;
    }
}
