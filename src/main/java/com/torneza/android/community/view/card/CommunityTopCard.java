/*
 * Shows the header card of a community page: a browser of the community's pictures, its name and
 * address, a follow count, and a play button for an optional video. After bindViews binds the
 * layout, the host feeds data through separate calls: bindData for id, name and address,
 * updateLikeNum for the starting count, then setPictures and setVideoUrl. onFollowed and
 * onUnfollowed change the stored count by one from there, so updateLikeNum gives them their base.
 * While no guide tag is stored, a video URL triggers a guide pointing at the play button, and its
 * hiding is reported through GuideListener.
 */
package com.torneza.android.community.view.card;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.BindString;
import butterknife.ButterKnife;

import com.blog.www.guideview.Component;
import com.blog.www.guideview.Guide;
import com.blog.www.guideview.GuideBuilder;
import com.torneza.adapter.GalleryCommonAdapter;
import com.torneza.android.R;
import com.torneza.android.common.interf.CommunityFollowListener;
import com.torneza.android.community.model.CommunityBasicInfoBean;
import com.torneza.android.community.model.PictureGroupBean;
import com.torneza.android.community.view.OnViewStateChangedListener;
import com.torneza.android.secondhouse.view.BaseViewCard;
import com.torneza.android.webview.activity.JsBridgeWebViewActivity;
import com.torneza.middlewarelibrary.base.BaseActivity;
import com.torneza.middlewarelibrary.util.CollectionUtils;
import com.torneza.middlewarelibrary.view.ImageBrowser;
import com.torneza.middlewarelibrary.view.gallery.activity.ComGalleryActivity;
import com.torneza.middlewarelibrary.view.gallery.activity.ComGalleryActivity$PictureList;
import com.torneza.middlewarelibrary.view.gallery.model.PictureInfoBean;
import com.torneza.statistics.DigStatistics.DigUploadHelper;

import java.util.ArrayList;
import java.util.List;

