/*
 * Shows a photo carousel with a "current/total" counter over a root area three quarters of the
 * screen width tall, and opens a full gallery when tapped. Construction inflates and sizes the
 * layout. setPictures then flattens the grouped picture URLs into one list for the carousel,
 * counts them, and keeps the counter in step with page scrolls. An optional preview URL given to
 * the constructor is shown as a still image while no picture list is supplied. goToGallery
 * rebuilds the groups and opens the gallery at the carousel's current index.
 */
package com.torneza.android.common.detail.card;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torneza.adapter.GalleryCommonAdapter;
import com.torneza.android.R;
import com.torneza.android.common.detail.model.PictureListBean;
import com.torneza.middlewarelibrary.statistics.LJAnalyticsUtils;
import com.torneza.middlewarelibrary.tools.imageloader.ImageOptions;
import com.torneza.middlewarelibrary.tools.imageloader.LJImageLoader;
import com.torneza.middlewarelibrary.view.ImageBrowser;
import com.torneza.middlewarelibrary.view.gallery.activity.ComGalleryActivity;
import com.torneza.middlewarelibrary.view.gallery.activity.ComGalleryActivity$PictureList;
import com.torneza.statistics.DigStatistics.DigUploadHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片浏览
 */
public class PhotoBrowseView extends BaseCard {
    @Bind(R.id.iv_imageview)
    ImageBrowser mImageView;
    @Bind(R.id.rl_root)
    RelativeLayout mRlRoot;
    @Bind(R.id.tv_pic_count)
    TextView mPicCount;
    @Bind(R.id.iv_pre)
    ImageView mIvPre;
    private List<PictureListBean> pictures;
    private String imageUrl;

    public PhotoBrowseView(Context context, @NonNull ViewGroup parentView) {
        super(context, parentView);
    }

    /**
     * imageUrl is assigned only after super returns, so it is still null while initViews runs. It
     * is first read in setPictures.
     */
    public PhotoBrowseView(Context context, @NonNull ViewGroup parentView, String imageUrl) {
        super(context, parentView);
        this.imageUrl = imageUrl;
    }

    @Override
    protected void initViews(View view) {
        ButterKnife.bind(this, view);
        LJAnalyticsUtils.setViewId(mRlRoot, "fangwutupian");
        mImageView.setAutoScroll(false);
        ViewGroup.LayoutParams layoutParams = mRlRoot.getLayoutParams();
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        Point point = new Point();
        wm.getDefaultDisplay().getSize(point);
        // Integer math, width * 3 / 4: a 1080 px wide display gives an 810 px tall root.
        layoutParams.height = point.x * 3 / 4;
        mRlRoot.setLayoutParams(layoutParams);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_com_detail_banner;
    }

    @OnClick(R.id.rl_root)
    void goToGallery() {
        // The event is uploaded on every tap, even when there are no pictures and no gallery
        // opens.
        DigUploadHelper.uploadEventCode10383();
        if (pictures != null && pictures.size() > 0) {
            // Each PictureListBean becomes one gallery group with its name and URL list, so the
            // gallery keeps the groups apart while the carousel shows them merged.
            List<ComGalleryActivity$PictureList> picturesList = new ArrayList<>();
            for (int i = 0; i < pictures.size(); i++) {
                picturesList.add(new ComGalleryActivity$PictureList(pictures.get(i).getGroup_name(), pictures.get(i).getImg_url_list()));
            }
            getContext().startActivity(ComGalleryActivity.createIntent(getContext(), picturesList, mImageView.getCurrentIndex()));
        }
    }

    public void setPictures(List<PictureListBean> pictures) {
        // The preview shows only when a preview URL exists and the list is null. An empty but
        // non-null list hides it.
        if (imageUrl != null && pictures == null) {
            LJImageLoader.getInstance().loadUrlWithOptions(imageUrl, mIvPre, new ImageOptions());
            mIvPre.setVisibility(View.VISIBLE);
        } else {
            mIvPre.setVisibility(View.GONE);
        }
        this.pictures = pictures;
        if (pictures != null && pictures.size() > 0) {

            // Groups whose URL list is null are skipped entirely, so total always equals
            // urls.size().
            int total = 0;
            List<String> urls = new ArrayList<>();
            for (int i = 0; i < pictures.size(); i++) {
                if (pictures.get(i).getImg_url_list() != null) {
                    total += pictures.get(i).getImg_url_list().size();
                    urls.addAll(pictures.get(i).getImg_url_list());
                }
            }
            // The counter starts at "1/total": groups of 3 and 2 URLs give "1/5". If no group has
            // URLs, total is 0 and the counter is hidden again in the else branch below.
            mPicCount.setText(1 + "/" + String.valueOf(total));
            mPicCount.setVisibility(View.VISIBLE);
            if (urls.size() > 0) {
                mImageView.setBackgroundColor(Color.TRANSPARENT);
                GalleryCommonAdapter adapter = new GalleryCommonAdapter(urls);
                adapter.setClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        goToGallery();
                    }
                });
                mImageView.setAdapter(adapter, urls.size());
                if (imageUrl != null) {
                    setPreVisible(false);
                }
                // total is copied into a final local so the anonymous listener can read it.
                final int tt = total;
                mImageView.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int i, float v, int i1) {
                        // The counter is refreshed from the carousel's index on every scroll
                        // callback, not in onPageSelected. Index 2 of 5 shows "3/5". The first
                        // scroll also hides the preview if it is still visible.
                        mPicCount.setText(mImageView.getCurrentIndex() + 1 + "/" + tt);
                        if (mIvPre.getVisibility() == View.VISIBLE)
                            mIvPre.setVisibility(View.GONE);
                    }

                    @Override
                    public void onPageSelected(int i) {

                    }

                    @Override
                    public void onPageScrollStateChanged(int i) {

                    }
                });
            } else {
                // Without a preview URL the empty carousel falls back to the default background.
                if (imageUrl == null)
                    mImageView.setBackgroundResource(R.drawable.image_default_bg);
                mPicCount.setVisibility(View.GONE);
            }
        } else {
            if (imageUrl == null)
                mImageView.setBackgroundResource(R.drawable.image_default_bg);
            mPicCount.setVisibility(View.GONE);
        }
    }

    public void setPreVisible(boolean visible) {
        if (visible)
            mIvPre.setVisibility(View.VISIBLE);
        else
            mIvPre.setVisibility(View.GONE);
    }

    /**
     * 隐藏轮播
     */
    public void hideBrowser() {
        // Only the carousel is hidden. The counter and preview keep whatever visibility they had.
        mImageView.setVisibility(View.GONE);
    }
}
