/*
 * Drives the bottom action bar on a second-hand house page: follow, compare, book a viewing, and
 * phone or online contact with an agent. bind stores the house data, progress bar and house code,
 * sets each button's state and attaches the click handlers, so no button reacts before bind.
 * onClick sends each button to a handler that checks login or local state, then either changes the
 * local compare store or starts a network call. That call's callback hides the shared progress
 * bar, updates the cached UserRelatedBean flags and refreshes the button. Analytics ids and extras
 * are re-tagged whenever a button's state changes, and in-flight calls are kept in fields so the
 * owner can cancel them.
 */
package com.torneza.android.secondhouse.view.card;

import android.app.Activity;
import android.app.FragmentTransaction;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.avos.avoscloud.AVAnalytics;
import com.torneza.android.MyApplication;
import com.torneza.android.R;
import com.torneza.android.account.UserLoginActivity;
import com.torneza.android.common.detail.card.BaseCard;
import com.torneza.android.houseshowing.fragment.HouseCartButtonFragment;
import com.torneza.android.secondhouse.bean.newbean.AgentListResponse;
import com.torneza.android.secondhouse.bean.newbean.UserRelatedBean;
import com.torneza.android.secondhouse.interf.BottomGuideViewListener.OnAttentionListener;
import com.torneza.android.secondhouse.interf.BottomGuideViewListener.OnCompareChangeListener;
import com.torneza.android.secondhouse.view.dialog.HouseAgentDialog;
import com.torneza.android.secondhouse.view.dialog.HouseNoAgentDialog;
import com.torneza.bean.HouseAgentInfo;
import com.torneza.bean.HouseNeedSeeCount;
import com.torneza.common.db.HouseCompareHelper;
import com.torneza.common.db.bean.HouseCompareBean;
import com.torneza.dialogs.fragment.OrderSeeHouseSuccessDialogFragment;
import com.torneza.middlewarelibrary.base.BaseActivity;
import com.torneza.middlewarelibrary.bean.BasicInfoBean;
import com.torneza.middlewarelibrary.config.CityConfigCacheHelper;
import com.torneza.middlewarelibrary.net.Service.APIService;
import com.torneza.middlewarelibrary.net.bean.BaseResultDataInfo;
import com.torneza.middlewarelibrary.net.bean.BaseResultInfo;
import com.torneza.middlewarelibrary.net.callback.LinkCallbackAdapter;
import com.torneza.middlewarelibrary.sp.LjSpHelper;
import com.torneza.middlewarelibrary.statistics.LJAnalyticsUtils;
import com.torneza.middlewarelibrary.util.CollectionUtils;
import com.torneza.middlewarelibrary.util.Tools;
import com.torneza.middlewarelibrary.util.UIUtils;
import com.torneza.middlewarelibrary.view.MyProgressBar;
import com.torneza.net.Service.NetApiService;
import com.torneza.net.Service.NetApiService$HouseShow;
import com.torneza.statistics.DigStatistics.DigUploadHelper;
import com.torneza.util.PriceUtil;
import com.torneza.util.ToastUtil;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;

import java.util.HashMap;
import java.util.List;

import newhouse.widget.RoundTextView;
import retrofit2.Response;

/**
 * AB测试底部菜单
 * 
 */
public class ABTestBottomGuideView extends BaseCard implements OnClickListener {

	/**
	 * Key under which the current houseCode goes into the analytics extras for the follow and
	 * compare buttons.
	 */
	private static final String HOUSE_CODE_KEY = "house_code";

	/**
	 * 加入调关前登录的request code
	 */
	private static final int REQUEST_LOGIN_CODE = 101;

	@Bind(R.id.tv_compare)
	TextView mTvCompare;
	@Bind(R.id.tv_attention)
	TextView mAttentionButton;
	@Bind(R.id.tv_order_see_house)
	TextView mTvOrderSeeHouse;
	@Bind(R.id.btn_call)
	RoundTextView mContactCallButton;
	@Bind(R.id.btn_contect)
	RoundTextView mContactOnlineButton;
	@Bind(R.id.main_menu_bottom_shadow)
	View mBottomBarShadow;

	/**
	 * Set once in the constructor; used to open the login screen and to reach both fragment
	 * managers.
	 */
	BaseActivity activity;

