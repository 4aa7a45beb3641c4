/*
 * Shows the signed-in user's house-viewing records as a paged list, driven by the state held in
 * loadState. Pages come from requestRecordList using a showing_record_id cursor. When the last
 * normal page arrives and the server reports hidden records, a show-hidden row is appended and the
 * state becomes collapsed; from then on the same cursor pages hidden records through
 * requestHiddenRecordList. The numbered callback classes report back through onRecordListLoaded,
 * refreshAdapter, showRatingForRecord and handleSubmitHideResult. Row clicks dispatch by view id
 * to calling, messaging, rating, notes, reporting, hiding, unhiding and house detail screens.
 */
package com.torneza.android.account.fragment;

import android.os.Bundle;
import android.support.v4.content.Loader;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONObject;
import com.torneza.adapter.BaseListAdapter;
import com.torneza.adapter.MySeeRecordListAdapter;
import com.torneza.android.MyApplication;
import com.torneza.android.R;
import com.torneza.android.account.HouseSeeRecordNoteActivity;
import com.torneza.android.agent.AgentEvaluateDetailActivity;
import com.torneza.android.agent.RatingAgentDialog;
import com.torneza.android.agent.model.RatingAgentDialogBean;
import com.torneza.android.houseshowing.AccuseSeeRecordActivity;
import com.torneza.android.houseshowing.Bean.SeeHouseBean;
import com.torneza.android.houseshowing.Bean.SeeRecordListBean;
import com.torneza.android.rentalhouse.activity.RentHouseDetailActivity;
import com.torneza.android.secondhouse.activity.SecondHandHouseDetailActivity;
import com.torneza.android.tradedhouse.activity.TradedHouseDetailActivity;
import com.torneza.android.webview.activity.AgentDetailWebViewActivity;
import com.torneza.base.BaseListFragment;
import com.torneza.bean.HouseAgentInfo;
import com.torneza.bean.MySeeRecordHousesByAgentBean;
import com.torneza.bean.MySeeRecordResult;
import com.torneza.dialogs.fragment.SimpleDialogFragment;
import com.torneza.dialogs.itf.INegativeButtonDialogListener;
import com.torneza.dialogs.itf.IPositiveButtonDialogListener;
import com.torneza.itf.OnItemClickListener;
import com.torneza.middlewarelibrary.net.Service.APIService;
import com.torneza.middlewarelibrary.net.bean.BaseResultDataInfo;
import com.torneza.middlewarelibrary.net.bean.BaseResultInfo;
import com.torneza.middlewarelibrary.newim.IMProxy;
import com.torneza.middlewarelibrary.newim.model.ChatPersonBean;
import com.torneza.middlewarelibrary.util.CollectionUtils;
import com.torneza.middlewarelibrary.util.Tools;
import com.torneza.middlewarelibrary.util.UIUtils;
import com.torneza.middlewarelibrary.view.CommonEmptyPanelHelper;
import com.torneza.middlewarelibrary.view.DialogUtil;
import com.torneza.middlewarelibrary.view.TitleBarTabView;
import com.torneza.net.Service.NetApiService;
import com.torneza.statistics.DigStatistics.DigUploadHelper;
import com.torneza.util.PriceUtil;
import com.torneza.util.ToastUtil;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Listens to the rating dialog, the hide-confirm dialog's two buttons, row clicks from the adapter
 * and title-bar tab changes.
 */
