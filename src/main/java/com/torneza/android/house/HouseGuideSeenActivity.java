/*
 * Shows how often a house has been viewed and lists the agents who led those viewings. onCreate
 * inflates the layout and binds the list to its adapter, and when intent data carried a
 * HouseDetail it fills in the counts and starts an asynchronous history request whose callback
 * fills the adapter. A tap on a row's call, message or chat button stores that row's agent in
 * selectedAgentInfo. The call button only opens a confirmation dialog, whose positive button reads
 * the same field to place the call. The loader hooks inherited from the base class are stubbed
 * out.
 */
package com.torneza.android.house;

import android.os.Bundle;
import android.support.v4.content.Loader;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.torneza.adapter.HouseGuideSeenAdapter;
import com.torneza.android.R;
import com.torneza.base.BaseLoadActivity;
import com.torneza.bean.HouseDetail;
import com.torneza.bean.HouseGuideSeenHistoryInfo;
import com.torneza.bean.HouseGuideSeenRecordInfo;
import com.torneza.bean.HouseGuideSeenResult;
import com.torneza.dialogs.itf.INegativeButtonDialogListener;
import com.torneza.dialogs.itf.IPositiveButtonDialogListener;
import com.torneza.itf.OnItemClickListener;
import com.torneza.middlewarelibrary.bean.HouseCardBean;
import com.torneza.middlewarelibrary.net.Service.APIService;
import com.torneza.middlewarelibrary.newim.IMProxy;
import com.torneza.middlewarelibrary.newim.model.ChatPersonBean;
import com.torneza.middlewarelibrary.util.Tools;
import com.torneza.middlewarelibrary.util.UIUtils;
import com.torneza.net.Service.NetApiService;
import com.torneza.statistics.DigStatistics.DigUploadHelper;