	BasicInfoBean basicInfo;
	UserRelatedBean userRelated;
	/**
	 * Agents cached from bind; contactAgent checks it for a matching agent_choice and replaces it
	 * with a fresh list when the server returns a non-empty one.
	 */
	List<HouseAgentInfo> agentInfos;
	/**
	 * Shown before each network call and dismissed first in every callback, so bind must supply it
	 * before any button is clicked.
	 */
	MyProgressBar progressBar;

	/**
	 * Each new request overwrites its field, so only the latest call of each kind can be
	 * cancelled.
	 */
	private HttpCall<BaseResultInfo> followCall;
	private HttpCall<BaseResultDataInfo<HouseNeedSeeCount>> cartCall;
	private HttpCall<BaseResultDataInfo<AgentListResponse>> agentCall;

	/**
	 * The follow tip popup; set by showAttentionTip and cleared by dismissAttentionTip.
	 */
	private PopupWindow popupWindow;

	/**
	 * Used for the analytics extras and the agent request, while the follow and cart requests use
	 * basicInfo's house code instead.
	 */
	String houseCode;

	private OnCompareChangeListener compareChangeListener;
	private OnAttentionListener attentionListener;

	/**
	 * These maps are reused across state changes, and their single house-code entry is overwritten
	 * on each update instead of adding entries.
	 */
	private final HashMap<String, String> attentionParams;
	private final HashMap<String, String> compareParams;


	/**
	 * The context must be a BaseActivity because it is cast below; any other type throws
	 * ClassCastException.
	 */
	public ABTestBottomGuideView(Context context,@NonNull ViewGroup viewGroup) {
		super(context,viewGroup);
		this.activity = (BaseActivity) context;

		attentionParams = new HashMap<>();
		compareParams = new HashMap<>();
	}

	@Override
	protected void initViews(View root) {
		// Fills the six @Bind fields from root; the contact buttons can only be tagged after this.
		ButterKnife.bind(this,root);
		trackContactButtons();
	}

	@Override
	protected int getLayoutId() {
		// Layout resource for this card; the binder requires all six bound ids in the root passed
		// to initViews.
		return R.layout.item_abtest_bottom_guide;
	}

	public View getBottomBarShadow() {
		return mBottomBarShadow;
	}

	private void trackContactButtons() {
		// These analytics ids are fixed, unlike the follow and compare ids, which change with
		// state.
		LJAnalyticsUtils.setViewId(mContactCallButton, "dianhuazixun"); // 电话咨询
		LJAnalyticsUtils.setViewId(mContactOnlineButton, "zaixianzixun"); // 在线咨询
	}

	public void setCompareChangeListener(OnCompareChangeListener compareChangeListener) {
		this.compareChangeListener = compareChangeListener;
	}

	public void setAttentionListener(OnAttentionListener listener) {
		this.attentionListener = listener;
	}

