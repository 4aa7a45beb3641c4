/*
 * Offers three choices: see-record, followed-house and cancel. onCreate sets the layout and binds
 * the fields and click methods through ButterKnife. Each handler dismisses the dialog and then
 * calls the matching method on the AddSourceClickListener.
 */
package com.torneza.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.torneza.android.R;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

public class ContrastAddHouseDialog extends Dialog {

	/**
	 * These fields are package-private so the same-package view binder can assign them.
	 */
	@Bind(R.id.tv_add_see_record)
	TextView mAddFromSeeRecord;
	@Bind(R.id.tv_add_follow)
	TextView mAddFromFollowedHouse;
	@Bind(R.id.btn_cancel)
	TextView mBtnCancel;
	private ContrastAddHouseDialog$AddSourceClickListener addSourceListener;

	public ContrastAddHouseDialog(Context context,
			ContrastAddHouseDialog$AddSourceClickListener addSourceListener) {
		super(context, 2131427766);
		this.addSourceListener = addSourceListener;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(2130968843);
		ButterKnife.bind(this);
	}

	@OnClick(R.id.tv_add_follow)
	public void onFollowedButtonClicked() {
		// addSourceListener must be non-null, because none of the three handlers checks it before
		// calling.
		this.dismiss();
		addSourceListener.onFollowedHouseClick();
	}

	@OnClick(R.id.tv_add_see_record)
	public void onSeeRecorButtonClicked() {
		this.dismiss();
		addSourceListener.onSeeRecordClick();
	}

	@OnClick(R.id.btn_cancel)
	public void onCancelClicked() {
		this.dismiss();
		addSourceListener.onCancelClick();
	}
}