public class HouseGuideSeenActivity extends
		BaseLoadActivity<HouseGuideSeenResult> implements
		INegativeButtonDialogListener, IPositiveButtonDialogListener,
		OnItemClickListener<Object> {

	private HouseDetail houseDetail;
	private TextView countText;
	private ListView seenList;
	/**
	 * Package-private so the response callback can hand it the record list.
	 */
	HouseGuideSeenAdapter adapter;
	/**
	 * Overwritten on every row tap and read again by onPositiveButtonClicked, so the dialog dials
	 * whichever agent was tapped last.
	 */
	private HouseGuideSeenHistoryInfo selectedAgentInfo;
	private String houseType;
	public static final String HOUSE_TYPE = "house_type";

	@Override
	protected void initIntentData(Bundle bundle) {
		houseDetail = (HouseDetail) bundle.getSerializable("data");
		// Defaults to "ershoufang" when the extra is absent; buildHouseCard treats only "zufang"
		// as rental.
		houseType = bundle.getString(HOUSE_TYPE, "ershoufang");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_house_guide_seen);

		// The views must exist before showSeenCount reads its template text from countText.
		initViews();

		// 点击返回键
		findViewByIdExt(R.id.backImg).setOnClickListener(this);

		// Without house details nothing is shown or requested, and the list stays empty.
		if (houseDetail != null) {
			showSeenCount(houseDetail);
			// 请求带看记录
			APIService.createService(NetApiService.class).getUriHouseGuideSeenHistory(houseDetail.house_code).enqueue(new HouseGuideSeenActivity$1(this));
		}
	}

	private void initViews() {
		countText = (TextView) findViewByIdExt(R.id.house_guide_seen_count);
		seenList = (ListView) findViewByIdExt(R.id.house_guide_seen_list);

		adapter = new HouseGuideSeenAdapter(this, this);
		seenList.setAdapter(adapter);
	}

	/**
	 * 显示带看次数
	 * 
	 * @param bean
	 */
	private void showSeenCount(HouseDetail bean) {

		HouseGuideSeenRecordInfo seenInfo = bean.house_see_record_info;

		if (seenInfo != null) {

			// The text that countText already holds from the layout serves as the format template,
			// and the two counts are inserted into it as strings.
			String lastMonth = "" + seenInfo.last_month_see_count;
			String total = "" + seenInfo.total_see_count;
			Object[] objects = { lastMonth, total };

			String f = countText.getText().toString();
			String text = Tools.formatSpanned(f, objects).toString();

			SpannableStringBuilder ssb = new SpannableStringBuilder(text);
			ForegroundColorSpan red1 = new ForegroundColorSpan(
					UIUtils.getColor(R.color.text_C3));
			// indexOf marks the first match of the last-month count and lastIndexOf the last match
			// of the total, so equal counts such as 3 and 3 still color two different places.
			int startIndex1 = text.indexOf(lastMonth);
			ssb.setSpan(red1, startIndex1, startIndex1 + lastMonth.length(),
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

			ForegroundColorSpan red2 = new ForegroundColorSpan(
					UIUtils.getColor(R.color.text_C3));
			int startIndex2 = text.lastIndexOf(total);
			ssb.setSpan(red2, startIndex2, startIndex2 + total.length(),
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

			countText.setText(ssb);

		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		// back
		case R.id.backImg:
			finish();
			break;

		default:
			break;
		}
	}

	@Override
	protected void onLoadResult(int loadingState, HouseGuideSeenResult dataResult) {
		// do nothing
	}

	@Override
	public Loader<HouseGuideSeenResult> onCreateLoader(int id, Bundle args) {
		return null;
	}

	@Override
	public void onItemClick(int position, Object bean, View view) {
		// The cast comes before the null checks; a null bean casts to null, so every branch skips
		// its action.
		selectedAgentInfo = (HouseGuideSeenHistoryInfo) bean;
		switch (view.getId()) {
		case R.id.iv_agent_call:
			// 点击拨打电话按钮
			if (selectedAgentInfo != null) {
				DigUploadHelper.uploadCallClickEvent(
						selectedAgentInfo.agent_ucid,
						selectedAgentInfo.agent_phone);
				// Only asks for confirmation; the call itself is placed in
				// onPositiveButtonClicked.
				showCallDialog(Tools
						.formatPhone(selectedAgentInfo.agent_phone));
			}
			break;

		case R.id.iv_agent_msg:
			if (selectedAgentInfo != null) {
				DigUploadHelper.uploadEventWithPairValues(
						selectedAgentInfo.agent_ucid,
						selectedAgentInfo.agent_mobile);
				// Messages agent_mobile, whereas the call button uses agent_phone.
				this.goToSms(selectedAgentInfo.agent_mobile, "");
			}
			break;

		case R.id.hx_message_tv:
			// 从列表咨询经纪人
			if (selectedAgentInfo != null) {
				DigUploadHelper.uploadTypedEvent(selectedAgentInfo.agent_ucid);
				// Opens a chat with the agent and attaches a card for this page's house; the card
				// is null when houseDetail is null.
				IMProxy.openChatWithHouseCard(
						HouseGuideSeenActivity.this,
						new ChatPersonBean(selectedAgentInfo.agent_name,
								selectedAgentInfo.photo_url,
								selectedAgentInfo.agent_ucid, null,
								selectedAgentInfo.online_status,
								1, selectedAgentInfo.agent_mobile,
								selectedAgentInfo.agent_code),
						buildHouseCard(houseDetail));
			}else{
				// The chat tap is still logged without an agent, using a null id.
				DigUploadHelper
						.uploadTypedEvent(null);
			}
			break;

		default:
			break;
		}
	}

	protected HouseCardBean buildHouseCard(HouseDetail houseBean) {
		if (houseBean != null) {
			// "zufang" maps to "rent"; every other house type maps to "sell".
			String houseUrl = getHouseType().equals("zufang") ? "rent"
					: "sell";
			String mainImg = null;
			if (houseBean.picture_list != null
					&& !houseBean.picture_list.isEmpty()) {
				// The first picture becomes the card image; with no pictures the image stays null.
				mainImg = houseBean.picture_list.get(0).url;
			}
			// The price is cast to int, which drops any fractional part.
			HouseCardBean houseCard = new HouseCardBean(houseBean.house_code,
					houseUrl, houseBean.title, mainImg,
					houseBean.blueprint_hall_num,
					houseBean.blueprint_bedroom_num, houseBean.area,
					(int)houseBean.price, houseBean.orientation, houseBean.m_url);
			return houseCard;
		} else {
			return null;
		}
	}
	
	protected String getHouseType(){
		return houseType;
	}

	@Override
	public void onPositiveButtonClicked(int dialogId) {
		// 点击确定拨打电话
		if (selectedAgentInfo != null) {
			DigUploadHelper.uploadEventCode1();
			// Dials the same formatted agent_phone number that the confirmation dialog was opened
			// with.
			goToCall(Tools
					.formatPhone(selectedAgentInfo.agent_phone));
		}
	}

	/**
	 * Only logs the cancel; selectedAgentInfo stays set until the next row tap.
	 */
	@Override
	public void onNegativeButtonClicked(int dialogId) {
		// 点击取消拨打电话
		DigUploadHelper.uploadEventCode0();
	}

}