	/**
	 * Caches the data for later clicks and sets each button's starting state. A null userRelated
	 * skips the follow and booking states, and a null basicInfo hides the booking button.
	 */
	public void bind(UserRelatedBean userRelated, BasicInfoBean bean, List<HouseAgentInfo> agentInfos, MyProgressBar progressBar, String houseCode){
		this.userRelated = userRelated;
		this.basicInfo = bean;
		this.agentInfos = agentInfos;
		this.progressBar = progressBar;
		this.houseCode = houseCode;

		if (userRelated != null) {
			updateAttentionButton(userRelated.getIs_followed());
		}
		mAttentionButton.setOnClickListener(this);
		mTvCompare.setOnClickListener(this);
		updateCompareButton();

		// The booking button is shown and clickable only when CityConfigCacheHelper reports
		// basicInfo's city as visited.
		if (basicInfo != null && CityConfigCacheHelper.getInstance().isCityVisited(basicInfo.getCity_id())) {
			mTvOrderSeeHouse.setVisibility(View.VISIBLE);
			mTvOrderSeeHouse.setOnClickListener(this);
			if (userRelated != null) {
				updateOrderSeeHouseButton(userRelated.getIs_add_cart());
			}
		} else {
			mTvOrderSeeHouse.setVisibility(View.GONE);// 不支持调关的城市隐藏调关按钮
		}
		mContactCallButton.setOnClickListener(this);
		mContactOnlineButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.tv_attention:// 关注
				// Logged-in users toggle at once. Others go to login with request code 2, which
				// differs from the 101 that addToCart uses.
				if (MyApplication.getInstance().isLogin()) {
					toggleFollow();
				} else {
					// 未登录 跳转到登录界面进行登录
					Bundle mBundle = new Bundle();
					mBundle.putInt("requestCode", 2);
					activity.goToOthersForResult(UserLoginActivity.class, mBundle, 2);
				}

				break;
			case R.id.tv_order_see_house:
				addToCart();
				break;
			// The argument is the agent_choice that hasAgentOfType matches: 1 for the call button,
			// 2 for the online button.
			case R.id.btn_call:
				// 电话咨询
				contactAgent(1);
				break;

			case R.id.btn_contect:
				// 在线咨询
				contactAgent(2);
				break;
			case R.id.tv_compare:
				// Adding is blocked only when the compare store already holds a city id that
				// differs from the current city. For example, store city A with current city B
				// shows the hint, and a store with no city id allows the toggle.
				if (!TextUtils.isEmpty(HouseCompareHelper.getInstance().getCityId()) && !CityConfigCacheHelper.getInstance().getCurrentCityIdString().equals(HouseCompareHelper.getInstance().getCityId())) {
					ToastUtil.showToast(UIUtils.getString(R.string.compare_hint_cannot_add_diff_city_house));
				} else {
					toggleCompare();
				}
				break;
			default:
				break;
		}
	}

	/**
	 * 联系经纪人或顾问
	 * 
	 * @param agentChoice
	 */
	private void contactAgent(final int agentChoice) {
		// DIG打点
		DigUploadHelper.uploadDefaultEvent();
		// With no agent of the requested kind, the no-agent dialog is shown and no request is
		// sent; the null check runs before hasAgentOfType iterates the list.
		if (agentInfos == null || agentInfos.size() <= 0 || !hasAgentOfType(agentChoice)) {
			HouseNoAgentDialog dialog = HouseNoAgentDialog.newInstance();
			dialog.show(((Activity)getContext()).getFragmentManager(), "default_agent_dialog_tag");
			return;
		}

		// The agent list is fetched again before the contact dialog opens.
		progressBar.show();
		agentCall = APIService.createService(NetApiService.class).getAgentInfo(houseCode);
		agentCall.enqueue(new LinkCallbackAdapter() {
			@Override
			public void onResponse(Object o, Response response, Throwable throwable) {
				onAgentListLoaded((BaseResultDataInfo<AgentListResponse>)o,response,throwable);
			}

			public void onAgentListLoaded(BaseResultDataInfo<AgentListResponse> result, Response<?> response, Throwable t) {
				progressBar.dismiss();
				// A failed or empty response keeps the list from bind, so the dialog still opens
				// with the cached agents; the fresh list is not checked again for the chosen type.
				if (result != null && result.data != null && CollectionUtils.isNotEmpty(result.data.getList())) {
					agentInfos = result.data.getList();
				}
				// A missing basicInfo gives an empty description.
				HouseAgentDialog dialog = HouseAgentDialog.newInstance(agentInfos, houseCode, basicInfo != null ? buildHouseDescription(basicInfo) : "", agentChoice);
				dialog.show(((Activity) getContext()).getFragmentManager(), "contact_agent_dialog_tag");
				AVAnalytics.onEvent(activity, getEventName(), UIUtils.getString(R.string.st_house_agent_click));
			}

		});
	}

	/**
	 * Linear scan that stops at the first agent whose agent_choice matches; an empty list yields
	 * false.
	 */
	private boolean hasAgentOfType(int agentChoice) {
		boolean result = false;
		for (HouseAgentInfo agentInfo : agentInfos) {
			if (agentInfo.agent_choice == agentChoice) {
				result = true;
				break;
			}
		}
		return result;
	}

	/**
	 * Does nothing unless both userRelated and basicInfo are set. The current is_followed picks
	 * the request: 0 sends a follow, any other value an unfollow.
	 */
	private void toggleFollow() {
		if (userRelated != null && basicInfo != null) {

			progressBar.show();
			if (userRelated.getIs_followed() == 0) {
				// 未关注，添加
				followCall = APIService.createService(NetApiService.class).getUriFollowHouse(basicInfo.getHouse_code(),
						"ershoufang");
			} else {
				// 已经关注，取消关注
				followCall = APIService.createService(NetApiService.class).getUriUnfollowHouse(basicInfo.getHouse_code());
			}

			followCall.enqueue(new LinkCallbackAdapter() {
				@Override
				public void onResponse(Object o, Response response, Throwable throwable) {
					onFollowResult((BaseResultInfo) o, response, throwable);
				}

				public void onFollowResult(BaseResultInfo result, Response<?> response, Throwable t) {
					progressBar.dismiss();
					// A null result counts as a failed request. A non-zero errno shows the
					// server's error info and leaves the flag unchanged.
					if (result != null) {
						if (result.errno == 0) {
							// The flag flips only after success, for example 0 to 1; the event,
							// listener and button then all read the new value.
							userRelated.setIs_followed(userRelated.getIs_followed() == 0 ? 1
									: 0);

							DigUploadHelper.uploadFollowEvent(basicInfo.getHouse_code(),
									String.valueOf(userRelated.getIs_followed()));
							// The listener is told only about new follows, not unfollows.
							if (userRelated.getIs_followed() == 1) {
								notifyAttentionListener();
							}
							updateAttentionButton(userRelated.getIs_followed());
						} else {
							ToastUtil.showErrorInfo(result);
						}
					} else {
						ToastUtil.showToast(R.string.request_fail);
					}
				}
			});

		}
	}

	/**
	 * Sets the label, top icon and analytics id for the follow state. When unfollowed and the
	 * stored tip flag is still true (its default), the tip is posted 500 ms later on the button
	 * and skipped if the activity is finishing by then; showAttentionTip clears the flag, so after
	 * one showing the tip is no longer scheduled.
	 */
	final void updateAttentionButton(int isFollowed) {
		if (isFollowed == 1) {
			mAttentionButton.setText(R.string.action_attented);
			mAttentionButton.setCompoundDrawablesWithIntrinsicBounds(null, UIUtils.getDrawable(R.drawable.icon_attented), null, null);

			attentionParams.put(HOUSE_CODE_KEY, houseCode);
			LJAnalyticsUtils.setViewIdWithExtras(mAttentionButton, "quxiaoguanzhufangyuan", attentionParams); // 取消关注房源
		} else {
			mAttentionButton.setText(R.string.action_attent);
			mAttentionButton.setCompoundDrawablesWithIntrinsicBounds(null, UIUtils.getDrawable(R.drawable.icon_attent), null, null);

			attentionParams.put(HOUSE_CODE_KEY, houseCode);
			LJAnalyticsUtils.setViewIdWithExtras(mAttentionButton, "guanzhufangyuan", attentionParams); // 关注房源
			if (LjSpHelper.getInstance().getBoolean("module_second_house", "is_show_attention_tips", true)) {
				mAttentionButton.postDelayed(new Runnable() {
					@Override
					public void run() {
						if (!((Activity)getContext()).isFinishing()) {
							showAttentionTip(createAttentionTipView());
						}
					}
				}, 500);
			}
		}
	}

	/**
	 * Inflates the tip layout, sets its text and makes its close control call dismissAttentionTip.
	 */
	final View createAttentionTipView() {
		View view = View.inflate(getContext(), R.layout.view_follow_tips, null);
		view.setBackgroundResource(R.drawable.user_center_alert_bg);

		TextView tipsContent = (TextView) view.findViewById(R.id.tv_tips_content);
		tipsContent.setText(R.string.hint_have_called);

		view.findViewById(R.id.iv_know).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dismissAttentionTip();
			}
		});

		return view;
	}

	@SuppressWarnings("deprecation")
	private void showAttentionTip(View view) {
		// Outside touch is enabled together with a background drawable, the usual pair that lets a
		// tap outside close the popup.
		popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setOutsideTouchable(true);
		// The y offset lifts the popup above the button by getRootView()'s height plus 110; with a
		// root height of 150 the offset is -260.
		popupWindow.showAsDropDown(mAttentionButton, 0, -110 - getRootView().getHeight());
		// Cleared as soon as the tip shows, so later unfollowed states do not schedule it again.
		LjSpHelper.getInstance().putBoolean("module_second_house", "is_show_attention_tips", false);
	}

	/**
	 * Does nothing when no popup is showing; clearing the field lets a later call build a new
	 * popup.
	 */
	final void dismissAttentionTip() {
		if (popupWindow != null && popupWindow.isShowing()) {
			popupWindow.dismiss();
			popupWindow = null;
		}
	}

	/**
	 * 关注过后通知
	 */
	protected void notifyAttentionListener() {
		// Called only after a successful follow.
		if (this.attentionListener != null) {
			attentionListener.onAttentionClicked();
		}
	}

	/**
	 * Not logged in: opens login with request code 101. Logged in but missing userRelated or
	 * basicInfo: does nothing. A house already in the cart (is_add_cart 1) only gets a toast;
	 * otherwise the add request is sent.
	 */
	private void addToCart() {
		if (MyApplication.getInstance().isLogin()) {
			if (userRelated == null || basicInfo == null) {
				return;
			}

			if (1 == userRelated.getIs_add_cart()) { // 已经报名看房，不能再报名
				ToastUtil.showToast(R.string.dialog_arrange_tip);
			} else {
				// DIG打点-加入调关
				DigUploadHelper.uploadNamedEvent(basicInfo.getHouse_code());
				progressBar.show();
				cartCall = APIService.createService(NetApiService$HouseShow.class).addHouseInCart(
						basicInfo.getHouse_code());
				cartCall.enqueue(new LinkCallbackAdapter() {
					@Override
					public void onResponse(Object o, Response response, Throwable throwable) {
						onAddToCartResult( (BaseResultDataInfo<HouseNeedSeeCount>) o, response, throwable);
					}

					public void onAddToCartResult(BaseResultDataInfo<HouseNeedSeeCount> result, Response<?> response, Throwable t) {
						progressBar.dismiss();
						if (result != null) {
							// Success needs errno 0 and non-null data, because data's totalCount
							// feeds the cart fragment; otherwise the server error is shown.
							if (result.errno == 0 && result.data != null) {
								userRelated.setIs_add_cart(1);
								updateOrderSeeHouseButton(1);
								// The cart button fragment is looked up in the support fragment
								// manager and may be absent, so its count changes only when it is
								// found.
								HouseCartButtonFragment fragment = (HouseCartButtonFragment) activity
										.getSupportFragmentManager().findFragmentById(R.id.fragment_house_cart_button);
								if (fragment != null) {
									fragment.setCount(result.data.totalCount);
								}
								// 显示调关成功
								OrderSeeHouseSuccessDialogFragment diaoguainDialogFragment = OrderSeeHouseSuccessDialogFragment
										.newInstance();
								// commitAllowingStateLoss avoids the exception a plain commit
								// throws once the activity's state has been saved.
								FragmentTransaction ft = activity.getFragmentManager().beginTransaction();
								ft.add(diaoguainDialogFragment, "diaoguan_dialog_tag");
								ft.commitAllowingStateLoss();
							} else
								ToastUtil.showErrorInfo(result);
						} else
							ToastUtil.showToast(R.string.request_fail);
					}
				});
			}
		} else {
			Bundle bundle = new Bundle();
			bundle.putInt("requestCode", REQUEST_LOGIN_CODE);
			activity.goToOthersForResult(UserLoginActivity.class, bundle, REQUEST_LOGIN_CODE);
		}
	}

	/**
	 * Fills the agent_dialog_message template with the community, layout, area, price and house
	 * code. The layout is bedroom count, the room string, hall count and the ting string, so 2 and
	 * 1 give "2" + room + "1" + ting.
	 */
	private String buildHouseDescription(BasicInfoBean info) {
		return Tools .format(
					UIUtils.getString(R.string.agent_dialog_message),
					Tools.nullToEmpty(info.getCommunity_name()),
					Tools.nullToEmpty(info.getBlueprint_bedroom_num() + UIUtils.getString(R.string.room)
							+ info.getBlueprint_hall_num() + UIUtils.getString(R.string.ting)),
					Tools.nullToEmpty(info.getArea() + UIUtils.getString(R.string.area)),
					Tools.nullToEmpty(PriceUtil.formatWanPrice(getContext(), info.getPrice())),
					Tools.nullToEmpty(Tools.nullToEmpty(info.getHouse_code())))
					.toString();
	}

	/**
	 * 1 means the house is already in the cart; any other value shows the bookable label and icon.
	 */
	final void updateOrderSeeHouseButton(int isAddCart) {
		if (1 == isAddCart) {
			mTvOrderSeeHouse.setText(R.string.ordered_see_house);
			mTvOrderSeeHouse.setCompoundDrawablesWithIntrinsicBounds(null, UIUtils.getDrawable(R.drawable.icon_caozuoxianzhong), null, null);
		} else {
			mTvOrderSeeHouse.setText(R.string.order_see_house);
			mTvOrderSeeHouse.setCompoundDrawablesWithIntrinsicBounds(null,UIUtils.getDrawable(R.drawable.icon_dialog_dingguan), null, null);
		}
	}


	/**
	 * For example, agent string S and city C give "S_C".
	 */
	final String getEventName() {
		return UIUtils.getString(R.string.st_house_agent) + "_" + CityConfigCacheHelper.getInstance().getCurrentCityName();
	}

	/**
	 * Cancels the follow and cart calls unless they are already cancelled; the agent call keeps
	 * running.
	 */
	public void cancelActionRequests() {
		if (followCall != null && !followCall.isCanceled()) {
			followCall.cancel();
		}
		if (cartCall != null && !cartCall.isCanceled()) {
			cartCall.cancel();
		}
	}

	/**
	 * Needs the listener, the compare view and basicInfo, otherwise nothing happens. A house
	 * already in the store is removed and an absent one is added; the button, listener and event
	 * update only when the store reports success.
	 */
	private void toggleCompare() {
		if (compareChangeListener == null || mTvCompare == null || basicInfo == null) {
			return;
		}

		if (HouseCompareHelper.getInstance().existsByHouseCode(basicInfo.getHouse_code())) { // 已经添加到比较
			if (HouseCompareHelper.getInstance().removeByHouseCode(basicInfo.getHouse_code())) {
				onCompareRemoved();
				// DIG打点
				DigUploadHelper.uploadGroupedEvent(basicInfo.getHouse_code(), "0");
			}
		} else { // 添加到比较
			// 判断是否到达最大比较数量
			if (HouseCompareHelper.getInstance().count() < 99) {
				// Reached only while the store holds fewer than 99 houses: at 98 one more can be
				// added to make 99, and at 99 the overflow toast shows. The saved entry records
				// the current city, which the city check in onClick compares against.
				HouseCompareBean houseBean = new HouseCompareBean(basicInfo.getHouse_code(), CityConfigCacheHelper.getInstance().getCurrentCityIdString());
				if (HouseCompareHelper.getInstance().save(houseBean)) {
					if(null != compareChangeListener){
						compareChangeListener.addAnim(mTvCompare);
					}
					onCompareAdded();
					// DIG打点
					DigUploadHelper.uploadGroupedEvent(basicInfo.getHouse_code(), "1");
				}
			} else {
				ToastUtil.showToast(UIUtils.getString(R.string.compare_hint_overflow));
			}
		}
	}

	/**
	 * Sets only the label and analytics id from the compare store, not the text colour; with no
	 * basicInfo it shows the add state.
	 */
	public void updateCompareButton() {
		if (basicInfo != null && HouseCompareHelper.getInstance().existsByHouseCode(basicInfo.getHouse_code())) {
			mTvCompare.setText(UIUtils.getString(R.string.action_cancel_compare));

			this.compareParams.put(HOUSE_CODE_KEY, houseCode);
			LJAnalyticsUtils.setViewIdWithExtras(mTvCompare, "quxiaoduibi", this.compareParams); // 取消对比
		} else {
			mTvCompare.setText(UIUtils.getString(R.string.action_compare));

			this.compareParams.put(HOUSE_CODE_KEY, houseCode);
			LJAnalyticsUtils.setViewIdWithExtras(mTvCompare, "jiaruduibi", this.compareParams); // 加入对比
		}
	}

	/**
	 * The label, colour and tag change only when a listener is set, so without one the button
	 * keeps its old look.
	 */
	public void onCompareAdded() {
		if (compareChangeListener != null) {
			compareChangeListener.onCompareChanged();
			mTvCompare.setText(UIUtils.getString(R.string.action_cancel_compare));
			mTvCompare.setTextColor(UIUtils.getColor(R.color.app_main_color));

			this.compareParams.put(HOUSE_CODE_KEY, houseCode);
			LJAnalyticsUtils.setViewIdWithExtras(mTvCompare, "quxiaoduibi", this.compareParams); // 取消对比
		}
	}

	/**
	 * Same as onCompareAdded but for removal, restoring the primary text colour and the add label.
	 */
	public void onCompareRemoved() {
		if (compareChangeListener != null) {
			compareChangeListener.onCompareChanged();
			mTvCompare.setText(UIUtils.getString(R.string.action_compare));
			mTvCompare.setTextColor(UIUtils.getColor(R.color.text_primary));

			this.compareParams.put(HOUSE_CODE_KEY, houseCode);
			LJAnalyticsUtils.setViewIdWithExtras(mTvCompare, "jiaruduibi", this.compareParams); // 加入对比
		}
	}

	public void hideTips(){
		dismissAttentionTip();
	}

	/**
	 * Unlike cancelActionRequests, this also cancels the agent call and does not check whether a
	 * call was already cancelled.
	 */
	public void cancelAllRequests(){
		if(followCall != null){
			followCall.cancel();
		}
		if(cartCall != null){
			cartCall.cancel();
		}
		if(agentCall != null){
			agentCall.cancel();
		}
	}
}
