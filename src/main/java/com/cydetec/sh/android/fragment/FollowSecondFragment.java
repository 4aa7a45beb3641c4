/*
 * Shows the followed houses of the logged-in user in a pull-to-refresh list. It has an edit mode
 * for unfollowing several at once. When the activity carries a "send_attention" extra, it also has
 * a pick mode that returns a house card to the caller. init inflates the layout and binds views,
 * initListener wires the clicks, and load creates the protocol whose callback builds the adapter;
 * onResume and the retry prompt reuse that protocol. Edit mode lives in isShow and is read by the
 * item click, onClick and the handler, while ticked beans gather in delList for the unfollow
 * request whose outcome arrives on the handler.
 */
package com.cydetec.sh.android.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Bind;
import android.support.annotation.Nullable;

import com.framework.component.AnalysisTool;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.cydetec.sh.android.R;
import com.cydetec.sh.android.activity.HouseDetailActivity;
import com.cydetec.sh.android.adapter.FollowListAdapter;
import com.cydetec.sh.android.application.BaseApplication;
import com.cydetec.sh.android.bean.FollowHouseItemBean;
import com.cydetec.sh.android.bean.FollowHouseListBean;
import com.cydetec.sh.android.bean.ImScanHouseCard;
import com.cydetec.sh.android.bean.ImScanHouseCardResult;
import com.cydetec.sh.android.callback.LoadCallBackListener;
import com.cydetec.sh.android.manager.ImController;
import com.cydetec.sh.android.map.common.APICallback;
import com.cydetec.sh.android.protocol.FollowHouseListProtocol;
import com.cydetec.sh.android.utils.StringUtils;
import com.cydetec.sh.android.utils.ToastUtils;
import com.cydetec.sh.android.utils.UIUtils;
import com.cydetec.sh.android.utils.Utils;
import com.cydetec.sh.android.view.AttentionSendDialog;

import java.util.ArrayList;
import java.util.List;

