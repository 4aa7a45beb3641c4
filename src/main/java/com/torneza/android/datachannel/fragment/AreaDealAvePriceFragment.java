/*
 * Shows one month's average transaction price summary for a region: a title built from the month
 * and rows drawn by an adapter into a plain LinearLayout. Arguments packed by newInstance are
 * unpacked in onCreate before onCreateView builds the views. Each row tap goes to its own
 * listener. For every region key except "community", the title becomes a link that opens the full
 * list screen with the region ids and the next region key.
 */
package com.torneza.android.datachannel.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torneza.adapter.AreaDealAvePriceAdapter;
import com.torneza.android.R;
import com.torneza.android.datachannel.AreaDealAvePriceListActivity;
import com.torneza.bean.DataChannelDataInfo;
import com.torneza.middlewarelibrary.base.BaseFragment;
import com.torneza.middlewarelibrary.util.Tools;

import java.io.Serializable;
import java.util.List;

public class AreaDealAvePriceFragment extends BaseFragment {
    private List<DataChannelDataInfo.DealPriceAvg> dealPriceList;
    private String month;
    private String districtId;
    private String bizcircleId;
    private String communityId;
    private TextView titleText;
    private LinearLayout itemContainer;
    private LinearLayout contentLayout;
    private TextView moreText;
	public static final String REGION_KEY = "region_key";
    public static final String REGION_KEY_NEXT = "region_key_next";
	public static final String QUERY_STR = "query_str";

	private int drawablePadding;
	/**
	 * Package-private so the per-row click listener can read it.
	 */
	String regionKeyNext;
	public static final String MONTH_KEY = "month_key";
	private String regionKey;
    private boolean typeFlag;

	/**
	 * The list must be a Serializable implementation or the cast throws. The argument keys used
	 * here must match the ones read in onCreate.
	 */
	public static AreaDealAvePriceFragment newInstance(List<DataChannelDataInfo.DealPriceAvg> list, String month,
			String districtId, String bizcircleId, String communityId,String regionKey,String regionKeyNext,boolean typeFlag) {
		AreaDealAvePriceFragment fragment = new AreaDealAvePriceFragment();
		Bundle args = new Bundle();
		args.putSerializable("data", (Serializable) list);
		args.putString(MONTH_KEY, month);
		args.putString("districtId", districtId);
		args.putString("bizcircleId", bizcircleId);
		args.putString("communityId", communityId);
		args.putString(REGION_KEY, regionKey);
		args.putString(REGION_KEY_NEXT, regionKeyNext);
		args.putBoolean("type", typeFlag);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle args = getArguments();
		if (args != null) {
			dealPriceList = (List<DataChannelDataInfo.DealPriceAvg>) args.getSerializable("data");
			month = args.getString(MONTH_KEY);
			districtId = args.getString("districtId");
			bizcircleId = args.getString("bizcircleId");
			communityId = args.getString("communityId");
			regionKey =  args.getString(REGION_KEY);
			regionKeyNext = args.getString(REGION_KEY_NEXT);
            typeFlag = args.getBoolean("type");
		}
		// Padding between the title text and its arrow drawable, read once here for use in
		// onCreateView.
		drawablePadding = getActivity().getResources()
				.getDimensionPixelSize(R.dimen.margin_medium);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(
				R.layout.fragment_area_deal_ave_price_item, container, false);
		contentLayout = (LinearLayout) findView(view, R.id.ll_content);
		itemContainer = (LinearLayout) findView(view, R.id.ll_item_container);
		titleText = (TextView) findView(view, R.id.tv_title);
		moreText = (TextView) findView(view, R.id.tv_more);
		titleText.setText(Tools.formatSpanned(getResources().getString(R.string.transactional_overview_xx), new String[]{month}));
		// At community level the title has no link: its arrow, listener and background are
		// cleared. The more label is made INVISIBLE, so it still keeps its space.
		if ("community".equals(regionKey)) {
			titleText.setCompoundDrawables(null, null, null, null);
			titleText.setOnClickListener(null);
			titleText.setBackgroundColor(getActivity().getResources().getColor(R.color.markerview_bg));
			moreText.setVisibility(View.INVISIBLE);
		}else {
			Drawable rightDrawable = getActivity().getResources().getDrawable(R.drawable.arrow_right);
			// setCompoundDrawables draws using the drawable's bounds, so the bounds are set to its
			// minimum size first.
			rightDrawable.setBounds(0, 0,rightDrawable.getMinimumWidth(),rightDrawable.getMinimumHeight());
			titleText.setCompoundDrawablePadding(drawablePadding);
			titleText.setCompoundDrawables(null, null, rightDrawable, null);
			titleText.setOnClickListener(this);
			titleText.setBackgroundResource(R.drawable.area_title_bg);
			moreText.setVisibility(View.VISIBLE);
		}
		populateList(dealPriceList);
		return view;
	}

	/**
	 * Inflates every row through the adapter's getView with no recycled view and adds each one
	 * straight to the container, so all rows exist at once. Nothing happens once the fragment is
	 * detached.
	 */
	private void populateList(List<DataChannelDataInfo.DealPriceAvg> list) {
		if (getActivity() != null) {
			AreaDealAvePriceAdapter adapter = new AreaDealAvePriceAdapter(mContext,false, regionKeyNext,typeFlag);
			adapter.setItems(list);

			contentLayout.setVisibility(View.VISIBLE);
			// Clears earlier rows so a repeated call does not append duplicates.
			itemContainer.removeAllViews();
			int count = adapter.getCount();
			for (int i = 0; i < count; i++) {
				View view = adapter.getView(i, null, null);
				// Pairs row i with list.get(i), which assumes the adapter reports exactly the
				// list's size.
				view.setOnClickListener(new AreaDealAvePriceFragment$MyOnClickListener(this, list.get(i)));
				if (i == count - 1) {
					View divider = view.findViewById(R.id.v_divider);
					divider.setVisibility(View.GONE);
				}
				itemContainer.addView(view, i);
			}
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.tv_title:
			Bundle bundle = new Bundle();
			bundle.putString("districtId", districtId);
			bundle.putString("bizcircleId", bizcircleId);
			bundle.putString("communityId", communityId);
			bundle.putString(REGION_KEY, regionKeyNext);
			// split treats the separator string as a regular expression. When text follows the
			// first separator, that text becomes the title: "A" + separator + "B" gives ["A", "B"]
			// and the title "B". Otherwise the title is month with its first two characters
			// dropped.
			String[] split = month.split(getString(R.string.x_month));
			if (split!=null&&split.length>1) {
				bundle.putString("title_name",split[1]);
			}else {
				bundle.putString("title_name",month.substring(2));
			}
            bundle.putBoolean("type", typeFlag);
			goToOthers(AreaDealAvePriceListActivity.class, bundle);
			break;

		default:
			break;
		}
	}

}
