/*
 * A card showing a community's name, average price, house count and region text from a
 * CommunityCardBean. It is inflated from header_map_community_detail, and its views are bound by
 * ButterKnife. updateContent fills the texts, keeps the bean and its schema, and makes this view
 * the click listener for the card, the nearby link and the commute time. bindCommuteTime does the
 * same and also shows a commute time when one is given. onClick dispatches by view id: the card
 * opens the schema, the nearby link starts HouseNearbyPoiSearchActivity with the community's
 * coordinates, and the commute time shows a dialog. Both navigation paths cast context to
 * BaseActivity, so the card must live inside one.
 */
package com.torneza.android.map.view;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.torneza.android.R;
import com.torneza.android.house.HouseNearbyPoiSearchActivity;
import com.torneza.android.map.model.CommunityCardBean;
import com.torneza.android.secondhouse.view.BaseViewCard;
import com.torneza.bean.CommunityLocationInfo;
import com.torneza.middlewarelibrary.base.BaseActivity;
import com.torneza.middlewarelibrary.util.Tools;
import com.torneza.middlewarelibrary.util.UIUtils;
import com.torneza.middlewarelibrary.view.DialogUtil;
import com.torneza.util.UrlSchemeUtils;

public class MapCommunityCardHeadView extends BaseViewCard<CommunityCardBean>
		implements View.OnClickListener {
	
	@Bind(R.id.community_card)
	RelativeLayout mCommunityCard;
	@Bind(R.id.tv_community)
	TextView mCommunityName;
	@Bind(R.id.tv_price)
	TextView mCommunityPrice;
	@Bind(R.id.tv_region_title)
	TextView mRegionTitle;
	@Bind(R.id.tv_house_count)
	TextView mHouseCount;
	@Bind(R.id.tv_to_see_nearby)
	TextView mSeeNear;
	@Bind(R.id.tv_communte_time)
	TextView mCommuteTime;
	@Bind(R.id.iv_arrow)
	ImageView mIvArrow;

	/**
	 * Copied from the bean in updateContent; when empty, a tap on the card does nothing.
	 */
	private String schema;
	/**
	 * null until updateContent runs; the nearby click reads it.
	 */
	private CommunityCardBean cardBean;
	/**
	 * Every constructor assigns this. onClick uses it for the scheme, the
	 * nearby page and the dialog.
	 */
	private Context context;

	public MapCommunityCardHeadView(Context context) {
		super(context);
		this.context = context;
	}

	public MapCommunityCardHeadView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	public MapCommunityCardHeadView(Context context, AttributeSet attrs,
			int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		this.context = context;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.header_map_community_detail;
	}

	@Override
	protected void bindViews(View view) {
		// Fills the @Bind fields from the inflated layout; updateContent would fail on null views
		// if it ran before this.
		ButterKnife.bind(this, view);
	}

	public void bindCommuteTime(CommunityCardBean cardBean, int commute_time) {
		updateContent(cardBean);
		// A commute_time of 0 or less leaves the commute view as it was, neither filled nor
		// hidden. A value of 25 is formatted into the commute_time string, and the view is shown.
		if(commute_time > 0) {
			mCommuteTime.setText(UIUtils.getString(R.string.commute_time, new Object[]{commute_time}));
			showCommuteTime();
		}
	}
	
	public void updateContent(CommunityCardBean cardBean) {
		this.cardBean = cardBean;
		// nullToEmpty makes a missing bean field show as blank text.
		mCommunityName.setText(Tools.nullToEmpty(cardBean.getCommunity_name()));
		mCommunityPrice.setText(Tools.nullToEmpty(cardBean.getAvg_unit_price()));
		mHouseCount.setText(Tools.nullToEmpty(cardBean.getCount_desc()));
		mRegionTitle.setText(Tools.nullToEmpty(cardBean.getRegion_desc()));
		// Click listeners are set only here, so taps do nothing before the first updateContent.
		mSeeNear.setOnClickListener(this);
		schema = cardBean.getSchema();
		mCommunityCard.setOnClickListener(this);
		mCommuteTime.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		Bundle bundle;
		int id = view.getId();
		switch (id) {
		case R.id.community_card:
			if(!TextUtils.isEmpty(schema)) {
				// Needs context to be a BaseActivity; the schema is handed to UrlSchemeUtils to
				// open.
				UrlSchemeUtils.openUrl(schema, (BaseActivity) context);
			}
			break;
		case R.id.tv_to_see_nearby:
			bundle = new Bundle();
			// Passes the bean's coordinates both as LATITUDE/LONGITUDE extras and inside a
			// CommunityLocationInfo with the community id and name.
			bundle.putDouble("LATITUDE", cardBean.getBaidu_la());
			bundle.putDouble("LONGITUDE", cardBean.getBaidu_lo());
			bundle.putSerializable("info", new CommunityLocationInfo(cardBean.getCommunity_id(),
					cardBean.getCommunity_name(), null, null, null, null, cardBean.getBaidu_lo(), cardBean.getBaidu_la()));
			((BaseActivity) context).goToOthers(HouseNearbyPoiSearchActivity.class, bundle);
			break;
		case R.id.tv_communte_time:
			// An informational dialog whose only button just dismisses it.
			DialogUtil.createDialog(context, 
					UIUtils.getString(R.string.dialog_title), 
					UIUtils.getString(R.string.dialog_des), 
					new DialogInterface.OnClickListener(){
						public void onClick(DialogInterface dialog, int which){
							dialog.dismiss();
						}
					}).show();
			break;
		default:
			break;
		}
	}

	public void showArrowOnly() {
		// Hides both text links and shows just the arrow; updateContent does not undo this.
		mSeeNear.setVisibility(View.GONE);
		mCommuteTime.setVisibility(View.GONE);
		mIvArrow.setVisibility(View.VISIBLE);
	}

	public void showCommuteTime(){
		// Only changes visibility; the text is set in bindCommuteTime.
		mCommuteTime.setVisibility(View.VISIBLE);
	}
}
