/*
 * Runs the host's house-management screen: it fetches the user's managed houses, picks one, and
 * swaps a child page into fragment_container based on that house's status string. onCreate reads
 * the entry type, publish id and house code from the arguments. onCreateView binds views, adds the
 * chat button and runs initLoad once. loadManageList's callback then either opens the house popup
 * (title tap) or chooses a house through restoreSelection (type not 0) or selectInitialHouse.
 * houseList, selectedHouse and type are shared across these steps. The host-house preference flag
 * is rewritten on load, on back and in onDestroy.
 */
package com.torneza.android.host.fragment;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.torneza.android.MyApplication;
import com.torneza.android.R;
import com.torneza.android.calculator.view.BaseCalcPopupWindow;
import com.torneza.android.host.activity.HostModeMainActivity;
import com.torneza.android.host.activity.sellhouse.SellHouseMainActivity;
import com.torneza.android.host.contract.DeleteDelegateHouseEvent;
import com.torneza.android.host.view.HostHouseListPopupWindow;
import com.torneza.bean.AdvertBean;
import com.torneza.bean.AdvertList;
import com.torneza.bean.ApiBean.HostManageHouseBean;
import com.torneza.bean.ApiResponse.HostManageHouseResponse;
import com.torneza.dialogs.fragment.MyFoundationPromptDialogFragment;
import com.torneza.dialogs.fragment.SimpleDialogFragment;
import com.torneza.dialogs.itf.IPositiveButtonDialogListener;
import com.torneza.middlewarelibrary.base.BaseFragment;
import com.torneza.middlewarelibrary.base.ChatCapionButtonFragment;
import com.torneza.middlewarelibrary.net.Service.APIService;
import com.torneza.middlewarelibrary.net.bean.BaseResultDataInfo;
import com.torneza.middlewarelibrary.net.callback.LinkCallbackAdapter;
import com.torneza.middlewarelibrary.util.BootTimeUtil;
import com.torneza.middlewarelibrary.util.UIUtils;
import com.torneza.net.Service.NetApiService;
import com.torneza.net.Service.NetApiService$HostMode;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Response;

public class HouseManageMainFragment extends BaseFragment implements HostNoOrdersFragment.IManageHouseClickListener, IPositiveButtonDialogListener {

    /**
     * Publish id from the arguments; selectInitialHouse matches it against each house's publish_id
     * first.
     */
    private String houseId;
    /**
     * House code from the arguments; it is matched against house_code only when the publish id
     * finds nothing.
     */
    private String houseCode;
    private HostNoOrdersFragment noOrdersFragment;
    private HostHaveOrderHousesNewFragment haveOrderFragment;
    private HostShowOtherStatusFragment otherStatusFragment;
    private ChatCapionButtonFragment chatCaptionFragment;
    /**
     * The advert button opens a dialog only while this is non-null.
     */
    private AdvertBean advert;

    /**
     * Cancelled in onDestroy when non-null, so a pending advert request is dropped with the
     * fragment.
     */
    private HttpCall<BaseResultDataInfo<AdvertList>> advertCall;

