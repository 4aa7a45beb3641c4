/*
 * Shows a migration card with a title, main and sub titles, a description and an image that opens
 * a detail link when tapped. initViews binds the views through ButterKnife and tags the image with
 * an analytics view id. setMigrateBean then fills the views and stores the bean that
 * onIvMigrateClicked reads.
 */
package com.torneza.android.host.view;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torneza.android.R;
import com.torneza.android.common.detail.card.BaseCard;
import com.torneza.android.host.model.newbean.HostMainBean;
import com.torneza.middlewarelibrary.base.BaseActivity;
import com.torneza.middlewarelibrary.statistics.LJAnalyticsUtils;
import com.torneza.middlewarelibrary.util.DensityUtil;
import com.torneza.middlewarelibrary.util.ImageUtil;
import com.torneza.util.UrlSchemeUtils;
import com.squareup.picasso.Picasso;

public class HostMigrateCardView extends BaseCard {

    @Bind(R.id.tv_title)
    TextView mTvTitle;

    @Bind(R.id.tv_first_title)
    TextView mTvFirstTitle;

    @Bind(R.id.tv_second_title)
    TextView mTvSecondTitle;

    @Bind(R.id.tv_desc)
    TextView mTvDesc;

    @Bind(R.id.iv_migrate)
    ImageView mIvMigrate;

    @Bind(R.id.tv_second_title_more)
    TextView mTvSecondTitleMore;

    private HostMainBean.MigrateBean migrateBean;

    public HostMigrateCardView(Context context, @NonNull ViewGroup parent) {
        super(context, parent);
    }

    /**
     * A null bean is ignored, which leaves the views and the stored bean unchanged.
     */
    public void setMigrateBean(HostMainBean.MigrateBean migrateBean) {
        if (migrateBean != null) {
            this.migrateBean = migrateBean;
            mTvTitle.setText(migrateBean.getTitle());
            mTvFirstTitle.setText(migrateBean.getMainTitle());
            // A non-empty sub_title goes into mTvSecondTitle. An empty one hides that view and
            // shows mTvSecondTitleMore in its place. Neither branch restores the other view, so
            // the swap persists after a later bean that has a sub title.
            if (!TextUtils.isEmpty(migrateBean.getSub_title())) {
                mTvSecondTitle.setText(migrateBean.getSub_title());
            } else {
                mTvSecondTitle.setVisibility(View.GONE);
                mTvSecondTitleMore.setVisibility(View.VISIBLE);
            }
            mTvDesc.setText(migrateBean.getTitle_desc());

            if (!TextUtils.isEmpty(migrateBean.getPicUrl())) {
                // screen width minus the side margins, loaded at a 16:9 ratio
                int imageWidth = DensityUtil.getScreenWidth((Activity) getContext()) - DensityUtil.dpToPx(30.0F);
                // Example: on a 1080 px wide screen where 30 dp is 90 px, the width is 990 and the
                // height is 990 * 9 / 16 = 556 after integer division. The placeholder shows until
                // the image loads. An empty picUrl skips loading entirely.
                Picasso.with(getContext()).load(ImageUtil.getSizedImageUrl(migrateBean.getPicUrl(), imageWidth, imageWidth * 9 / 16))
                        .placeholder(R.drawable.gy_zw_dazhe).into(mIvMigrate);
            }
        }
    }

    @Override
    protected void initViews(View rootView) {
        ButterKnife.bind(this, rootView);
        // This runs after bind because mIvMigrate is only assigned there.
        LJAnalyticsUtils.setViewId(mIvMigrate, "huanfangdongxian");

    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_host_migrate;
    }

    @OnClick(R.id.iv_migrate)
    void onIvMigrateClicked() {
        // Depends on setMigrateBean having stored a bean; a null or empty detail URL makes the tap
        // do nothing.
        if (!TextUtils.isEmpty(migrateBean.getDetailUrl())) {
            UrlSchemeUtils.openUrl(migrateBean.getDetailUrl(), ((BaseActivity) getContext()));
        }
    }
}
