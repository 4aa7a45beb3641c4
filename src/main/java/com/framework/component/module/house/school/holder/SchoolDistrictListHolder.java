/*
 * Row holder for a school list. The constructor inflates the item layout, and refresh copies the
 * bound SchoolBean's name, alias, house count, lowest price, tags and main picture into the row. A
 * tap logs an analytics event and opens the school detail screen with the school's id. Each
 * optional part is either filled and shown or hidden, so a reused row keeps nothing from its
 * previous school.
 */
package com.framework.component.module.house.school.holder;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.framework.component.AnalysisTool;
import com.framework.component.module.house.school.activity.SchoolDetailActivity;
import com.framework.component.module.house.school.bean.SchoolBean;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.cydetec.sh.android.R;
import com.cydetec.sh.android.application.BaseApplication;
import com.cydetec.sh.android.holder.BaseHolder4Recy;
import com.cydetec.sh.android.utils.StringUtils;
import com.cydetec.sh.android.utils.UIUtils;
import com.cydetec.sh.android.utils.Utils;

/**
 * title:学校列表item
 */
public class SchoolDistrictListHolder extends BaseHolder4Recy<SchoolBean> {
    @Bind(R.id.iv_school_img)
    ImageView ivSchoolImg;
    @Bind(R.id.tv_school_name)
    TextView tvSchoolName;
    @Bind(R.id.tv_school_alias)
    TextView tvSchoolAlias;
    @Bind(R.id.tv_sale_house_no)
    TextView tvSaleHouseNo;
    @Bind(R.id.tv_lowest_house_price)
    TextView tvLowestHousePrice;
    @Bind(R.id.tv_school_levelTag)
    TextView tvSchoolLevelTag;
    @Bind(R.id.tv_school_entranceTag)
    TextView tvSchoolEntranceTag;
    @Bind(R.id.tv_no_price_data)
    TextView tvNoPriceData;
    @Bind(R.id.ll_lowest_house_price)
    LinearLayout llLowestHousePrice;

    /**
     * Context used both to start the detail screen and to log the analytics event.
     */
    Context context;


    public SchoolDistrictListHolder(Context context) {
        super(UIUtils.inflateView(R.layout.activity_school_district_list_item));
        this.context = context;
    }


    @Override
    public View createItemView() {
        return null;
    }

    @Override
    public void refresh() {
        SchoolBean bean = getData();

        tvSchoolName.setText(bean.getName());
        tvSchoolAlias.setText(bean.getDisplayName()); // 院校简称

        tvSaleHouseNo.setText(String.valueOf(bean.getSaleHouseNum()));

        // A price of 0 counts as no price, so the price row is hidden and the no-data label shown.
        // A price of 350 instead fills the row with "350".
        if (bean.getLowestSalePrice()==0) {
            llLowestHousePrice.setVisibility(View.GONE);
            tvNoPriceData.setVisibility(View.VISIBLE);

        } else {
            tvLowestHousePrice.setText(String.valueOf(bean.getLowestSalePrice()));
            llLowestHousePrice.setVisibility(View.VISIBLE);
            tvNoPriceData.setVisibility(View.GONE);
        }

        // 学校层级
        if (!StringUtils.isEmpty(bean.getLevelTag())) {
            tvSchoolLevelTag.setText(bean.getLevelTag());
            tvSchoolLevelTag.setVisibility(View.VISIBLE);
        } else {
            tvSchoolLevelTag.setVisibility(View.GONE);
        }

        //  获得学位方式标签
        if (!StringUtils.isEmpty(bean.getEntranceTag())) {
            tvSchoolEntranceTag.setText(bean.getEntranceTag());
            tvSchoolEntranceTag.setVisibility(View.VISIBLE);
        } else {
            tvSchoolEntranceTag.setVisibility(View.GONE);
        }

        // 获得学校主图
        if (!StringUtils.isEmpty(bean.getMainPic())) {
            Utils.setImage(ivSchoolImg,
                    bean.getMainPic(),
                    R.drawable.img_defult, R.drawable.img_defult);
        } else {
            ivSchoolImg.setImageResource(R.drawable.img_defult);
        }
    }



    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        super.onClick(v);

        // The event name joins the prefix with the city code, e.g. city code "sh" gives
        // "SchoolDetail_sh".
        AnalysisTool.getInstance().addEvent(context, "SchoolDetail_" + getData().getCityCode());

        // The intent is built from the application context but started from the holder's context,
        // and the id is sent as a string.
        Intent i = new Intent(BaseApplication.getApplication(), SchoolDetailActivity.class);
        i.putExtra("schoolId", String.valueOf(getData().getId()));
        context.startActivity(i);
    }

}
