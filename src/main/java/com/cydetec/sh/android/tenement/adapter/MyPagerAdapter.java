/*
 * Pages through a listing's photos in a ViewPager that wraps around, and opens a full photo viewer
 * on a tap. getCount inflates the count so swiping seems endless, and instantiateItem folds each
 * position back into the list by modulo. onClick applies the same fold to the pager's current item
 * before starting ViewPagerActivity with the detail bean.
 */
package com.cydetec.sh.android.tenement.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.cydetec.sh.android.R;
import com.cydetec.sh.android.tenement.activity.ViewPagerActivity;
import com.cydetec.sh.android.tenement.bean.TenementDetailBean;
import com.cydetec.sh.android.tenement.bean.TenementPicListInfo;
import com.cydetec.sh.android.utils.UIUtils;
import com.cydetec.sh.android.utils.Utils;

import java.util.List;

public class MyPagerAdapter extends PagerAdapter implements View.OnClickListener{
	//需要实例化的数据源
	List<TenementPicListInfo> mList ;
	Activity activity ;
	ViewPager pager ;
	ImageView image ;
	TenementDetailBean data ;
	int value = 0 ;
	public MyPagerAdapter(List<TenementPicListInfo> picList, Activity activity, TenementDetailBean data, ViewPager pager ){
		this.activity = activity ;
		this.data = data ;
		this.mList = picList ;		
		this.pager = pager ;
	}
	@Override
	public int getCount() {
		//数据源为空时返回 0，多于1张时循环显示
		return mList != null&&mList.size()>1?mList.size()*100000 :(mList == null ? 0 : mList.size()) ;
	}
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}
	//判断显示的是否为同一张图片
	@Override
	public boolean isViewFromObject(View view, Object object) {
		
		return view == object;
	}
	@SuppressLint("NewApi")
	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		 //添加一个 ImageView 
		 image = (ImageView)UIUtils.inflateView(R.layout.item_viewpager).findViewById(R.id.item_iv);
		 ((ViewGroup)image.getParent()).removeAllViews() ;
	     // With 3 photos, position 7 gives index 1.
	     value = position%mList.size() ;
	     Utils.setImage(image, mList.get(value).getFullPhotoUrl()) ;	                
	     image.setScaleType(ImageView.ScaleType.FIT_XY);
		 container.addView(image);
		 image.setOnClickListener(this);
		 return image;
	}
	@Override
	@Instrumented
	public void onClick(View v) {
		VdsAgent.onClick(this, v);
		if(!Utils.isFastClick()) { 
			Intent intent = new Intent(UIUtils.getContext(),ViewPagerActivity.class);
		 	int currentItem = pager.getCurrentItem() ;
		 	int size = mList.size() ; 	 	
		 	// This is the same fold as in instantiateItem: current item 7 of 3 photos sends index
		 	// 1, and the result comes back to the activity under request code 36.
		 	intent.putExtra("index",size>0? currentItem%size :currentItem) ;
			Bundle bundle = new Bundle(); 
			bundle.putSerializable("mData", data);
			intent.putExtras(bundle);
			activity.startActivityForResult(intent, 36);
		}
	}
	
}
