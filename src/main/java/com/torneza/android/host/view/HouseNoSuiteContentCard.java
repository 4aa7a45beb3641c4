/*
 * Renders one no-show reason row: a title, a subtitle and a small icon loaded from a URL. The
 * constructor stores the info and fills the views at once, so the views must already be bound when
 * super returns.
 */
package com.torneza.android.host.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.torneza.android.R;
import com.torneza.android.common.detail.card.BaseCard;
import com.torneza.bean.HostHouseNoShowInfo;
import com.torneza.middlewarelibrary.tools.imageloader.ImageOptions;
import com.torneza.middlewarelibrary.tools.imageloader.LJImageLoader;
import com.torneza.middlewarelibrary.util.DensityUtil;
import com.torneza.middlewarelibrary.util.ImageUtil;

public class HouseNoSuiteContentCard extends BaseCard {
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.sub_title)
    TextView mSubTitle;
    @Bind(R.id.iv_icon)
    ImageView mIcon;
    private HostHouseNoShowInfo info;

    /**
     * info must be non-null, since bindData dereferences it; addReasonViews skips null entries
     * before constructing rows.
     */
    public HouseNoSuiteContentCard(Context context, @NonNull ViewGroup parent, HostHouseNoShowInfo info) {
        super(context, parent);
        this.info = info;
        bindData();
    }

    @Override
    protected void initViews(View v) {
        ButterKnife.bind(this, v);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.host_card_house_no_show_reason;
    }

    private void bindData() {
        mTvTitle.setText(info.getTitle());
        mSubTitle.setText(info.getSub_title());
        // Asks for an image URL sized to 35dp square, converted to pixels, to match the icon. The
        // same default drawable shows while loading and when loading fails.
        LJImageLoader.getInstance().loadUrlWithOptions(ImageUtil.getSizedImageUrl(info.getPic_url(), DensityUtil.dpToPx(35.0F), DensityUtil.dpToPx(35.0F)), mIcon,
                new ImageOptions().setPlaceholder(R.drawable.pic_default_image).setError(R.drawable.pic_default_image));
    }
}
