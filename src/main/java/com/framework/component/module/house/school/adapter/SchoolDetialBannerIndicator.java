/*
 * Builds the overlay shown on the school photo banner: the school name, level and entrance tags, a
 * right-side placeholder and a page counter such as "2/5". The constructor inflates the layout and
 * fills it in a fixed order. It looks up the views first, then sets the tags, the counter's
 * visibility and the placeholder's visibility from the school fields and the picture list. After
 * that, only the IBannerIndicator callbacks setCount and onPageSelected change anything, and they
 * rewrite only the counter text. getView returns the inflated root for the banner to place.
 */
package com.framework.component.module.house.school.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dev.framework.widget.banners.IBannerIndicator;
import com.framework.component.module.house.school.bean.SchoolDetailImage;
import com.framework.component.module.house.school.bean.SchoolDetailResult;
import com.cydetec.sh.android.R;
import com.cydetec.sh.android.utils.StringUtils;
import com.cydetec.sh.android.utils.UIUtils;

import java.util.List;

public class SchoolDetialBannerIndicator implements IBannerIndicator {
    /**
     * 图片切换计数
     */
    private TextView indexText;
    /**
     * 小学还是初中
     */
    private TextView levelTagView;
    /**
     * 招生类型
     */
    private TextView entranceTagView;

    /**
     * Total set by the latest setCount call and used as the denominator of the counter text.
     */
    private int pageCount;
    private List<SchoolDetailImage> picList;
    private final SchoolDetailResult detailResult;
    /**
     * 学校名称
     */
    private TextView nameView;
    /**
     * 右上占位布局
     */
    private View placeholderRight;

    private View rootView;
    private Context context;

    /**
     * dResult.school must be non-null, because bindViews and bindTags read its fields. bindViews
     * has to run first, since the later steps use the views it looks up.
     */
    public SchoolDetialBannerIndicator(Context context, SchoolDetailResult dResult) {
        this.context = context;
        picList = dResult.picList;
        detailResult = dResult;
        rootView = UIUtils.inflateView(R.layout.indicator_school_detail);
        bindViews();
        bindTags();
        updateIndexVisibility();
        updatePlaceholderVisibility();
    }

    private void bindViews() {
        indexText = (TextView) rootView.findViewById(R.id.tv_image_index);
        levelTagView = (TextView) rootView.findViewById(R.id.tv_school_levelTag);
        entranceTagView = (TextView) rootView.findViewById(R.id.tv_school_entranceTag);
        placeholderRight = rootView.findViewById(R.id.placeholder_right);
        nameView = (TextView) rootView.findViewById(R.id.tv_school_name);
        nameView.setText(detailResult.school.name);
    }

    private void bindTags() {
        if (!StringUtils.isAllEmpty(detailResult.school.level)) {
            levelTagView.setVisibility(View.VISIBLE);
            levelTagView.setText(detailResult.school.level);
        } else {
            levelTagView.setVisibility(View.GONE);
        }

        if (!StringUtils.isAllEmpty(detailResult.school.entranceTag)) {
            entranceTagView.setVisibility(View.VISIBLE);
            entranceTagView.setText(detailResult.school.entranceTag);
        } else {
            entranceTagView.setVisibility(View.GONE);
        }
    }

    private void updateIndexVisibility() {
        if (picList==null || picList.size() == 0) {
            indexText.setVisibility(View.GONE);
        } else {
            indexText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 无标签且有图片时显示右侧占位布局
     */
    private void updatePlaceholderVisibility() {
        // Shows the placeholder only when both tags are empty and at least one picture exists. For
        // example, no level, no entranceTag and 3 pictures gives VISIBLE, while any tag or an
        // empty or null list gives GONE.
        if (StringUtils.isAllEmpty(detailResult.school.level)
                && StringUtils.isAllEmpty(detailResult.school.entranceTag)
                && picList != null && picList.size() != 0) {
            placeholderRight.setVisibility(View.VISIBLE);
        } else {
            placeholderRight.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPageSelected(int index) {
        // The index is zero-based, so index 0 with 5 pages shows "1/5".
        indexText.setText((index + 1) + "/" + pageCount);
    }

    @Override
    public View getView() {
        return rootView;
    }

    @Override
    public void setCount(int count) {
        pageCount = count;
        // With zero pages the counter is blanked; otherwise it shows "1/count" at once.
        if (pageCount == 0) {
            indexText.setText("");
        } else {
            onPageSelected(0);
        }
    }

    /**
     * 原样返回布局参数
     */
    @Override
    public RelativeLayout.LayoutParams applyLayoutParams(RelativeLayout.LayoutParams params) {
        return params;
    }
}