public class CommunityTopCard extends BaseViewCard<CommunityBasicInfoBean> implements
        CommunityFollowListener, OnViewStateChangedListener {

    @Bind(R.id.ib_img_browser)
    ImageBrowser mIbImageBrowser;

    @Bind(R.id.tv_community_name)
    TextView mTvCommunityName;
    @Bind(R.id.iv_community_like)
    ImageView mIvCommunityLike;
    @Bind(R.id.tv_community_like_num)
    TextView mTvCommunityLikeNum;
    @Bind(R.id.tv_community_desc)
    TextView mTvCommunityDesc;

    @Bind(R.id.iv_play_video)
    ImageView mIvPlayVideo;

    @BindString(R.string.com_follow_count)
    String mFollowCountString;

    /**
     * Count shown in the follow label. It starts at 0, so a follow before updateLikeNum would show
     * 1.
     */
    private int mLikeCount;

    /**
     * Set in bindData and sent with each video click event.
     */
    private String mCommunityId;

    private Guide mGuide;
    /**
     * Called directly when the guide hides, so it must be set before setVideoUrl can trigger
     * showGuide.
     */
    CommunityTopCard.GuideListener mGuideListener;

    public void setGuideListener(CommunityTopCard.GuideListener guideListener) {
        mGuideListener = guideListener;
    }

    public CommunityTopCard(Context context) {
        super(context);
    }

    @Override
    protected void bindViews(View convertView) {
        ButterKnife.bind(this, convertView);
        mIbImageBrowser.setAutoScroll(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_community_top;
    }

    @Override
    public void bindData(CommunityBasicInfoBean data) {
        mCommunityId = data.getId();
        mTvCommunityName.setText(data.getName());

        // 地址
        mTvCommunityDesc.setText(data.getAddress());
    }

    /**
     * 点赞
     */
    public void updateLikeNum(int likeCount) {
        mLikeCount = likeCount;
        // The bound string is used as a format pattern, with the count as its only argument.
        mTvCommunityLikeNum.setText(String.format(mFollowCountString, likeCount));
    }

    /**
     * 设置小区图片
     */
    public void setPictures(final List<PictureGroupBean> list) {
        // Groups are flattened into one URL list in group order, skipping null groups, null lists
        // and null pictures. For example, groups with 3 and 2 pictures give 5 URLs, and index 3 is
        // the first picture of the second group.
        if (CollectionUtils.isNotEmpty(list)) {
            List<String> urls = new ArrayList<>();
            for (PictureGroupBean groupBean : list) {
                if (groupBean != null) {
                    List<PictureInfoBean> pictureList = groupBean.getImg_url_list();
                    if (pictureList != null) {
                        for (PictureInfoBean pictureInfo : pictureList) {
                            if (pictureInfo != null) {
                                urls.add(pictureInfo.getUrl());
                            }
                        }
                    }
                }
            }
            // With no usable URL, the browser keeps its current background and adapter.
            if (urls.size() > 0) {
                mIbImageBrowser.setBackgroundColor(Color.TRANSPARENT);
                GalleryCommonAdapter adapter = new GalleryCommonAdapter(urls);
                adapter.setClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The gallery gets the unflattened groups together with the browser's
                        // position in the flattened list.
                        openGallery(list, mIbImageBrowser.getCurrentIndex());
                    }
                });
                mIbImageBrowser.setAdapter(adapter, urls.size());
            }
        }
    }

    public void setVideoUrl(final String url) {
        // A null or empty URL hides the play button. A non-empty one logs an event, may show the
        // guide and sets the click handler.
        if (TextUtils.isEmpty(url)) {
            mIvPlayVideo.setVisibility(View.GONE);
        } else {
            //埋点
            DigUploadHelper.uploadEventF();
            //显示引导框
            if (((BaseActivity)getContext()).sharedPreferencesFactory.getGuideTag(CommunityTopCard.class.getSimpleName()) == null) {
                // showGuide runs later from the view's message queue rather than inside this call.
                mIvPlayVideo.post(new Runnable() {
                    @Override
                    public void run() {
                        showGuide();
                    }
                });
                ((BaseActivity)getContext()).sharedPreferencesFactory.saveGuideTag(getClass().getSimpleName());
            }

            mIvPlayVideo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Each click logs the community id first, then opens the video URL in the web
                    // view activity.
                    DigUploadHelper.uploadStatusEvent(mCommunityId);
                    JsBridgeWebViewActivity.open(getContext(), url);
                }
            });
        }
    }

    /**
     * 进图集页
     */
    private void openGallery(List<PictureGroupBean> list, int curImageNum) {
        // Null groups are skipped, so the gallery list can be shorter than list.
        if (list != null && list.size() > 0) {
            List<ComGalleryActivity$PictureList> pictureList = new ArrayList<>();
            for (PictureGroupBean groupBean : list) {
                if (groupBean != null) {
                    pictureList.add(new ComGalleryActivity$PictureList(groupBean.getImg_url_list(), groupBean.getGroup_name()));
                }
            }
            // curImageNum is passed unchanged as the gallery's starting index.
            getContext().startActivity(ComGalleryActivity.createIntent(getContext(), pictureList, curImageNum));
        }
    }

    public interface GuideListener {
        void onGuideHidden();
    }


    /**
     * 首次进入时的视频引导
     */
    final void showGuide() {
        GuideBuilder guideBuilder = new GuideBuilder();
        guideBuilder
                .a(mIvPlayVideo)
                .i(-5)
                .a(180)
                .e(1)
                .b(false)
                .c(false);
        // The listener's b callback forwards to mGuideListener.onGuideHidden; a does nothing.
        guideBuilder.a(new GuideBuilder.OnVisibilityChangedListener() {
            @Override
            public void a() {
            }

            @Override
            public void b() {
	            mGuideListener.onGuideHidden();
            }
        });
        guideBuilder.a(new VideoComponent());
        mGuide = guideBuilder.a();
        mGuide.a(false);
        // The context is cast to BaseActivity, so this card must be hosted by one.
        mGuide.a((BaseActivity)getContext());
    }

    /**
     * 引导提示框
     */
    static class VideoComponent implements Component {

        @Override
        public View a(LayoutInflater inflater) {
            // Builds a wrap-content ImageView showing the video indication drawable. The fixed
            // numbers returned below are handed to the guide library as they are.
            ImageView imageView = new ImageView(inflater.getContext());
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT);
            imageView.setLayoutParams(layoutParams);
            imageView.setImageResource(R.drawable.indication_video);
            return imageView;
        }

        @Override
        public int a() {
            return 1;
        }

        @Override
        public int b() {
            return 48;
        }

        @Override
        public int c() {
            return 0;
        }

        @Override
        public int d() {
            return -20;
        }
    }

    @Override
    public void onFollowed() {
        // Adds one locally, without a fresh count from the caller: 12 becomes 13 and the label is
        // reformatted.
        mLikeCount ++;
        mTvCommunityLikeNum.setText(String.format(mFollowCountString, mLikeCount));
    }

    @Override
    public void onUnfollowed() {
        // Subtracts one the same way, with no lower bound, so an unfollow at 0 shows -1.
        mLikeCount --;
        mTvCommunityLikeNum.setText(String.format(mFollowCountString, mLikeCount));
    }

    @Override
    public void onViewStateChanged(int firstVisiblePosition, boolean isTitleVisible) {
    }
}