public class MySeeRecordListFragment extends BaseListFragment<MySeeRecordHousesByAgentBean, MySeeRecordResult>
        implements RatingAgentDialog.OnDataSetChangeListener, INegativeButtonDialogListener,
        IPositiveButtonDialogListener, OnItemClickListener<Object>, TitleBarTabView.TabCheckListener {

    /** From factory */
    private static boolean fromFactory;
    /**
     * Bundle key for the entry point, a RecordListFrom value, read in onCreateView to pick the
     * empty view.
     */
    public static final String KEY_FROM = "key_from";

    /**
     * Cursor sent for the first page of either list; each reset to page one or to the start of the
     * hidden list writes it back.
     */
    private static final String DEFAULT_CURSOR = "0";
    private static final int PAGE_SIZE = 20;
    /**
     * Normal records are being paged; the hidden states begin only once the last normal page has
     * arrived.
     */
    private static final int FIRST_PAGE_STATE = 1;
    // 隐藏的记录已展开
    private static final int HIDDEN_EXPANDED_STATE = 2;
    // 隐藏的记录已收起
    private static final int HIDDEN_COLLAPSED_STATE = 3;
    /**
     * Stored so a newer first-page request or onDestroy can cancel it.
     */
    private HttpCall recordListCall;
    /**
     * Holds one of the three state values. loadData and the show-hidden row read it to choose
     * which list to request, and refreshAdapter passes it to the adapter.
     */
    private int loadState = FIRST_PAGE_STATE;
    /**
     * Same object as the base adapter, typed so setLoadState and markHouseHidden can be called.
     */
    MySeeRecordListAdapter recordAdapter;
    /**
     * Set on a hide click and read after the hide response, so the adapter can mark that house
     * hidden.
     */
    private SeeHouseBean selectedSeeHouse;
    private MySeeRecordHousesByAgentBean selectedRecord;
    /**
     * Number of house codes in the last submitted hide map, shown in the success toast.
     */
    private int selectedCount;

    private int fromType;
    private HouseAgentInfo agentInfo;

    // 分页游标:最后一条记录的id
    private String lastRecordId = DEFAULT_CURSOR;
    /**
     * Server's has-more flag for the current list, and it drives both load-more checks. It is
     * forced to false when the show-hidden row is added, so paging stops at that row.
     */
    private boolean hasMore = false;
    private HttpCall<BaseResultInfo> hideCall;
    /**
     * Maps a showing record id to the house codes to hide under it. It is built on a hide click
     * and submitted only from the confirm dialog's positive button.
     */
    private HashMap<String, List<String>> hideRecordMap;
    /**
     * List index of the show-hidden row, or -1 before one is added; collapseHiddenRecords removes
     * every row after it.
     */
    private int hiddenStartIndex = -1;

    /**
     * Setting the static fromFactory flag makes the next onResume skip its reload, so a fragment
     * built here is not reloaded on its first resume.
     */
    public static MySeeRecordListFragment newInstance(int from) {
        MySeeRecordListFragment fragment = new MySeeRecordListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_FROM, from);
        fragment.setArguments(bundle);
        fromFactory = true;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAnalyticsName("my_house_visit_record");
    }

    @Override
    public void onDestroy() {
        // Cancels both stored calls before the base teardown runs.
        if (hideCall != null) {
            hideCall.cancel();
        }
        if (recordListCall != null) {
            recordListCall.cancel();
        }
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        if (getArguments() != null) {
            // The entry point defaults to FROM_EMPTY_PANEL when the key is absent. With no
            // arguments at all, fromType stays 0 and createEmptyView returns null.
            fromType = getArguments().getInt(KEY_FROM, MySeeRecordListFragment$RecordListFrom.FROM_EMPTY_PANEL);
        }
        View view = inflater.inflate(2130969237, container, false);
        initListView(view);
        listView.setDivider(getResources().getDrawable(2131623953));
        listView.setDividerHeight((int) getResources().getDimension(2131361938));
        // Rows hold their own clickable views, so items are allowed to take focus.
        listView.setItemsCanFocus(true);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // 不是从工厂生成就判断是否登录,如果是登陆状态,则重新请求数据
        if (!fromFactory && MyApplication.getInstance().isLogin()) {
            // With no rows yet it calls loadData, which in the first-page state fetches page one;
            // with rows it asks for a refresh.
            if (null == adapter.getItems() || adapter.getItems().size() <= 0) {
                loadData();
            } else {
                refreshData();
            }
        }
        // Cleared on every resume, so only the first resume after newInstance is skipped.
        fromFactory = false;
    }

    @Override
    protected BaseListAdapter<MySeeRecordHousesByAgentBean> createAdapter() {
        recordAdapter = new MySeeRecordListAdapter(getActivity(),this);
        return recordAdapter;
    }

    @Override
    public Loader<MySeeRecordResult> onCreateLoader(int id, Bundle args) {
        return null;
    }

    @Override
    protected void loadData() {
        if (isRefreshing) {
            lastRecordId = DEFAULT_CURSOR;
            loadState = FIRST_PAGE_STATE;
            requestRecordList();
        } else if (loadState == FIRST_PAGE_STATE) {
            requestRecordList();
        } else if (loadState == HIDDEN_EXPANDED_STATE) {
            requestHiddenRecordList();
        }
    }

    private void requestRecordList() {
        // The cursor is the showing_record_id of the last record received, and each page holds at
        // most PAGE_SIZE records. A page still on its way (the list's first load, when onResume asks
        // again) is dropped, so the records come once.
        if (recordListCall != null) {
            recordListCall.cancel();
        }
        recordListCall = APIService.createService(NetApiService.class).getMySeeRecordListV3(lastRecordId, PAGE_SIZE);
        recordListCall.enqueue(new MySeeRecordListFragment$1(this));
    }

    private void requestHiddenRecordList() {
        // Uses the shared lastRecordId cursor. handleRecordListResult reset it to "0" on entering
        // the hidden section, so the first call returns the first hidden page.
        APIService.createService((NetApiService.class))
                .getMyHideSeeRecordList(lastRecordId, PAGE_SIZE)
                .enqueue(new MySeeRecordListFragment$2(this));
    }

    /**
     * Removes every row after the show-hidden row and returns to the collapsed state. For example,
     * with the row at hiddenStartIndex 5 in a 12-row list, rows 6 to 11 are removed and 6 rows
     * remain.
     */
    private void collapseHiddenRecords() {
        List<MySeeRecordHousesByAgentBean> list = getListData();
        // The sublist is copied before removeAll, since a subList view cannot stay in use while
        // its backing list shrinks.
        list.removeAll(new ArrayList<>(list.subList(hiddenStartIndex + 1, list.size())));
        // The kept rows are copied into a separate list, because showList clears dataList while
        // isRefreshing is set and then re-adds from this copy.
        ArrayList<MySeeRecordHousesByAgentBean> toAddlist = new ArrayList<>(list);
        // isRefreshing makes showList clear before re-adding, so rows are not duplicated. The
        // cursor reset lets the next expand start from the first hidden page.
        isRefreshing = true;
        hasMore = false;
        loadState = HIDDEN_COLLAPSED_STATE;
        lastRecordId = DEFAULT_CURSOR;
        showList(toAddlist);
        refreshAdapter();
    }

    final void refreshAdapter() {
        // Pushes the current state to the adapter; the record-list callbacks and
        // collapseHiddenRecords call it after the list changes.
        recordAdapter.setLoadState(loadState);
    }

    /**
     * Updates the paging state from a response and may append the show-hidden row to the
     * response's own list. onRecordListLoaded therefore reads the list only after calling this.
     */
    private void handleRecordListResult(BaseResultDataInfo<SeeRecordListBean> recordListResultInfo) {
        if (recordListResultInfo == null || recordListResultInfo.data == null) {
            return;
        }
        List<MySeeRecordHousesByAgentBean> list = recordListResultInfo.data.getList();
        int hide_count = recordListResultInfo.data.getHide_count();
        int has_more = recordListResultInfo.data.getHas_more_data();
        if (loadState == FIRST_PAGE_STATE) {
            hasMore = has_more > 0;
            if (null != list && list.size() > 0) {
                lastRecordId = list.get(list.size() - 1).showing_record_id;
            }
            // Only when the normal list is exhausted and hidden records exist. For example,
            // has_more 0, hide_count 4 and 8 records received on a refresh put the row at index 8.
            if (hide_count > 0 && has_more == 0 ) {
                MySeeRecordHousesByAgentBean recordBean = new MySeeRecordHousesByAgentBean();
                // A bean with only buttonString set serves as the show-hidden row.
                recordBean.buttonString = getResources().getString(2131298009);
                if (null != list) {
                    list.add(recordBean);
                    if (isRefreshing) {
                        hiddenStartIndex = list.size() - 1;
                    }else {
                        // When paging, the rows already shown come before this page. With 20 shown
                        // and 3 new records plus the row, the index is 20 + 4 - 1 = 23.
                        hiddenStartIndex = getListData().size() + list.size() - 1;
                    }

                } else {
                    // A null list is replaced by one holding only the row, so the row still
                    // reaches showList.
                    List<MySeeRecordHousesByAgentBean> blankList = new ArrayList<>();
                    blankList.add(recordBean);
                    hiddenStartIndex = isRefreshing ? 0 : getListData().size();
                    recordListResultInfo.data.setList(blankList);
                }
                hasMore = false;
                loadState = HIDDEN_COLLAPSED_STATE;
                // Cursor goes back to "0" so the first hidden-record request starts at the
                // beginning.
                lastRecordId = DEFAULT_CURSOR;
            }
        } else if (loadState==HIDDEN_COLLAPSED_STATE || loadState==HIDDEN_EXPANDED_STATE ){
            hasMore = recordListResultInfo.data.getHas_more_data() > 0;
            if (null != list && list.size() > 0) {
                loadState = HIDDEN_EXPANDED_STATE;
                lastRecordId = list.get(list.size() - 1).showing_record_id;
            } else if (HIDDEN_COLLAPSED_STATE == loadState) {
                ToastUtil.showToast(2131297545);
            }
        }
    }

    @Override
    protected boolean isLoadMoreEnabled() {
        // Both load-more checks follow the server's has-more flag, which is set to false when the
        // show-hidden row is added.
        return hasMore;
    }

    @Override
    protected boolean hasMoreItems() {
        return hasMore;
    }

    void onRecordListLoaded(
            BaseResultDataInfo<SeeRecordListBean> recordListResultInfo) {
        List<MySeeRecordHousesByAgentBean> resultList = null;
        // Stops the refresh indicator first, even when the response is null.
        stopRefresh(0);
        if (recordListResultInfo != null && recordListResultInfo.data != null) {
            handleRecordListResult(recordListResultInfo);
            if (null == recordListResultInfo.data.getList()
                    || recordListResultInfo.data.getList().size() <= 0) {
                resultList = new ArrayList<>();
            } else {
                resultList = recordListResultInfo.data.getList();
            }
        }
        // A null response reaches showList as null, which shows the empty view. An empty page
        // becomes an empty list, which shows the empty view only if the adapter holds no rows.
        showList(resultList);
    }

    @Override
    protected void onLoadResult(int id, MySeeRecordResult result) {

    }

    /**
     * Shows the rating dialog once per showing record. The last prompted id is kept in shared
     * preferences and saved only when the dialog really showed, so a prompt that could not show is
     * tried again on a later load.
     */
    void showRatingForRecord(MySeeRecordHousesByAgentBean bean) {
        //判断showing_record_id是否为新
        if (null != bean.showing_record_id
                && !bean.showing_record_id.equals(sharedPreferencesFactory.getLastPromptedRecordId())) {
            if (showRatingDialog(toRatingBean(bean))) {
                sharedPreferencesFactory.setLastPromptedRecordId(bean.showing_record_id);
            }
        }
    }

    private boolean showRatingDialog(RatingAgentDialogBean bean) {
        // Returns whether the dialog was shown; this fragment is its listener, and
        // onRatingSubmitted refreshes the list.
        RatingAgentDialog dialog = new RatingAgentDialog(getActivity());
        dialog.setListener(this);
        if (DialogUtil.canShowDialog(getActivity()) && !dialog.isShowing()) {//防止Activity退出后弹dialog
            dialog.setData(bean);
            dialog.setCancelable(false);
            dialog.show();
            return true;
        }
        return false;
    }

    /**
     * Appends a page to dataList and switches between the content and empty views. While
     * isRefreshing, it first clears the list and ends the refresh state, so later calls append.
     */
    protected void showList(List<MySeeRecordHousesByAgentBean> result) {
        //ListView显示
        if (isRefreshing) {
            dataList.clear();
            isRefreshing = false;
        }
        //是否有新元素
        if (result == null || (result.size() == 0 && adapter.getItems().size() == 0)) {
            finishLoading();
            emptyView.setVisibility(View.VISIBLE);
            contentView.setVisibility(View.GONE);
        } else {
            contentView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
            for (MySeeRecordHousesByAgentBean bean : result) {
                dataList.add(bean);
            }
        }
        // The whole dataList is handed to the adapter on each call, not only the new rows.
        adapter.setItems(dataList);
        notifyDataChanged();
    }

    @Override
    public void onItemClick(int position, Object item, View view) {
        switch (view.getId()) {
            case R.id.tv_see_history_phone:
                // The agent is kept in a field; a row without an agent does nothing.
                agentInfo = ((MySeeRecordHousesByAgentBean) item).agent;
                if (agentInfo != null) {
                    showCallDialog(Tools.formatPhone(agentInfo.get400TeleNum()));
                    DigUploadHelper.uploadEventWithPairValues(agentInfo.agent_ucid, agentInfo.get400TeleNum());
                }
                break;

            // Opens an SMS to the agent's mobile number with an empty body.
            case 2131756113:
                agentInfo = ((MySeeRecordHousesByAgentBean) item).agent;
                if (agentInfo != null) {
                    goToSms(agentInfo.mobile_phone, "");
                    DigUploadHelper.uploadSmsClickEvent(agentInfo.agent_ucid, agentInfo.get400TeleNum());
                }
                break;

            case R.id.view_see_history_evaluate:
                agentInfo = ((MySeeRecordHousesByAgentBean) item).agent;
                if (agentInfo != null) {
                    // Status 1 opens the rating dialog directly, without the shared-preference
                    // check. Status 2 opens the existing evaluation, status 3 only shows a
                    // message, and other values do nothing.
                    if (((MySeeRecordHousesByAgentBean) item).status == 3) {
                        ToastUtil.showToast(2131296353);
                    } else if (((MySeeRecordHousesByAgentBean) item).status == 1) {
                        showRatingDialog(toRatingBean((MySeeRecordHousesByAgentBean) item));
                    } else if (((MySeeRecordHousesByAgentBean) item).status == 2) {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", ((MySeeRecordHousesByAgentBean) item).showing_record_id);
                        goToOthers(AgentEvaluateDetailActivity.class, bundle);
                    }
                }
                break;

            case 2131757105:
            case 2131757110:

                // Both ids open the note screen for one house, with type 1 marking that a note
                // already exists. handleActivityResult matches request code 200 to refresh the
                // list.
                MySeeRecordHousesByAgentBean recordBean = (MySeeRecordHousesByAgentBean) item;
                Bundle bundle = new Bundle();

                //传递跟进记录类型及id
                SeeHouseBean houseInfo = recordBean.seeHouseList.get(position);
                if (houseInfo.getHouse_note() != null && !houseInfo.getHouse_note().isEmpty()) {
                    bundle.putInt("type", 1);
                } else {
                    bundle.putInt("type", 0);
                }
                bundle.putString("id", houseInfo.getShowing_house_id());

                //传递名字
                Spanned name = Tools.formatSpanned(getString(2131297893), houseInfo.getBlueprint_bedroom_num(), houseInfo.getBlueprint_hall_num());
                bundle.putString("name", houseInfo.getCommunity_name() + " "
                        + name.toString() + " "
                        + PriceUtil.formatWanPrice(getActivity(), houseInfo.getPrice()));

                goToOthersForResult(HouseSeeRecordNoteActivity.class, bundle, 200);
                break;

            case R.id.stv_accuse_see_record:

                List<SeeHouseBean> seeHouseBeans = ((MySeeRecordHousesByAgentBean) item).seeHouseList;
                AccuseSeeRecordActivity.start(getActivity(), seeHouseBeans);
                break;
            case R.id.tv_msg:
                agentInfo = ((MySeeRecordHousesByAgentBean) item).agent;
                if (agentInfo != null && !TextUtils.isEmpty(agentInfo.agent_ucid)) {
                    DigUploadHelper.uploadTypedEvent(agentInfo.agent_ucid);
                    IMProxy.openChat(getBaseActivity(), new ChatPersonBean(agentInfo.name,
                            agentInfo.photo_url, agentInfo.agent_ucid, null, agentInfo.online_status, 1,
                            agentInfo.get400TeleNum(), agentInfo.agent_code));
                } else {
                    DigUploadHelper.uploadTypedEvent(null);
                    ToastUtil.showToast("该经纪人已离职");
                }
                break;
            case R.id.tr_show_more_history:
                // The show-hidden row toggles: collapsed fetches the first hidden page, and
                // expanded removes the hidden rows again.
                if (loadState == HIDDEN_COLLAPSED_STATE) {
                    requestHiddenRecordList();
                } else if (loadState == HIDDEN_EXPANDED_STATE) {
                    collapseHiddenRecords();
                }
                break;
            case R.id.btn_record_has_hidden:
                final MySeeRecordHousesByAgentBean hiddenBean = (MySeeRecordHousesByAgentBean) item;
                // Unhides by house code; the callback gets the bean so it can flip its hide state
                // on success.
                APIService.createService(NetApiService.class).cancelHideSeeRecordV2(hiddenBean.getHouse_code())
                        .enqueue(new MySeeRecordListFragment$3(this, hiddenBean));
                break;
            case R.id.tr_hide_this_history:
                // The tag must be a Boolean; true asks to hide this house and false opens its
                // detail screen.
                boolean isHideState = (Boolean) view.getTag();
                selectedRecord = (MySeeRecordHousesByAgentBean) item;
                selectedSeeHouse = selectedRecord.seeHouseList.get(position);
                if (isHideState) {
                    // A fresh map per click holds only this house, of the form {showing record id:
                    // [house code]}, so one confirm hides one house.
                    hideRecordMap = new HashMap<>();
                    ArrayList<String> houseList = new ArrayList<>(1);
                    houseList.add(selectedSeeHouse.getHouse_code());
                    hideRecordMap.put(selectedSeeHouse.getShowing_record_id(), houseList);
                    showHideConfirmDialog();
                } else {
                    bundle = new Bundle();
                    bundle.putString("id", selectedSeeHouse.getHouse_code());
                    // For both house types, "yi_shou" opens the traded detail and "ting_shou" only
                    // shows a message. An "ershoufang" house opens the second-hand detail only for
                    // "zai_shou", while other types fall back to the rental detail.
                    if ("ershoufang".equals(selectedSeeHouse.getHouse_type())) {
                        if ("yi_shou".equals(selectedSeeHouse.getHouse_state())) {
                            goToOthers(TradedHouseDetailActivity.class, bundle);
                        } else if ("ting_shou".equals(selectedSeeHouse.getHouse_state())) {
                            ToastUtil.showToast(UIUtils.getString(2131296896));
                        } else if ("zai_shou".equals(selectedSeeHouse.getHouse_state())) {
                            goToOthers(SecondHandHouseDetailActivity.class, bundle);
                        }
                    } else {
                        if ("yi_shou".equals(selectedSeeHouse.getHouse_state())) {
                            goToOthers(TradedHouseDetailActivity.class, bundle);
                        } else if ("ting_shou".equals(selectedSeeHouse.getHouse_state())) {
                            ToastUtil.showToast(UIUtils.getString(2131296896));
                        } else {
                            goToOthers(RentHouseDetailActivity.class, bundle);
                        }
                    }
                }
                break;
            case R.id.view_see_history_agent:
                // Here the item is a HouseAgentInfo, not a record bean.
                agentInfo = (HouseAgentInfo) item;
                AgentDetailWebViewActivity.open(getActivity(), agentInfo.m_url);
                break;
            case R.id.house_lv_item_layout:
                agentInfo = ((MySeeRecordHousesByAgentBean) item).agent;
                if (agentInfo != null) {
                    AgentDetailWebViewActivity.open(getActivity(), agentInfo.m_url);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Returns null for a null item. Cover picture and community name come from the first house,
     * and the count is the number of houses seen.
     */
    private RatingAgentDialogBean toRatingBean(MySeeRecordHousesByAgentBean item) {
        RatingAgentDialogBean ratingBean = null;
        if (item != null) {
            ratingBean = new RatingAgentDialogBean();
            ratingBean.showingRecordId = Tools.nullToEmpty(item.showing_record_id);
            ratingBean.seeTime = item.see_time;
            if (!CollectionUtils.isEmpty(item.seeHouseList)) {
                ratingBean.bigCoverPic = item.seeHouseList.get(0).getBig_cover_pic();
                ratingBean.communityName = item.seeHouseList.get(0).getCommunity_name();
                ratingBean.seeHouseCount = item.seeHouseList.size();
            }
            if (item.agent != null) {
                ratingBean.agentPhotoUrl = Tools.nullToEmpty(item.agent.photo_url);
                ratingBean.agentName = Tools.nullToEmpty(item.agent.name);
            }
        }
        return ratingBean;
    }

    /**
     * Targets this fragment: the positive button leads to onPositiveButtonClicked, which submits
     * hideRecordMap, and the negative one only logs an event.
     */
    private void showHideConfirmDialog() {
        SimpleDialogFragment.createBuilder(
                getActivity(), this.getBaseActivity().getSupportFragmentManager())
                .setTitle(2131297698)
                .setMessage(2131296911)
                .setPositiveButtonText(UIUtils.getString(2131296488))
                .setNegativeButtonText(UIUtils.getString(2131296550)).setTargetFragment(this).show();
    }

    // 提交要隐藏的看房记录
    private void submitHideRecords(HashMap<String, List<String>> hideRecordMap) {
        if (hideRecordMap == null || hideRecordMap.isEmpty()) {
            ToastUtil.showToast(UIUtils.getString(2131296900));
            return;
        }
        // 检测是否有内容
        selectedCount = 0;
        Set<Map.Entry<String, List<String>>> set = hideRecordMap.entrySet();
        Iterator<Map.Entry<String, List<String>>> iterator = set.iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, List<String>> entry = iterator.next();
            List<String> houseHideReason = entry.getValue();
            for (String reason : houseHideReason) {
                selectedCount++;
            }
        }
        if (selectedCount == 0) {
            ToastUtil.showToast(UIUtils.getString(2131296900));
            return;
        }
        // The progress dialog stays up until handleSubmitHideResult dismisses it.
        mProgressDialog.show();
        // Sent as a JSON object keyed by showing record id, each value being that record's list of
        // house codes.
        JSONObject jsonObject = (JSONObject) JSONObject.toJSON(hideRecordMap);
        hideCall = APIService.createService(NetApiService.class).hideSeeRecordList(jsonObject.toString());
        hideCall.enqueue(new MySeeRecordListFragment$4(this));
    }

    @Override
    protected View createEmptyView() {
        View emptyView = null;
        // Returns null when fromType matches neither value, for example when no arguments were
        // set.
        if (fromType == MySeeRecordListFragment$RecordListFrom.FROM_HOUSE_LIST) {
            emptyView = LayoutInflater.from(getBaseActivity()).inflate(2130969439, null);
        } else if (fromType == MySeeRecordListFragment$RecordListFrom.FROM_EMPTY_PANEL) {
            emptyView = CommonEmptyPanelHelper.createEmptyPanel(getActivity(), 2130838011, 2131298027, 2131298028);
        }
        return emptyView;
    }


    /**
     * Runs on the hide response. On success the toast includes selectedCount and the adapter marks
     * the selected house hidden without a reload. A null result shows a separate failure message.
     */
    void handleSubmitHideResult(BaseResultInfo retInfo) {
        mProgressDialog.dismiss();
        if (null != retInfo) {
            if (retInfo.errno == 0) {
                String text = UIUtils.getString(2131296897);
                ToastUtil.showToast(Tools.formatSpanned(text, selectedCount).toString());
                recordAdapter.markHouseHidden(selectedRecord, selectedSeeHouse);
            } else {
                ToastUtil.showErrorInfo(retInfo);
            }
        } else {
            ToastUtil.showToast(2131298015);
        }
    }

    @Override
    protected void handleActivityResult(int requestCode, int resultCode, Bundle data) {
        super.handleActivityResult(requestCode, resultCode, data);
        // The request code is the one used to open the note screen; any other result leaves the
        // list as it is.
        if (resultCode == 200 && requestCode == 200) {
            refreshData();
        }
    }

    @Override
    public void onPositiveButtonClicked(int requestCode) {
        // Submits the map stored by the most recent hide click.
        submitHideRecords(hideRecordMap);
    }

    @Override
    public void onNegativeButtonClicked(int requestCode) {
        // Cancelling only records a statistics event; hideRecordMap stays until the next hide
        // click replaces it.
        DigUploadHelper.uploadEventCode0();
    }

    @Override
    public void onRatingSubmitted() {
        refreshData();
    }

    @Override
    public void onTabChecked(int position) {
        // Only the first tab sets a schema; other positions leave the current one unchanged.
        if (position == 0) {
            setSchema("profile/kanfang/ershou");
        }
    }
}