public class FollowSecondFragment extends CustomerBaseListFragment implements View.OnClickListener {
    @Bind(R.id.btn_back)
    ImageView btnBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_house)
    TextView tvHouse;
    @Bind(R.id.ll_tab)
    LinearLayout llTab;
    @Bind(R.id.tv_cancel)
    TextView tvCancel;
    @Bind(R.id.title_bar)
    RelativeLayout titleBar;
    @Bind(R.id.cb_delete)
    CheckBox cbDelete;
    @Bind(R.id.tv_all_selected)
    TextView tvAllSelected;
    @Bind(R.id.btn_delete)
    TextView btnDelete;
    @Bind(R.id.lyt_delete)
    RelativeLayout lytDelete;
    @Bind(R.id.lyt_bottom)
    LinearLayout lytBottom;
    @Bind(R.id.iv_line)
    ImageView ivLine;
    @Bind(R.id.list)
    PullToRefreshListView list;
    @Bind(R.id.ll_no_data)
    LinearLayout mNoData;
    @Bind(R.id.tv_content)
    TextView tvContent;
    @Bind(R.id.ll_loading)
    LinearLayout llLoading;
    @Bind(R.id.fragment_container)
    FrameLayout fragmentContainer;

    @Bind(R.id.tv_filter_1)
    @Nullable
    TextView tvFilter1;
    @Bind(R.id.ll_filter_1)
    @Nullable
    LinearLayout llFilter1;
    @Bind(R.id.tv_filter_2)
    @Nullable
    TextView tvFilter2;
    @Bind(R.id.ll_filter_2)
    @Nullable
    LinearLayout llFilter2;
    @Bind(R.id.tv_filter_3)
    @Nullable
    TextView tvFilter3;
    @Bind(R.id.ll_filter_3)
    @Nullable
    LinearLayout llFilter3;
    @Bind(R.id.lyt_list_filter)
    @Nullable
    LinearLayout lytListFilter;
    @Bind(R.id.lv_group)
    @Nullable
    ListView lvGroup;
    @Bind(R.id.lyt_filter_all)
    @Nullable
    LinearLayout lytFilterAll;
    @Bind(R.id.loading)
    ProgressBar loading;

    @Bind(R.id.fl_filter)
    LinearLayout flFilter;
    @Bind(R.id.line_filter)
    View lineFilter;
    @Bind(R.id.rl_data)
    View rl_data;
    private View filterContainer;
    /**
     * Found by id in init rather than bound, so it looks up the same ll_no_data id as mNoData. It
     * holds whichever empty-state view is current: lib_no_data, the no-network view, or nothing.
     */
    LinearLayout lytnoData;
    /**
     * Inflated once in init and re-added on each network failure. The container is always emptied
     * first, because adding a view that still has a parent throws.
     */
    View noDataLayout;

    FollowListAdapter adapter;
    FollowHouseListBean listBean;

    /**
     * True while edit mode is on: item taps toggle checkboxes instead of opening houses, the
     * delete bar shows, and tvCancel ends the mode.
     */
    boolean isShow = false;
    /**
     * Set just before opening HouseDetailActivity, so that the next onResume reloads the list once
     * and then clears it.
     */
    boolean isBack = false;

    /**
     * Handles the outcome of the unfollow request sent from btn_delete. what 2 drops the deleted
     * rows and switches edit mode, what -1 shows a toast, and any other code is ignored.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 2:
                    //刷新列表
                    if (delList != null) {
                        for (FollowHouseItemBean bean : delList) {
                            adapter.mDatas.remove(bean);
                        }
                        delList.clear();
                    }
                    adapter.notifyDataSetChanged();

                    // Closes edit mode the same way tvCancel does. adapter.isShow gets the value
                    // from before the toggle, so after each switch it holds the opposite of the
                    // fragment's isShow.
                    if (isShow) {
                        tvCancel.setText(getString(R.string.edit));
                        llTab.setVisibility(View.VISIBLE);
                        tvTitle.setVisibility(View.GONE);
                        adapter.isShow = isShow;
                        adapter.notifyDataSetChanged();
                        isShow = !isShow;
                        lytDelete.setVisibility(View.GONE);
                        btnBack.setVisibility(View.VISIBLE);
                        // With no entries left in listBean.data, the container is emptied and
                        // given lib_no_data, and the edit button is hidden so an empty list cannot
                        // enter edit mode.
                        if (listBean.data.size() <= 0) {
                            lytnoData.setVisibility(View.VISIBLE);
                            lytnoData.removeAllViews();
                            lytnoData.addView(UIUtils.inflateView(R.layout.lib_no_data));
                            tvCancel.setVisibility(View.GONE);
                        }
                    } else {
                        adapter.isShow = isShow;
                        isShow = !isShow;
                        llTab.setVisibility(View.GONE);
                        tvTitle.setVisibility(View.VISIBLE);
                        tvTitle.setText(getString(R.string.edit));
                        tvCancel.setText(getString(R.string.complete));
                        adapter.notifyDataSetChanged();
                        lytDelete.setVisibility(View.VISIBLE);
                        btnBack.setVisibility(View.GONE);
                    }
                    break;

                // The toast reads "operation failed". delList keeps its beans and edit mode stays
                // unchanged, so the user can press delete again.
                case -1:
                    ToastUtils.showToast("操作失败");
                    break;
            }
        }
    };


    /**
     * Created by load. onResume and the retry prompt call loadFromNetGet on it again, so load must
     * have run before either one.
     */
    private FollowHouseListProtocol protocol;

    /**
     * Inflates the list layout, records the no-data container, and then binds the annotated fields
     * to contentView. The "send_attention" extra read here later decides whether item taps open
     * details or pick a card to send.
     */
    @Override
    public View init() {
        View contentView = UIUtils.inflateView(R.layout.myhome_rent_myfollow_list);
        contentView.setFitsSystemWindows(true);
        lytnoData = (LinearLayout) contentView.findViewById(R.id.ll_no_data);
        list = (PullToRefreshListView) contentView.findViewById(R.id.list);

        ButterKnife.bind(contentView, UIUtils.inflateView(R.layout.my_follow_list_filter_item));
        ButterKnife.bind(this, contentView);
        mAttentionSend = getActivity().getIntent().getStringExtra("send_attention");
        // The prompt inside the no-network view routes through onClick's tv_no_data_prompt case to
        // retry loading.
        noDataLayout = UIUtils.inflateView(R.layout.view_no_net);
        View noDataPrompt = noDataLayout.findViewById(R.id.tv_no_data_prompt);
        noDataPrompt.setOnClickListener(this);
        return contentView;
    }


    @Override
    public void initValue() {

    }

    @Override
    public void initListener() {
        btnDelete.setOnClickListener(this);

        btnBack.setOnClickListener(this);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                VdsAgent.onItemClick(this, parent, view, pos, id);
                // Click positions count the pull-to-refresh header row, so the data index is one
                // less. For example, tapping the first house gives pos 1 and item 0.
                final FollowHouseItemBean item = (FollowHouseItemBean) adapter.getItem(pos - 1);
                // Outside edit mode, a tap either opens the house (empty mAttentionSend) or offers
                // it as a card to send back.
                if (!isShow) {
                    if (TextUtils.isEmpty(mAttentionSend)) {
                        // putAway 0 ("delisted") and 2 ("sold") block the detail page with a
                        // toast. Any other value opens HouseDetailActivity with the houseSellId.
                        if (item.putAway == 0 || item.putAway == 2) {
                            switch (item.putAway) {
                                case 0:
                                    UIUtils.showToast("亲，该房源已下架");
                                    break;
                                case 2:
                                    UIUtils.showToast("亲，该房源已成交");
                                    break;
                            }
                        } else {
                            isBack = true;
                            Intent intent = new Intent(getActivity(), HouseDetailActivity.class);
                            intent.putExtra("houseSellId", item.houseSellId);
                            startActivity(intent);
                        }
                    } else {
                        // In pick mode only putAway 0 is refused, so a sold house (2) can still be
                        // sent.
                        if(item.putAway == 0){
                            UIUtils.showToast("亲，该房源已下架...");
                        }else {
                            ImController.getInstance().loadScanHouseCard(item.houseSellId, "", new APICallback() {
                                @Override
                                public void onSuccess(final Object obj) {
                                    ImScanHouseCardResult result = (ImScanHouseCardResult) obj;
                                    // The dialog opens only for errno 0 with a card. Any other
                                    // reply ends with no dialog and no toast, while onFailed shows
                                    // a "network problem, try later" toast.
                                    if (result.errno == 0 && result.data != null) {
                                        final ImScanHouseCard data = result.data;
                                        final AttentionSendDialog dialog = new AttentionSendDialog(getActivity(), R.style.MYD_Dialog, item);
                                        dialog.show();
                                        dialog.getmBtnCancel().setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            @Instrumented
                                            public void onClick(View v) {
                                                VdsAgent.onClick(this, v);
                                                dialog.dismiss();
                                            }
                                        });
                                        dialog.getmBtnSure().setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            @Instrumented
                                            public void onClick(View v) {
                                                VdsAgent.onClick(this, v);
                                                Intent intent = new Intent();
                                                AnalysisTool.getInstance().addEvent(getActivity(),
                                                        "message_03");
                                                // Returns the loaded card to the calling activity
                                                // under the same "send_attention" key that turned
                                                // pick mode on, then closes this screen.
                                                intent.putExtra("send_attention", data);
                                                getActivity().setResult(Activity.RESULT_OK, intent);
                                                dialog.dismiss();
                                                getActivity().finish();
                                            }
                                        });
                                    }

                                }

                                @Override
                                public void onFailed(int errorCode) {
                                    UIUtils.showToast("网络状况异常，请稍后重试...");
                                }
                            });
                        }
                    }

                } else {
                    // In edit mode a tap flips the row's checkbox and copies the new state onto
                    // the bean, which is where btn_delete later reads it.
                    adapter.isForce = false;
                    final CheckBox cb = ((CheckBox) view.findViewById(R.id.cb_selected));
                    cb.setChecked(!cb.isChecked());
                    ((FollowHouseItemBean) adapter.getItem(pos - 1)).isChecked = cb.isChecked();
                    // Unticking one item also unticks the select-all box. Setting flag to false
                    // first makes changeCheckAllStatus treat that change as coming from an item:
                    // with five houses all ticked, unticking one leaves the other four ticked.
                    if(!cb.isChecked()) {
                        flag = false;//取消全选时不清除其他项的勾选
                        cbDelete.setChecked(false);
                        adapter.isCheckd =false;
                        adapter.isForce = false;
                    }

                }
            }
        });

        // "编辑" means edit. The button starts visible here, and load hides it when there is nothing
        // to edit.
        tvCancel.setText("编辑");
        tvCancel.setVisibility(View.VISIBLE);
        tvCancel.setOnClickListener(this);
        // The box's own taps and the setChecked calls made in code both reach
        // changeCheckAllStatus, because Android fires this listener whenever the state actually
        // changes.
        cbDelete.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                changeCheckAllStatus();
            }
        });

    }

    /**
     * Each call builds a new protocol carrying the access token and sends a GET request. The
     * callback first hides the loading view, then shows the list or an empty state.
     */
    @Override
    public void load() {
        protocol = new FollowHouseListProtocol();
        protocol.getGetmap().put("sh_access_token", Utils.getLoginResultInfo().access_token);
        protocol.setonCallBackListener(new LoadCallBackListener<FollowHouseListBean>() {
            @Override
            public void onSuccess(FollowHouseListBean result) {
                llLoading.setVisibility(View.GONE);
                list.setVisibility(View.VISIBLE);
                if (result != null) {
                    switch (result.status) {
                        case "ok":
                            lytnoData.setVisibility(View.GONE);
                            // Only status "ok" with at least one record creates an adapter. The
                            // new adapter wraps the fresh beans, so ticks on the old beans are not
                            // carried over.
                            if (result.recordCount > 0) {
                                tvCancel.setVisibility(View.VISIBLE);
                                list.setVisibility(View.VISIBLE);
                                tvCancel.setVisibility(View.VISIBLE);
                                listBean = result;
                                adapter = new FollowListAdapter(list, listBean.data);
                                list.setAdapter(adapter);
                            } else {
                                lytnoData.setVisibility(View.VISIBLE);
                                lytnoData.removeAllViews();
                                lytnoData.addView(UIUtils.inflateView(R.layout.lib_no_data));
                                tvCancel.setVisibility(View.GONE);
                                list.setVisibility(View.GONE);
                            }
                            break;
                        // "ng", any other status, and a null result all hide the list and show the
                        // container with nothing inside it.
                        case "ng":
                        default:
                            list.setVisibility(View.GONE);
                            lytnoData.removeAllViews();
                            lytnoData.setVisibility(View.VISIBLE);
                            break;
                    }
                } else {
                    list.setVisibility(View.GONE);
                    lytnoData.removeAllViews();
                    lytnoData.setVisibility(View.VISIBLE);
                }

            }

            // A network failure shows the shared no-network view, whose prompt retries the load.
            @Override
            public void onFalure() {
                list.setVisibility(View.INVISIBLE);
                tvCancel.setVisibility(View.GONE);
                llLoading.setVisibility(View.GONE);
                lytnoData.setVisibility(View.VISIBLE);
                lytnoData.removeAllViews();
                lytnoData.addView(noDataLayout);
            }
        });
        protocol.loadFromNetGet();
    }

    @Override
    public void onResume() {
        super.onResume();
        // isBack is set only when a detail page was opened, so returning from it reloads the list
        // to reflect any follow change made there.
        if (isBack) {
            protocol.loadFromNetGet();
            isBack = false;
        }
    }

    @Override
    public void refreshUI() {

    }

    /**
     * unbind clears the bound views. The protocol callback and queued handler messages both touch
     * those views, so they are dropped as well.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        if (protocol != null) protocol.removeCallBack();
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Beans chosen for unfollowing. The list is created lazily by btn_delete, set to null when
     * edit mode is cancelled, and cleared after a successful delete or when select-all is
     * unticked.
     */
    List<FollowHouseItemBean> delList;

    /**
     * Defaults to true. An item untick sets it to false, and the next changeCheckAllStatus call
     * restores it.
     */
    boolean flag = true;

    /**
     * 全选/取消全选
     */
    final void changeCheckAllStatus(){
        // With flag true, the box state is pushed to every item. With flag false, only a tick is
        // pushed, so an untick caused by an item leaves the rest alone. If the box was already
        // unticked, setChecked(false) fires no event and flag stays false until the box next
        // changes.
        if(flag) {
            adapter.setCheckAll(cbDelete.isChecked());
        }else  {
            if(cbDelete.isChecked()) {
                adapter.setCheckAll(cbDelete.isChecked());
            }
            flag = true;
        }

        // An unticked box empties delList; btn_delete rebuilds it from the beans' ticks anyway.
        if(!cbDelete.isChecked()) {
            if(delList!=null) {
                delList.clear();
            }
        }
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // Rapid repeat taps on any of these views are dropped before the switch.
        if (Utils.isFastClick()) return;
        switch (v.getId()) {
            case R.id.btn_back:
                getActivity().finish();
                break;
            case R.id.tv_cancel:
                // Leaving edit mode resets every bean's tick and drops delList. Unticking the box
                // then runs changeCheckAllStatus, which clears the ticks again through the
                // adapter.
                if (isShow) {
                    tvCancel.setText(getString(R.string.edit));
                    delList = null;
                    for (int i = 0; i < adapter.getData().size(); i++) {
                        adapter.getData().get(i).isChecked = false;
                    }
                    llTab.setVisibility(View.VISIBLE);
                    tvTitle.setVisibility(View.GONE);
                    adapter.isShow = isShow;
                    adapter.notifyDataSetChanged();
                    isShow = !isShow;
                    lytDelete.setVisibility(View.GONE);
                    btnBack.setVisibility(View.VISIBLE);
                    cbDelete.setChecked(false);
                } else {
                    // With no adapter, nothing has loaded, so edit mode cannot start.
                    if (adapter == null) break;
                    adapter.isShow = isShow;
                    isShow = !isShow;
                    llTab.setVisibility(View.GONE);
                    tvTitle.setVisibility(View.VISIBLE);
                    tvTitle.setText(getString(R.string.edit));
                    tvCancel.setText("取消");
                    adapter.notifyDataSetChanged();
                    lytDelete.setVisibility(View.VISIBLE);
                    btnBack.setVisibility(View.GONE);
                }
                break;

            case R.id.btn_delete:
                // Collects the ticked houseSellIds into a comma list. For example, ticked ids 11
                // and 25 give "11,25", and delList holds both beans.
                StringBuffer sb = new StringBuffer();
                if (delList != null) delList.clear();
                for (int i = 0; i < adapter.getData().size(); i++) {
                    if (adapter.getData().get(i).isChecked) {
                        if (StringUtils.isEmpty(sb.toString())) {
                            if (delList == null) {
                                delList = new ArrayList<>();
                            }
                            sb.append(adapter.getData().get(i).houseSellId);
                        } else {
                            sb.append("," + adapter.getData().get(i).houseSellId);
                        }
                        delList.add(adapter.getData().get(i));
                    }
                }
                // The toast asks the user to tick the listings to unfollow.
                if (delList == null || delList.size() == 0) {
                    UIUtils.showToast("请勾选要取消关注的小房源");
                } else {
                    // Sends the comma list along with the handler. Rows leave the list only when
                    // what 2 arrives on the handler.
                    NetLoadMethod.unFollowHouse(sb.toString(), BaseApplication.User.access_token, handler);
                }
                break;
            case R.id.tv_no_data_prompt:
                // Retries the load, shows the spinner, and runs onResume, which sends a second
                // request only if isBack is still set.
                protocol.loadFromNetGet();
                llLoading.setVisibility(View.VISIBLE);
                onResume();
                break;
                default:
                    break;
        }
    }


    /**
     * Read in init from the activity intent. Empty or missing means normal browsing; anything else
     * turns on pick mode.
     */
    String mAttentionSend;
}
