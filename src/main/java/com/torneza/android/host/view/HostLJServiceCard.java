/*
 * Shows a service section made of a horizontal, snapping image strip and a vertical text list,
 * both filled from a SellServiceBean. bindData passes the banner list, together with the screen
 * width, to the image strip, and the bean's plain list to the text list. Each list is hidden when
 * its data is null or empty. initViews binds the views and adds 5dp spacing between images once
 * per card.
 */
package com.torneza.android.host.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.torneza.android.R;
import com.torneza.android.common.detail.card.BaseCard;
import com.torneza.android.common.view.HorizontalSpaceItemDecoration;
import com.torneza.android.common.view.SnappyLinearLayoutManager;
import com.torneza.android.host.adapter.HostLJServiceImgAdapter;
import com.torneza.android.host.adapter.HostLJServiceTxtAdapter;
import com.torneza.android.host.model.newbean.HostMainBean;
import com.torneza.middlewarelibrary.base.BaseActivity;
import com.torneza.middlewarelibrary.util.CollectionUtils;
import com.torneza.middlewarelibrary.util.DensityUtil;

import java.util.List;

public class HostLJServiceCard extends BaseCard {

    @Bind (R.id.rv_lj_service_img)
    RecyclerView mRvImg;

    @Bind (R.id.rv_lj_service_txt)
    RecyclerView mRvTxt;

    public HostLJServiceCard(Context context, @NonNull ViewGroup parent, boolean hasContainer) {
        super(context, parent, hasContainer);
    }


    public void bindData(final HostMainBean.SellServiceBean bean) {
        // The bean must be non-null. The screen width comes from the context cast to BaseActivity
        // and is handed to the image adapter.
        setupImageList(bean.getBanner(), DensityUtil.getScreenWidth((BaseActivity) getContext()));
        setupTextList(bean.getList());
    }

    @Override
    protected void initViews(View itemView) {
        ButterKnife.bind(this, itemView);
        // Added here rather than in bindData because RecyclerView keeps every decoration added.
        // Rebinding would otherwise stack the 5dp gaps, for example to 10dp after two binds.
        mRvImg.addItemDecoration(new HorizontalSpaceItemDecoration(DensityUtil.dpToPx(5.0F)));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.card_host_lj_service;
    }

    /**
     * A null or empty list hides the strip rather than leaving an empty gap. A non-empty list
     * shows it again.
     */
    private void setupImageList(List<HostMainBean.SellServiceBean.BannerBean> beans, int width) {
        if (CollectionUtils.isNotEmpty(beans)) {
            // Each call builds a new adapter and layout manager, replacing whatever an earlier
            // bindData installed.
            HostLJServiceImgAdapter adapter = new HostLJServiceImgAdapter(width);
            adapter.setData(beans);
            SnappyLinearLayoutManager linearLayoutManager = new SnappyLinearLayoutManager(getContext());
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            mRvImg.setLayoutManager(linearLayoutManager);
            mRvImg.setAdapter(adapter);
            mRvImg.setVisibility(View.VISIBLE);
        } else {
            mRvImg.setVisibility(View.GONE);
        }
    }

    /**
     * Follows the same show-or-hide rule as the image strip. The default LinearLayoutManager
     * orientation is vertical, so these entries stack, and the text list takes the same BannerBean
     * type as the images.
     */
    private void setupTextList(List<HostMainBean.SellServiceBean.BannerBean> beans) {
        if (CollectionUtils.isNotEmpty(beans)) {
            HostLJServiceTxtAdapter adapter = new HostLJServiceTxtAdapter();
            adapter.setData(beans);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
            mRvTxt.setLayoutManager(linearLayoutManager);
            mRvTxt.setAdapter(adapter);
            mRvTxt.setVisibility(View.VISIBLE);
        } else {
            mRvTxt.setVisibility(View.GONE);
        }
    }
}