    @Bind(R.id.btn_back)
    ImageView mBackBtn;
    @Bind(R.id.text_title)
    TextView mTitleTextView;
    @Bind(R.id.button_advert)
    ImageView mAdvertBtn;
    @Bind(R.id.title_arrow)
    ImageView mArrowImg;
    @Bind(R.id.divider)
    View mDivider;
    @Bind(R.id.title_lyt)
    LinearLayout mTitleLyt;
    /**
     * True from onCreate until initLoad runs, so a view recreated after onDestroyView does not
     * reload the list.
     */
    private boolean pendingInit;
    /**
     * House title kept in onDestroyView so a recreated view can show it without a reload; it is
     * null when the default manage-house title was showing.
     */
    private String savedTitle;
    /**
     * Reread from preferences each time the view is created; notInHouseCodes treats null as an
     * empty set.
     */
    private List<String> houseCodes;
    // 进入页面类型
    int type;
    /**
     * Null until the first successful load, then replaced by each errno-0 response.
     */
    List<HostManageHouseBean> houseList;
    // house name clicked
    HostManageHouseBean selectedHouse;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() must be non-null here; a missing "type" reads as 0 and missing strings
        // read as null.
        type = getArguments().getInt("type");
        houseId = getArguments().getString("id");
        houseCode = getArguments().getString("house_code");
        // Set true on creation; onDestroy recomputes it from the loaded list.
        sharedPreferencesFactory.setHostHouseFlag(true);
        pendingInit = true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_manage_house_new, container, false);
        ButterKnife.bind(this, root);
        // Taps on these three views all go to onClick, which switches on the view id.
        mAdvertBtn.setOnClickListener(this);
        mTitleLyt.setOnClickListener(this);
        mBackBtn.setOnClickListener(this);
        houseCodes = sharedPreferencesFactory.getHouseCodes();

        emptyStub();
        // show button
        showChatCaption();
        // init load
        if (pendingInit) {
            // Only the first view creation loads. Later recreations restore the saved house title
            // instead, and show the arrow because a named house was on screen.
            initLoad();
        } else if (!TextUtils.isEmpty(savedTitle)) {
            // 恢复标题
            mTitleTextView.setText(savedTitle);
            mArrowImg.setVisibility(View.VISIBLE);
        }
        // Paired with the unregister in onDestroyView, so delete events arrive only while a view
        // exists.
        EventBus.getDefault().register(this);
        return root;
    }

    private void initLoad() {
        // Cleared first, so a recreated view will not repeat the load; onManageHouseClick calls
        // initLoad directly regardless of this flag.
        pendingInit = false;
        // 是否登录
        if (MyApplication.getInstance().isLogin()) {
            // type 10: 不查询下面的房源数据
            if (10 == type) {
                // Type 10 shows the empty add page and launches the sell screen; type is then
                // reset to 0, so later loads go through selectInitialHouse.
                showNoOrdersFragment(null, -1);
                goToOthers(SellHouseMainActivity.class);
                type = 0;
            } else {
                loadManageList(false);
            }
        } else {
            // Logged-out users get the empty add page with no network call.
            showNoOrdersFragment(null, -1);
        }
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        // Only a house name is kept; the default manage-house title maps to null, so onCreateView
        // leaves the restored title alone.
        if (getString(R.string.nav_title_tag_manage_house).equals(mTitleTextView.getText().toString().trim())) {
            savedTitle = null;
        } else {
            savedTitle = mTitleTextView.getText().toString().trim();
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        if (advertCall != null) {
            advertCall.cancel();
        }
        // The flag stays true only if a loaded, non-empty list holds a house_sell entry; for
        // example, a list of only house_sold houses gives false. This null/size check also guards
        // hasSellingHouse, which iterates houseList directly.
        if (houseList != null && houseList.size() > 0) {
            // 拥有在售房产
            if (hasSellingHouse()) {
                sharedPreferencesFactory.setHostHouseFlag(true);
            } else {
                sharedPreferencesFactory.setHostHouseFlag(false);
            }
        } else {
            sharedPreferencesFactory.setHostHouseFlag(false);
        }
        super.onDestroy();
    }

    /**
     * 事件：删除房产
     */
    @Subscribe
    public void onEventMainThread(DeleteDelegateHouseEvent event) {
        // Any delete event navigates to HostModeMainActivity through goToOthersF.
        goToOthersF(HostModeMainActivity.class);
    }

    /**
     * 跳转到房源管理界面
     */
    @Override
    public void onManageHouseClick() {
        // Type 11 makes the load callback call restoreSelection, which shows the first remaining
        // house, or the add page plus a dialog when none remain.
        type = 11;
        initLoad();
    }

    /**
     * 显示添加房源界面
     */
    private void showNoOrdersFragment(HostManageHouseBean houseBean, int position) {
        // A new child is built on each call, with this fragment passed in to receive its click
        // callbacks.
        noOrdersFragment = HostNoOrdersFragment.newInstance(houseBean, this);
        if (houseBean != null) {
            mTitleTextView.setText(houseBean.community_name);
            mArrowImg.setVisibility(View.VISIBLE);
        } else {
            // With no house the arrow is hidden; the title keeps whatever text it already had.
            mArrowImg.setVisibility(View.GONE);
        }
        replaceChildFragment(R.id.fragment_container, noOrdersFragment, false);
    }

    /**
     * 显示右侧聊一聊按钮
     */
    private void showChatCaption() {
        Bundle b = new Bundle();
        // The chat button fragment reads its drawable resource from the "id" argument.
        b.putInt("id", R.drawable.hostdele_btn_chat);
        chatCaptionFragment = new ChatCapionButtonFragment();
        chatCaptionFragment.setArguments(b);
        replaceChildFragment(R.id.rightlayout, chatCaptionFragment, false);
    }

    /**
     * 挂牌
     */
    final void showHaveOrderFragment(HostManageHouseBean houseBean, int position) {
        haveOrderFragment = new HostHaveOrderHousesNewFragment();
        // houseBean must be non-null: its community_name is read here, before the null check
        // below.
        mTitleTextView.setText(houseBean.community_name);
        mArrowImg.setVisibility(View.VISIBLE);
        if (houseBean != null) {
            Bundle bundle = new Bundle();
            // Both status pages read the house from the "info" argument as a Serializable.
            bundle.putSerializable("info", houseBean);
            haveOrderFragment.setArguments(bundle);
        }
        replaceChildFragment(R.id.fragment_container, haveOrderFragment, false);
    }

    /**
     * 跳转到房源状态界面
     */
    final void showOtherStatusFragment(HostManageHouseBean houseBean, int position) {
        otherStatusFragment = new HostShowOtherStatusFragment();
        // With a null bean the title, the arrow and the arguments are all left untouched.
        if (houseBean != null) {
            mTitleTextView.setText(houseBean.community_name);
            mArrowImg.setVisibility(View.VISIBLE);
            Bundle bundle = new Bundle();
            bundle.putSerializable("info", houseBean);
            otherStatusFragment.setArguments(bundle);
        }
        replaceChildFragment(R.id.fragment_container, otherStatusFragment, false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back: // 返回
                // Back clears the host-house flag before closing the activity, so onDestroy
                // recomputes it afterwards.
                sharedPreferencesFactory.setHostHouseFlag(false);
                getActivity().finish();
                break;
            case R.id.button_advert: // 开启 dialogfragment
                if (advert != null) {
                    MyFoundationPromptDialogFragment dialogFragment = MyFoundationPromptDialogFragment
                            .newInstance(1, advert.img_url_path,
                                    advert.url);
                    addDialogFragment(getActivity().getFragmentManager(), dialogFragment, "diaoguan_dialog_tag");
                }
                break;
            case R.id.title_lyt: // 开启 popwindow
                // The list reloads and pops up only for a logged-in user whose title shows a house
                // name, not the default manage-house title.
                if (MyApplication.getInstance().isLogin() && !getString(R.string.nav_title_tag_manage_house)
                        .equals(mTitleTextView.getText() // 已登录 & 未领取到房源
                                .toString().trim())) {
                    loadManageList(true); // load and show list window
                }
                break;
        }
    }

    /**
     * 弹出列表popwindow
     */
    private void showPopupAt(HostHouseListPopupWindow popupWindow) {
        if (popupWindow != null) {

            // The arrow flips up here; the popup's dismiss listener turns it back down.
            if (!popupWindow.isShowing()) {
                mArrowImg.setImageResource(R.drawable.icon_home_up);
            }
            // The popup is placed below the divider only when there are houses and the fragment is
            // visible.
            if (houseList != null && houseList.size() > 0) {
                if (isVisible()) {
                    popupWindow.showBelow(mDivider, 1, 1);
                }
            }
        }
    }

    private void emptyStub() {
    }

    /**
     * 添加富视窗
     */
    private void addDialogFragment(FragmentManager manager, Fragment fragment, String tag) {
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(fragment, tag);
        // commitAllowingStateLoss lets the dialog be added even after the activity has saved its
        // state, where commit() would throw.
        ft.commitAllowingStateLoss();
    }

    /**
     * 是否不在 houseCodes 中
     */
    private boolean notInHouseCodes(String houseCode) {
        // A null code list counts as not containing the code.
        return houseCodes == null || !houseCodes.contains(houseCode);
    }

    /**
     * 加载房屋列表
     */
    private void loadManageList(final boolean showOnLoad) { // true: show popup window, false: replace fragment
        // The progress dialog is cancelled first thing in the callback, whatever the outcome.
        mProgressDialog.show();
        APIService.createService(NetApiService$HostMode.class).getManageList().enqueue(new LinkCallbackAdapter<HostManageHouseResponse>() {

            @Override
            public void onResponse(HostManageHouseResponse response, Response<?> rawResponse, Throwable error) {
                mProgressDialog.cancel();
                // houseList is replaced by any list with errno 0. A failed response keeps the
                // previous list, and an empty one also clears the flag.
                if (response != null && response.errno == 0) {
                    if (response.data != null) {
                        if (response.data.list != null && response.data.list.size() > 0) {
                            sharedPreferencesFactory.setHostHouseFlag(true);
                            houseList = response.data.list;
                            // show popwindow
                            if (isVisible() && showOnLoad) {
                                // The popup opens only for a non-empty list while the fragment is
                                // visible and the load came from a title tap.
                                openHouseListPopup(houseList);
                            }
                        } else {
                            // An empty or null list still replaces the old one, so the selection
                            // below falls back to the add page.
                            houseList = response.data.list;
                            sharedPreferencesFactory.setHostHouseFlag(false);
                        }
                    }
                }

                // For initial loads, selection runs even after a failed request, using whatever
                // houseList already holds; if it is still null, the add page is shown.
                if (isVisible() && !showOnLoad) {
                    if (type != 0) {
                        restoreSelection();
                    } else {
                        selectInitialHouse();
                    }
                }
                // The boot-time measurement is ended on every response, tagged with the activity's
                // simple name.
                BootTimeUtil.logEnd(HostModeMainActivity.class.getSimpleName());
            }
        });
    }

    /**
     * 选择具体某房子显示
     * Shows the first one. If houseId is specified, shows that one;
     * or if houseCode is specified, shows the one whose housecode is the same.
     */
    final void selectInitialHouse() {
        // The chosen house's status picks the page: house_sell shows the have-order page;
        // house_delete_cancel, house_sell_no_show and house_sold show the status page; any other
        // value shows the add page with that house. For example, an empty houseId plus a houseCode
        // matching the second entry shows the second house.
        if (houseList != null && houseList.size() > 0) {
            // Each finder is a linear scan and runs twice when it matches, once for the test and
            // once for the assignment.
            if (!TextUtils.isEmpty(houseId) && findByPublishId(houseId) != null) {
                selectedHouse = findByPublishId(houseId);
            } else if (!TextUtils.isEmpty(houseCode) && findByHouseCode(houseCode) != null) {
                selectedHouse = findByHouseCode(houseCode);
            } else {
                selectedHouse = houseList.get(0);
            }

            if ("house_sell".equals(selectedHouse.status)) {
                showHaveOrderFragment(selectedHouse, 0);
            } else {
                if ("house_delete_cancel".equals(selectedHouse.status)
                        || "house_sell_no_show".equals(selectedHouse.status)
                        || "house_sold".equals(selectedHouse.status)) {
                    showOtherStatusFragment(selectedHouse, 0);
                } else {
                    showNoOrdersFragment(selectedHouse, 0);
                }
            }
        } else {
            showNoOrdersFragment(null, -1);
        }
    }

    /**
     * 查找具体某id的房源
     */
    private HostManageHouseBean findByPublishId(String id) {
        // Returns the first match in list order. The caller guarantees a non-empty id and a
        // non-null houseList.
        for (HostManageHouseBean house : houseList) {
            if (id.equals(house.publish_id)) {
                return house;
            }
        }
        return null;
    }

    /**
     * 按 houseCode 查找房源
     */
    private HostManageHouseBean findByHouseCode(String houseCode) {
        for (HostManageHouseBean house : houseList) {
            if (houseCode.equals(house.house_code)) {
                return house;
            }
        }
        return null;
    }

    /**
     * 是否有房屋在售
     */
    private boolean hasSellingHouse() {
        // houseList must be non-null; onDestroy checks this before calling.
        for (HostManageHouseBean house : houseList) {
            if ("house_sell".equals(house.status)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 按进入类型选择房源
     */
    final void restoreSelection() {
        // Only type 11 acts, and it resets type to 0 afterwards; other non-zero types leave the
        // current page unchanged.
        switch (type) {
            case 11: // 删除房源返回
                if (houseList != null && houseList.size() > 0) {
                    selectedHouse = houseList.get(0);
                    if ("house_sell".equals(selectedHouse.status)) {
                        showHaveOrderFragment(selectedHouse, 0);
                    } else {
                        if ("house_delete_cancel".equals(selectedHouse.status)
                                || "house_sell_no_show".equals(selectedHouse.status)
                                || "house_sold".equals(selectedHouse.status)) {
                            showOtherStatusFragment(selectedHouse, 0);
                        } else {
                            showNoOrdersFragment(selectedHouse, 0);
                        }
                    }
                } else {
                    showNoOrdersFragment(null, -1); // empty page for adding house
                    // When the delete left no houses, a dialog offering to add one is shown over
                    // the empty page.
                    showSelectHouseDialog();
                }
                type = 0;
                break;
            default:
                break;
        }
    }

    /**
     * 显示删除成功弹窗
     */
    private void showSelectHouseDialog() {
        // This fragment is passed as the dialog's positive-button listener.
        SimpleDialogFragment.createBuilder(getActivity(), getActivity().getSupportFragmentManager(), this).setTitle((CharSequence) UIUtils.getString(R.string
                .toast_delete_house_success)).setMessage
                (UIUtils
                        .getString(R.string.dialog_isenter)).setNegativeButtonText(UIUtils.getString(R.string.cancel))
                .setPositiveButtonText(UIUtils.getString(R.string.go_to_add_house)).show();
    }

    /**
     * 打开popwindow
     */
    private void openHouseListPopup(List<HostManageHouseBean> houses) {
        // The popup lists the given houses, while clicks index houseList; the only caller passes
        // houseList itself, so positions match.
        final HostHouseListPopupWindow popupWindow = new HostHouseListPopupWindow(getActivity(), R.layout.layout_selection_list,
                houses);
        popupWindow.setOnItemClickListener(new BaseCalcPopupWindow.IPopupwindowItemClickListener() {

            @Override
            public void onItemClick(int position, String text) {
                popupWindow.dismissPopup();
                // The same status-to-page mapping as selectInitialHouse, applied to the clicked
                // row's position.
                selectedHouse = houseList.get(position);

                if ("house_sell".equals(selectedHouse.status)) {
                    showHaveOrderFragment(selectedHouse, position);
                } else {
                    if ("house_delete_cancel".equals(selectedHouse.status)
                            || "house_sell_no_show".equals(selectedHouse.status)
                            || "house_sold".equals(selectedHouse.status)) {
                        showOtherStatusFragment(selectedHouse, position);
                    } else {
                        showNoOrdersFragment(selectedHouse, position);
                    }
                }
            }
        });
        popupWindow.setDismissListener(new BaseCalcPopupWindow.PopupWindowDismissListener() {

            @Override
            public void onDismiss() {
                mArrowImg.setImageResource(R.drawable.icon_home_down);
            }
        });

        // -1 is used when nothing is selected yet or the selected house is no longer in the
        // reloaded list.
        int selected = selectedHouse != null ? indexOfHouse(selectedHouse, houseList) : -1;
        popupWindow.selectItem(selected);
        showPopupAt(popupWindow);
    }

    /**
     * 获取房源在列表中的位置
     */
    private int indexOfHouse(HostManageHouseBean selected, List<HostManageHouseBean> houses) {
        for (int i = 0; i < houses.size(); i++) {
            // Houses match by getID(), so the selected house must have a non-null ID.
            if (selected.getID().equals(houses.get(i).getID())) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public void onSellHouseClicked(int clickedButton) {
        // Every button value opens the sell screen.
        goToOthers(SellHouseMainActivity.class);
    }
}
