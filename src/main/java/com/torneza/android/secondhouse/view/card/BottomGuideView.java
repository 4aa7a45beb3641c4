/*
 * Drives the bottom action bar of a second-hand house detail card, with four actions: follow or
 * unfollow, add to or remove from the compare list, book a viewing by adding the house to a cart,
 * and contact an agent. bindData stores the house data, agents, shared progress bar and house
 * code, then sets the initial button labels, visibility and click listeners. onClick dispatches by
 * view id to handlers that read those stored fields, so bindData is expected before any tap.
 * Follow, cart and agent requests run asynchronously while the progress bar is shown. On success
 * they update the flags on relatedInfo and the button labels, and the calls are kept in fields so
 * the two cancel methods can stop them. Compare membership lives in the HouseCompareHelper
 * singleton, and changes are reported through compareListener.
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
import android.widget.RelativeLayout;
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
import com.torneza.android.secondhouse.interf.BottomGuideViewListener;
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
import com.torneza.view.PkView;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;

import java.util.HashMap;
import java.util.List;

import newhouse.widget.RoundTextView;
import retrofit2.Response;

public class BottomGuideView extends BaseCard implements OnClickListener {

    @Bind(R.id.tv_compare)
    TextView mTvCompare;
    @Bind(R.id.rl_pk)
    RelativeLayout mRlPk;
    @Bind(R.id.bt_attention) TextView mAttentionButton;
    @Bind(R.id.bt_order_see_house) RoundTextView mOrderSeeHouseButton;
	@Bind(R.id.bt_contact_agent) RoundTextView mContactAgentButton;

	/**
	 * Login request code used when booking a viewing while logged out; the follow button uses 2
	 * instead.
	 */
	private static final int loginRequestCode = 101;
	@Bind(R.id.v_bottom_bar_shadow) View mBottomBarShadow;
	/**
	 * Set by bindData. relatedInfo's follow and cart flags are changed on the passed object itself
	 * after successful requests, so any other holder of that object sees the new values.
	 */
	UserRelatedBean relatedInfo;
	BasicInfoBean basicInfo;
	List<HouseAgentInfo> agents;
	MyProgressBar progressBar;
	String houseCode;
	BaseActivity activity;
	private BottomGuideViewListener.OnCompareChangeListener compareListener;
	private BottomGuideViewListener.OnAttentionListener attentionListener;
	private PopupWindow popupWindow;

	/**
	 * Reused analytics extras maps: each tracking update puts house_code again and passes the same
	 * map.
	 */
	private final HashMap<String, String> attentionParams;
	private final HashMap<String, String> orderParams;
	private final HashMap<String, String> compareParams;

	public BottomGuideView(Context context, @NonNull ViewGroup parent) {
		super(context, parent);
		// The cast requires the card to be created with a BaseActivity context; the activity is
		// later used to launch login and to reach its fragment managers.
		activity = (BaseActivity) context;

		attentionParams = new HashMap();
		orderParams = new HashMap();
		compareParams = new HashMap();
	}

	@Override
	protected void initViews(View convertView) {
		// Fills every @Bind field, including mCompareBtn declared further down, from the inflated
		// view_bottom_guide_bar layout.
		ButterKnife.bind(this, convertView);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.view_bottom_guide_bar;
	}

	public View getBottomBarShadow(){
		return mBottomBarShadow;
	}

	/**
	 * Tags the contact and booking buttons with analytics view ids; only the booking tag carries
	 * the house code.
	 */
	private void sendViewTracking() {
		LJAnalyticsUtils.setViewId(mContactAgentButton, "zixunjingjiren");

		orderParams.put("house_code", houseCode);
		LJAnalyticsUtils.setViewIdWithExtras(mOrderSeeHouseButton, "yuyuekanfang", orderParams);
	}

	public void setCompareChangeListener(BottomGuideViewListener.OnCompareChangeListener listener) {
		compareListener = listener;
	}

	public void setAttentionListener(BottomGuideViewListener.OnAttentionListener listener) {
		attentionListener = listener;
	}

	/**
	 * Visibility rules for the booking button: it is shown and active only when basicInfo is
	 * present and its city is marked visited in the city config. When relatedInfo, basicInfo and
	 * agents are all null, it is shown but unclickable. In every other case it is hidden, for
	 * example when basicInfo is null but agents is not.
	 */
	public void bindData(final UserRelatedBean relatedInfo, final BasicInfoBean basicInfo,
	                     final List<HouseAgentInfo> agents, final MyProgressBar progressBar, final String houseCode) {
		this.relatedInfo = relatedInfo;
		this.basicInfo = basicInfo;
        this.agents = agents;
        this.progressBar = progressBar;
        this.houseCode = houseCode;
        sendViewTracking();

        // Without relatedInfo the follow button keeps whatever label the layout gives it.
        if (null != relatedInfo) {
            updateAttentionButton(relatedInfo.getIs_followed());
        }

		mAttentionButton.setOnClickListener(this);

		// compare button
		mRlPk.setOnClickListener(this);
		// With basicInfo null this always shows the "add to compare" state.
		updateCompareState();

		// order see house button
		if (null != this.basicInfo && CityConfigCacheHelper.getInstance().isCityVisited(this.basicInfo.getCity_id())) {
			mOrderSeeHouseButton.setVisibility(View.VISIBLE);
			mOrderSeeHouseButton.setClickable(true);
			mOrderSeeHouseButton.setOnClickListener(this);
			if (null != this.relatedInfo) {
				updateOrderButton(this.relatedInfo.getIs_add_cart());
			}
		} else if (relatedInfo == null && basicInfo == null && agents == null) {
			// Reached only when all three data arguments are null; setClickable(false) runs after
			// any earlier listener, so taps are ignored.
			mOrderSeeHouseButton.setVisibility(View.VISIBLE);
			mOrderSeeHouseButton.setClickable(false);
		} else {
			mOrderSeeHouseButton.setVisibility(View.GONE);
		}

		// contact agent button
		mContactAgentButton.setOnClickListener(this);
	}

	// ------------------------------ click listener
	// start--------------------------------------//
	private HttpCall<BaseResultInfo> followCall;
	/**
	 * Latest follow, cart and agent requests; each tap overwrites its field, so only the newest
	 * call of each kind can be cancelled.
	 */
	private HttpCall<BaseResultDataInfo<HouseNeedSeeCount>> cartCall;
	private HttpCall<BaseResultDataInfo<AgentListResponse>> agentCall;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.bt_attention:// attention button
				// A logged-out tap only opens login with request code 2; no follow request is sent
				// on this tap.
				if (!MyApplication.getInstance().isLogin()) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("requestCode", 2);
                    activity.goToOthersForResult(UserLoginActivity.class, bundle, 2);
				}else{
                    toggleAttention();
                }
				break;
			case R.id.bt_contact_agent:// contact agent button
				onContactAgentClick();
				break;
            case R.id.rl_pk:
				// Toggling is refused with a toast when the compare list holds houses of another
				// city than the current one. An empty list always allows the toggle.
				if (!TextUtils.isEmpty(HouseCompareHelper.getInstance().getCityId())
						&& !CityConfigCacheHelper.getInstance().getCurrentCityIdString().equals(HouseCompareHelper.getInstance().getCityId())) {
					ToastUtil.showToast(UIUtils.getString(R.string.house_compare_city_toast));
				} else {
					toggleCompare();
				}
				break;
			case R.id.bt_order_see_house:
				addHouseToCart();
				break;
		}
	}

	/**
	 * When bindData supplied a non-empty agent list, fetches a fresh one first. Otherwise, with
	 * agents null or empty, no request is made and the no-agent dialog is shown.
	 */
	private void onContactAgentClick() {
		DigUploadHelper.uploadDefaultEvent();

		if (agents != null && agents.size() > 0) {
            // 请求接口
            progressBar.show();
            agentCall = APIService.createService(NetApiService.class).getAgentInfo(houseCode);
            agentCall.enqueue(new LinkCallbackAdapter<BaseResultDataInfo<AgentListResponse>>() {
                @Override
                public void onResponse(BaseResultDataInfo<AgentListResponse> response, Response<?> orig, Throwable error) {
                    progressBar.dismiss();
                    // The fetched list replaces the stored one only if it is non-empty. On a
                    // failed or empty reply the old list is kept, and the dialog below still
                    // opens.
                    if (response != null && response.getData() != null && CollectionUtils.isNotEmpty(response.data.getList())) {
                        agents = response.data.getList();
                    }

                    // The invite description falls back to an empty string when basicInfo is null.
                    HouseAgentDialog.newInstance(agents, houseCode, basicInfo == null ? "" : buildDescription(basicInfo), 0)
                            .show(((Activity) getContext()).getFragmentManager(), "contact_agent_dialog_tag");

                    // The contact event is logged under the page name built by getPageName, for
                    // example "<house label>_<current city>".
                    AVAnalytics.onEvent(activity, getPageName(), UIUtils.getString(R.string.house_contact_agent));
                }
            });
        } else {
			HouseNoAgentDialog.newInstance().show(((Activity) getContext()).getFragmentManager(), "default_agent_dialog_tag");
		}
	}

	/**
	 * Chooses follow or unfollow from the current flag, and flips the local flag only when the
	 * server reports errno 0. Example: is_followed 0 sends the follow request; on success the flag
	 * becomes 1, the listener is notified, and the button switches to its "cancel follow" look.
	 */
	private void toggleAttention() {
        // Returns before showing the progress bar, so a tap without data does nothing visible.
        if (null == relatedInfo || null == basicInfo) {
            return;
        }
		progressBar.show();
		if (relatedInfo.getIs_followed() == 0) {
			followCall = APIService.createService(NetApiService.class).getUriFollowHouse(basicInfo.getHouse_code(), "ershoufang");
		} else {
			followCall = APIService.createService(NetApiService.class).getUriUnfollowHouse(basicInfo.getHouse_code());
		}
		followCall.enqueue(new LinkCallbackAdapter<BaseResultInfo>() {
			@Override
			public void onResponse(BaseResultInfo response, Response<?> orig, Throwable error) {
				progressBar.dismiss();
				// A null response shows the network-error toast, and a non-zero errno shows the
				// server's error; in both cases the flag stays unchanged.
				if (response != null) {
					if (response.errno == 0) {
						relatedInfo.setIs_followed(relatedInfo.getIs_followed() == 0 ? 1 : 0);
						DigUploadHelper.uploadFollowEvent(basicInfo.getHouse_code() , String.valueOf(relatedInfo.getIs_followed()));

						// The listener is told only about new follows, not about unfollows.
						if (relatedInfo.getIs_followed() == 1) {
							notifyFollowed();
						}

						updateAttentionButton(relatedInfo.getIs_followed());
					} else {
						ToastUtil.showErrorInfo(response);
					}
				} else {
					ToastUtil.showToast(R.string.network_error);
				}
			}

		});
	}

	@SuppressWarnings("deprecation")
	private void updateAttentionButton(int isFollowed) {
		if (isFollowed == 1) {
			mAttentionButton.setText(R.string.house_cancel_attention);
			mAttentionButton.setCompoundDrawablesWithIntrinsicBounds(null, UIUtils.getDrawable(R.drawable.ic_Already),
					null, null);

			attentionParams.put("house_code", houseCode);
			LJAnalyticsUtils.setViewIdWithExtras(mAttentionButton, "quxiaoguanzhufangyuan", attentionParams);
		} else {
			mAttentionButton.setText(R.string.house_attention);
			mAttentionButton.setCompoundDrawablesWithIntrinsicBounds(null, UIUtils.getDrawable(R.drawable.ic_follow),
					null, null);

			attentionParams.put("house_code", houseCode);
			LJAnalyticsUtils.setViewIdWithExtras(mAttentionButton, "guanzhufangyuan", attentionParams);

			// The preference defaults to true and is set to false by showPopup. The tip keeps
			// being scheduled on each call to the follow state until it has actually been shown
			// once.
			if (LjSpHelper.getInstance().getBoolean("module_second_house", "is_show_attention_tips", true)) {
				// The 500 ms delay runs after layout. The tip is skipped if the activity is
				// finishing by then, so no popup is attached to a closing window.
				mAttentionButton.postDelayed(new Runnable() {
					@Override
					public void run() {
						if (!((Activity) getContext()).isFinishing()) {
							showPopup(createAttentionTip());
						}
					}
				}, 500);
			}
		}
	}

	/**
	 * Builds the blue bubble with the follow tip text; tapping its arrow closes the popup.
	 */
	final View createAttentionTip() {
		View view = View.inflate(getContext(), R.layout.view_house_pop_textonly, null);
		view.setBackgroundResource(R.drawable.bubble_blue);
		((TextView) view.findViewById(R.id.tv_text)).setText(R.string.house_attention_tips);
		view.findViewById(R.id.iv_arrow).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dismissPopup();
			}
		});
		return view;
	}

	private void showPopup(View view) {
		popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setOutsideTouchable(true);
		// Anchors below the compare area, then shifts up by the card root's height plus 110 px so
		// the bubble sits above the bar. Example: with a 150 px root, the y offset is -260.
		popupWindow.showAsDropDown(mRlPk, 0, -getRootView().getHeight() - 110);
		// Saved after the popup shows, so a later follow state will not schedule the tip again.
		LjSpHelper.getInstance().putBoolean("module_second_house", "is_show_attention_tips", false);
	}

    final void dismissPopup() {
        // Does nothing when no popup is showing; clearing the field lets a later showPopup start
        // fresh.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

	protected void notifyFollowed() {
        if (attentionListener != null) {
            attentionListener.onAttentionClicked();
        }
    }

	/**
	 * Login is checked first, and a logged-out user is sent to login with request code 101. A
	 * house whose cart flag is already 1 gets a toast and no request. Success requires errno 0 and
	 * non-null data.
	 */
	private void addHouseToCart() {
		if (MyApplication.getInstance().isLogin()) {
			if (null == relatedInfo || null == basicInfo) {
				return;
			}

			if (1 == relatedInfo.getIs_add_cart()) {
				ToastUtil.showToast(R.string.house_order_has_already);
				return;
			}

			DigUploadHelper.uploadNamedEvent(basicInfo.getHouse_code());

			progressBar.show();
			cartCall = APIService.createService(NetApiService$HouseShow.class).addHouseInCart(basicInfo.getHouse_code());
			cartCall.enqueue(new LinkCallbackAdapter<BaseResultDataInfo<HouseNeedSeeCount>>() {
				@Override
				public void onResponse(BaseResultDataInfo<HouseNeedSeeCount> response, Response<?> orig, Throwable error) {
					progressBar.dismiss();
					if (response != null) {
						if (response.errno == 0 && response.data != null) {
							relatedInfo.setIs_add_cart(1);
							updateOrderButton(1);
							// The cart fragment is optional in the host activity; when it is
							// present, its badge is set to the server's total count.
							HouseCartButtonFragment cart = (HouseCartButtonFragment) activity
									.getSupportFragmentManager().findFragmentById(R.id.fragment_cart);
							if (cart != null) {
								cart.setCount(response.data.totalCount);
							}
							OrderSeeHouseSuccessDialogFragment successDialog = OrderSeeHouseSuccessDialogFragment.newInstance();
							FragmentTransaction transaction = activity.getFragmentManager().beginTransaction();
							transaction.add(successDialog, "diaoguan_dialog_tag");
							// commitAllowingStateLoss lets the dialog be added from this async
							// callback even if the activity's state has already been saved, where
							// a plain commit would throw.
							transaction.commitAllowingStateLoss();
						} else {
							ToastUtil.showErrorInfo(response);
						}
					} else {
						ToastUtil.showToast(R.string.network_error);
					}
				}
			});
		} else {
            Bundle bundle = new Bundle();
            bundle.putInt("requestCode", loginRequestCode);
            activity.goToOthersForResult(UserLoginActivity.class, bundle, loginRequestCode);
		}
	}

	/**
	 * Fills the invite message template with five values in order: community name, a rooms string
	 * built as bedrooms, bedroom label, halls, hall label (for example 3 and 2 give
	 * "3<bedroom>2<hall>"), area followed by the area unit, the price formatted by
	 * PriceUtil.formatWanPrice, and the house code.
	 */
	private String buildDescription(BasicInfoBean mBasicInfoBean) {
		String inviteMsg = Tools.format(UIUtils.getString(R.string.invite_fang_friend_message),
				new Object[]{
						Tools.nullToEmpty(mBasicInfoBean.getCommunity_name()),
						Tools.nullToEmpty(mBasicInfoBean.getBlueprint_bedroom_num() + UIUtils.getString(R.string.title_of_bedroom) + mBasicInfoBean.getBlueprint_hall_num() + UIUtils.getString(R.string.title_of_hall)),
						Tools.nullToEmpty(mBasicInfoBean.getArea() + UIUtils.getString(R.string.ershoufang_areaunit)),
						Tools.nullToEmpty(PriceUtil.formatWanPrice(getContext(), mBasicInfoBean.getPrice())),
						Tools.nullToEmpty(Tools.nullToEmpty(mBasicInfoBean.getHouse_code()))
				}).toString();
		return inviteMsg;
	}

	// ------------------------------ click listener end--------------------------------------//

	private void updateOrderButton(int isInCart) {
		// Any value other than 1 shows the "order now" text.
		if (1 == isInCart) {
			mOrderSeeHouseButton.setText(R.string.house_order_button_text_have_added);
		} else {
			mOrderSeeHouseButton.setText(R.string.house_order_button_text_order_immediately);
		}
	}

	final String getPageName() {
		return UIUtils.getString(R.string.house) + "_" + CityConfigCacheHelper.getInstance().getCurrentCityName();
	}

	/**
	 * Skips calls that are already cancelled and leaves agentCall alone; cancelAllRequests also
	 * cancels that one.
	 */
	public void cancelRequests() {
		if (followCall != null && !followCall.isCanceled()) {
			followCall.cancel();
		}
		if (cartCall != null && !cartCall.isCanceled()) {
			cartCall.cancel();
		}
	}

	/**
	 * Does nothing unless the listener, the compare button and basicInfo are all present. An
	 * existing entry is removed. A new one is saved only while fewer than 99 houses are stored:
	 * with a count of 98 it is saved, making 99, and at 99 the max-number toast is shown instead.
	 */
	private void toggleCompare() {
		if (null != compareListener && null != mCompareBtn && basicInfo != null) {
			if (HouseCompareHelper.getInstance().existsByHouseCode(basicInfo.getHouse_code())) {
				if (HouseCompareHelper.getInstance().removeByHouseCode(basicInfo.getHouse_code())) {
					onCompareRemoved();
					DigUploadHelper.uploadGroupedEvent(basicInfo.getHouse_code() , "0");
				}
			} else if (HouseCompareHelper.getInstance().count() < 99) {
				// Saves the current city id, which the rl_pk click check later compares against to
				// refuse houses from another city.
				HouseCompareBean bean = new HouseCompareBean(basicInfo.getHouse_code(),
						CityConfigCacheHelper.getInstance().getCurrentCityIdString());
				// The animation, UI update and "1" grouped event happen only when the save reports
				// success; a failed remove likewise leaves the UI unchanged.
				if (HouseCompareHelper.getInstance().save(bean)) {
					if (compareListener != null) {
						compareListener.addAnim(mCompareBtn);
					}
					onCompareAdded();
					DigUploadHelper.uploadGroupedEvent(basicInfo.getHouse_code() , "1");
				}
			} else {
				ToastUtil.showToast(UIUtils.getString(R.string.house_compare_max_number));
			}
		}
	}

	@Bind(R.id.btn_compare) PkView mCompareBtn;

	/**
	 * Reads membership from HouseCompareHelper, so it can be called at any time to resync the
	 * button, for example after the list changes elsewhere.
	 */
	public void updateCompareState() {
		if (basicInfo != null && HouseCompareHelper.getInstance().existsByHouseCode(basicInfo.getHouse_code())) {
			mTvCompare.setText(UIUtils.getString(R.string.house_remove_from_compare));
			mCompareBtn.setBackgroundResource(R.drawable.ic_ershoufang_pk_add);

			compareParams.put("house_code", houseCode);
			LJAnalyticsUtils.setViewIdWithExtras(mRlPk, "quxiaoduibi", compareParams);
		} else {
			mCompareBtn.setBackgroundResource(R.drawable.ic_ershoufang_pk);
			mTvCompare.setText(UIUtils.getString(R.string.house_add_to_compare));

			compareParams.put("house_code", houseCode);
			LJAnalyticsUtils.setViewIdWithExtras(mRlPk, "jiaruduibi", compareParams);
		}
	}

	/**
	 * Without a listener or bound button this does nothing, including skipping the label and
	 * tracking update.
	 */
	public void onCompareAdded() {
		if (compareListener != null && mCompareBtn != null) {
			mCompareBtn.setBackgroundResource(R.drawable.ic_ershoufang_pk_add);
			compareListener.onCompareChanged();
			mTvCompare.setText(UIUtils.getString(R.string.house_remove_from_compare));

			compareParams.put("house_code", houseCode);
			LJAnalyticsUtils.setViewIdWithExtras(mRlPk, "quxiaoduibi", compareParams);
		}
	}

	/**
	 * Notifies the listener before changing the icon, the reverse of the order used in
	 * onCompareAdded.
	 */
	public void onCompareRemoved() {
		if (compareListener != null && mCompareBtn != null) {
			compareListener.onCompareChanged();
			mCompareBtn.setBackgroundResource(R.drawable.ic_ershoufang_pk);
			mTvCompare.setText(UIUtils.getString(R.string.house_add_to_compare));

			compareParams.put("house_code", houseCode);
			LJAnalyticsUtils.setViewIdWithExtras(mRlPk, "jiaruduibi", compareParams);
		}
	}

	public void hideAttentionTip() {
		dismissPopup();
	}
	/**
	 * Cancels all three calls, including already cancelled ones.
	 */
	public void cancelAllRequests() {
		if (followCall != null) {
			followCall.cancel();
		}
		if (cartCall != null) {
			cartCall.cancel();
		}
		if(agentCall!=null){
			agentCall.cancel();
		}
	}
}
