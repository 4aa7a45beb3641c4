package com.torneza.android.host.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.torneza.android.R;
import com.torneza.android.common.widget.base.BaseRVAdapter;
import com.torneza.android.common.widget.base.BaseViewHolder;
import com.torneza.bean.SimilarHouseInSell;

/**
 * RecyclerView adapter for similar houses on sale. It only creates row holders; binding happens in
 * the holder.
 */
public class SimilarHouseAdapter extends BaseRVAdapter<SimilarHouseInSell> {

	/** The analytics view id the rows are marked with; none unless a card gives one. */
	private String viewId;

	public String getViewId() {
		return viewId;
	}

	@Override
	protected BaseViewHolder createHolder(Context context, ViewGroup parent) {
		return new SimilarHouseAdapter$CustomViewHolder(this, context, parent, R.layout.host_item_similar_house);
	}
}
