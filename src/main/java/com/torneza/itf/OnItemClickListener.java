package com.torneza.itf;

import android.content.Context;
import android.view.View;
import com.baidu.location.BDLocation;
import com.cydetec.sh.android.bean.FollowedSecondHandListBean;
import com.dev.framework.net.HttpCode;
import com.torneza.android.newhouse.bean.NewHouseListBean2;
import com.torneza.android.simplebase.BaseListAdapterExt.ViewBundle;
import com.torneza.middlewarelibrary.view.adapter.BaseListAdapterExt.BaseViewHolder;
import com.torneza.middlewarelibrary.view.adapter.BaseListAdapterExt.ViewBundle;
import com.torneza.middlewarelibrary.view.gallery.model.PictureInfoBean;
import java.util.List;

public interface OnItemClickListener<T> {

    void a(SchoolAreaListResult.AreaListBean.AreasBean bean, Context context, int position);

    void addViewBundles(List<ViewBundle> viewList);

    void bind(String s, Context context, int postion);

    void bindView(int position, PictureInfoBean bean, BaseViewHolder holder);

    void findViews(BaseViewHolder holder, View resultView);

    void h();

    void h_();

    void onBindViewHolder(List<ViewBundle> list);

    void onFailed(HttpCode code);

    void onItemClick(int position, NewHouseListBean2 newHouseListBean2, View view);

    void onNegativeButtonClicked(int reqCode);

    void onPageScrollStateChanged(int state);

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPhotoTap(View view, float x, float y);

    void onPositiveButtonClicked(int reqCode);

    void onReceiveLocation(BDLocation location);

    void onSuccess(FollowedSecondHandListBean response);

    void onTouchingLetterChanged(String s);

    void performAction(View view);

    void selectItem(CityBean item);
}
