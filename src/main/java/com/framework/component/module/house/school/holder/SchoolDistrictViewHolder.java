/*
 * List row for one school, filled from a SchoolBean. The views are looked up once in the
 * constructor and reused each time bindData runs for a new item, so each branch sets visibility
 * both ways to undo state left by an earlier item. onLastItemBound hides the divider, and it must
 * follow bindData for that row because bindData always shows it.
 */
package com.framework.component.module.house.school.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norlaria.mj.llimageview.view.LLImageView;
import com.framework.component.module.house.school.bean.SchoolBean;
import com.framework.component.ui.pullrefresh.PullBaseViewHolder;
import com.cydetec.sh.android.R;
import com.cydetec.sh.android.utils.StringUtils;

public class SchoolDistrictViewHolder extends PullBaseViewHolder<SchoolBean> {
    private LLImageView image;
    private TextView name;
    private TextView alias;
    private TextView saleHouseNo;
    private TextView lowestPrice;
    private TextView levelTag;
    private TextView entranceTag;
    private TextView noPriceData;
    private LinearLayout lowestPriceContainer;
    private View divider;

    public SchoolDistrictViewHolder(View itemView) {
        super(itemView);
        initViews(itemView);
    }

    @Override
    protected void initViews(View view) {
        image = (LLImageView) view.findViewById(R.id.iv_school_img);
        name = (TextView) view.findViewById(R.id.tv_school_name);
        alias = (TextView) view.findViewById(R.id.tv_school_alias);
        saleHouseNo = (TextView) view.findViewById(R.id.tv_sale_house_no);
        lowestPrice = (TextView) view.findViewById(R.id.tv_lowest_house_price);
        levelTag = (TextView) view.findViewById(R.id.tv_school_levelTag);
        entranceTag = (TextView) view.findViewById(R.id.tv_school_entranceTag);
        noPriceData = (TextView) view.findViewById(R.id.tv_no_price_data);
        lowestPriceContainer = (LinearLayout) view.findViewById(R.id.ll_lowest_house_price);
        divider = view.findViewById(R.id.view_school_district_list_divider);
    }

    @Override
    public void bindData(SchoolBean content) {
        name.setText(content.getName());
        alias.setText(content.getDisplayName());
        saleHouseNo.setText(String.valueOf(content.getSaleHouseNum()));
        // A lowest price of zero counts as no data. For example, 0 hides the price container and
        // shows the no-price text, while 350 shows "350" inside the price container.
        if(content.getLowestSalePrice() != 0){
            lowestPrice.setText(String.valueOf(content.getLowestSalePrice()));
            lowestPriceContainer.setVisibility(View.VISIBLE);
            noPriceData.setVisibility(View.GONE);
        }else{
            lowestPriceContainer.setVisibility(View.GONE);
            noPriceData.setVisibility(View.VISIBLE);
        }

        // A tag that StringUtils.isAllEmpty reports as empty is hidden, so no blank tag view is
        // left behind.
        if(!StringUtils.isAllEmpty(content.getLevelTag())){
            levelTag.setText(content.getLevelTag());
            levelTag.setVisibility(View.VISIBLE);
        }else{
            levelTag.setVisibility(View.GONE);
        }

        if(!StringUtils.isAllEmpty(content.getEntranceTag())){
            entranceTag.setText(content.getEntranceTag());
            entranceTag.setVisibility(View.VISIBLE);
        }else{
            entranceTag.setVisibility(View.GONE);
        }

        // Without a picture URL the default image is set directly. With one, the same image serves
        // as the placeholder while the picture loads.
        if(!StringUtils.isAllEmpty(content.getMainPic())){
            image.loadUrlWithPlaceHolder(content.getMainPic(), R.drawable.img_default);
        }else{
            image.setImageRes(R.drawable.img_default);
        }

        // The divider is shown again on each bind because a recycled row may have been the last
        // item earlier, with its divider hidden.
        divider.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLastItemBound() {
        divider.setVisibility(View.GONE);
    }
}
