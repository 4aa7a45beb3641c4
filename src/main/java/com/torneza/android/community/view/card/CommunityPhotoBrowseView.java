/*
 * Shows a community's pictures in a swipeable browser whose height is set to three quarters of the
 * screen width. A caption names the picture groups and gives the total count, and tapping a page
 * opens a full gallery. initViews binds the views and sizes the root. setPictures then flattens
 * every group's image URLs into one list for the browser, or shows a default background and hides
 * the caption when there are none. The click handler passes the original groups and the browser's
 * current index to openGallery.
 */
package com.torneza.android.community.view.card;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.torneza.adapter.GalleryCommonAdapter;
import com.torneza.android.R;
import com.torneza.android.common.detail.card.BaseCard;
import com.torneza.android.community.model.PictureGroupBean;
import com.torneza.middlewarelibrary.util.CollectionUtils;
import com.torneza.middlewarelibrary.view.ImageBrowser;
import com.torneza.middlewarelibrary.view.gallery.activity.ComGalleryActivity;
import com.torneza.middlewarelibrary.view.gallery.activity.ComGalleryActivity$PictureList;
import com.torneza.middlewarelibrary.view.gallery.model.PictureInfoBean;

import java.util.ArrayList;
import java.util.List;

public class CommunityPhotoBrowseView extends BaseCard {

    @Bind(R.id.image_view)
    ImageBrowser mImageView;

    @Bind(R.id.tv_picture_count)
    TextView mPicCount;

    @Bind(R.id.rl_root)
    RelativeLayout mRlRoot;

    public CommunityPhotoBrowseView(Context context, @NonNull ViewGroup view) {
        super(context, view);
    }

    @Override
    protected void initViews(View view) {
        ButterKnife.bind(this, view);

        mImageView.setAutoScroll(false);

        // height is three quarters of the screen width
        ViewGroup.LayoutParams layoutParam = mRlRoot.getLayoutParams();
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        Point screenPoint = new Point();
        wm.getDefaultDisplay().getSize(screenPoint);
        // Multiplying before dividing keeps integer precision: a 1082 px wide screen gives 1082 *
        // 3 / 4 = 811, where dividing first would give 810.
        layoutParam.height = screenPoint.x * 3 / 4;
        mRlRoot.setLayoutParams(layoutParam);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_community_detail_photo_browser;
    }

    private void openGallery(List<PictureGroupBean> pictures, int position) {
        // A null or empty list opens nothing. Null groups are dropped, but a group with a null
        // image list is still passed on.
        if (pictures != null && pictures.size() > 0) {
            List<ComGalleryActivity$PictureList> galleryLists = new ArrayList<>();
            for (PictureGroupBean pictureGroup : pictures) {
                if (pictureGroup != null) {
                    galleryLists.add(new ComGalleryActivity$PictureList(pictureGroup.getImg_url_list(), pictureGroup.getGroup_name()));
                }
            }
            // position is the browser's index into the flattened URL list built in setPictures.
            getContext().startActivity(ComGalleryActivity.createIntent(getContext(), galleryLists, position));
        }
    }

    public void setPictures(final List<PictureGroupBean> pictureGroups) {
        // A null or empty list shows the default background, hides the caption and leaves the
        // browser without an adapter.
        if (!CollectionUtils.isNotEmpty(pictureGroups)) {
            mImageView.setBackgroundResource(R.drawable.img_bg_default);
            mPicCount.setVisibility(View.GONE);
            return;
        }

        List<String> mShowImagesUrls = new ArrayList<>();
        int mImagesSumCount = 0; // 图片数量统计
        StringBuffer title = new StringBuffer();
        for (PictureGroupBean pictureGroupBean : pictureGroups) {
            if (pictureGroupBean != null) {
                List<PictureInfoBean> pictureInfoBeens = pictureGroupBean.getImg_url_list();
                if (pictureInfoBeens != null) {
                    // The total is the sum of the list sizes with null entries included, while
                    // only non-null entries add a URL.
                    mImagesSumCount += pictureInfoBeens.size();
                    // Each group with a list adds its name and a slash, so group "A" with 3
                    // pictures and group "B" with 2 give the caption "A/B/5".
                    title.append(pictureGroupBean.getGroup_name() + "/");
                    for (PictureInfoBean picInfo : pictureInfoBeens) {
                        if (picInfo != null) {
                            mShowImagesUrls.add(picInfo.getUrl());
                        }
                    }
                }

            }
        }

        mPicCount.setText(title.toString() + String.valueOf(mImagesSumCount));
        // Groups may exist yet yield no URLs, for example when every list is null or holds only
        // null entries. That case falls back the same way as empty input.
        if (mShowImagesUrls.size() > 0) {
            mImageView.setBackgroundColor(Color.TRANSPARENT);
        } else {
            mImageView.setBackgroundResource(R.drawable.img_bg_default);
            mPicCount.setVisibility(View.GONE);
            return;
        }

        GalleryCommonAdapter galleryAdapter = new GalleryCommonAdapter(mShowImagesUrls);
        // The listener reads the browser's current index at click time, so the gallery opens at
        // whichever page is showing.
        galleryAdapter.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openGallery(pictureGroups, mImageView.getCurrentIndex());
            }
        });

        // The page count passed here is the size of the same URL list the adapter holds.
        mImageView.setAdapter(galleryAdapter, mShowImagesUrls.size());
    }
}
