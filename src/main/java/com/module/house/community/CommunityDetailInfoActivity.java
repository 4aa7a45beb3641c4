/*
 * Shows a close-able sheet of a community property's static facts, taken from a serialized
 * property passed in the intent. onCreate reads the extra, looks up the text views and fills each
 * one. A zero number or an empty string shows the shared no-data text, and a missing extra leaves
 * every field at its layout default.
 */
package com.module.house.community;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.framework.component.module.base.BaseActivity;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.cydetec.sh.android.R;
import com.cydetec.sh.android.bean.CommunityProperty;

public class CommunityDetailInfoActivity extends BaseActivity implements View.OnClickListener {
	public static final String EXTRA_COMMUNITY_PROPERTY = "community_property";

	ImageView closeButton;
	TextView buildingYearText;
	TextView buildingNumText;
	TextView roomNumText;
	TextView propertyCompanyText;
	TextView propertyPriceText;
	TextView communityCompanyText;

	CommunityProperty property;

	/**
	 * Shown for any field that is empty or zero; a real value of 0 therefore cannot be told apart
	 * from missing data.
	 */
	final String noDataText = "暂无数据";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_community_detail_info);

		readIntent();
		bindViews();
		fillData();
	}
	
	private void readIntent() {
		property = (CommunityProperty) getIntent().getSerializableExtra(EXTRA_COMMUNITY_PROPERTY);
	}
	
	private void bindViews() {
		closeButton = (ImageView) findViewById(R.id.btn_close);
		buildingYearText = (TextView) findViewById(R.id.text_building_year);
		buildingNumText = (TextView) findViewById(R.id.text_building_num);
		roomNumText = (TextView) findViewById(R.id.text_room_num);
		propertyCompanyText = (TextView) findViewById(R.id.text_property_company);
		propertyPriceText = (TextView) findViewById(R.id.text_property_price);
		communityCompanyText = (TextView) findViewById(R.id.text_community_company);
		closeButton.setOnClickListener(this);
	}

	private void fillData() {
		// With no property extra, the views keep whatever text the layout defines.
		if(property == null) {
			return;
		}

		buildingYearText.setText(TextUtils.isEmpty(property.completeYearRangeForApp) ? noDataText : property.completeYearRangeForApp);
		buildingNumText.setText(property.buildingCount == 0 ? noDataText : property.buildingCount + "栋");
		roomNumText.setText(property.totalRooms == 0 ? noDataText : property.totalRooms + "户");
		// Company names joined by the Chinese enumeration comma are split onto separate lines; the
		// same is done for the developer field.
		propertyCompanyText.setText(TextUtils.isEmpty(property.mgtCompany) ? noDataText : property.mgtCompany.replace("、", "\n"));
		// The fee is compared exactly with 0.0; a fee of 1.5 is shown as "1.5元/平米/月".
		propertyPriceText.setText(0.0 == property.mgtFee ? noDataText : property.mgtFee + "元/平米/月");
		communityCompanyText.setText(TextUtils.isEmpty(property.devCompany) ? noDataText: property.devCompany.replace("、", "\n"));
	}
	
	@Override
	protected boolean useTitleBar() {
		return false;
	}

	@Override
	protected boolean useBaseLayout() {
		return false;
	}

	@Override
	@Instrumented
	public void onClick(View v) {
		VdsAgent.onClick(this, v);
		finish();
	}
}
