/*
 * Fills question-and-answer rows for a school page: each row puts the item's question and answer,
 * passed through Tools.formatText, into two text views.
 */
package com.torneza.android.schoolhouse.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torneza.adapter.BaseListAdapter;
import com.torneza.android.R;
import com.torneza.android.schoolhouse.model.SchoolDetailQABean;
import com.torneza.middlewarelibrary.util.Tools;
import com.torneza.view.ViewHolder;

public class SchoolTopAnswerAdapter extends BaseListAdapter<SchoolDetailQABean>{

	public SchoolTopAnswerAdapter(Context context) {
		super(context);
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A row is inflated without a parent only when no recycled view is given, so a reused row
		// keeps its layout and is just rebound.
		if(convertView == null){
			convertView = inflater.inflate(R.layout.item_school_page_top_answer, null);
		}
		SchoolDetailQABean bean = getItem(position);
		// A null or empty question or answer is not formatted, and its view is cleared
		// instead.
		if (!TextUtils.isEmpty(bean.question)) {
			((TextView)ViewHolder.get(convertView, R.id.tv_question)).setText(Tools.formatText(bean.question));
		} else {
			((TextView)ViewHolder.get(convertView, R.id.tv_question)).setText("");
		}
		// Clearing the answer to empty text matters because a recycled row would otherwise still
		// show the previous item's answer.
		if (!TextUtils.isEmpty(bean.answer)) {
			((TextView)ViewHolder.get(convertView, R.id.tv_answer)).setText(Tools.formatText(bean.answer));
		} else {
			((TextView)ViewHolder.get(convertView, R.id.tv_answer)).setText("");
		}
		return convertView;
	}

}
