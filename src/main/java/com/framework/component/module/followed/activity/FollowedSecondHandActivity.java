/*
 * Shows the user's followed second-hand houses on top of FollowedActivity, filling in the list
 * request, the adapter, the texts and the per-item actions. A tap on a row goes through
 * dispatchHouseClick, which picks one of three screens from the item's putAway code. Sending to an
 * agent first fetches an IM house card and shows a confirm dialog. Confirming hands the card back
 * both as the activity result and as an EventManager post, then closes the page. Unfollowing
 * reports its outcome to the Handler it is given, as a Message code.
 */
package com.framework.component.module.followed.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.CompoundButton;

import com.dev.framework.net.HttpCode;
import com.dev.framework.net.interfaces.IHttpResult;
import com.dev.framework.util.LToast;
import com.framework.component.analysis.AnalysisTool;
import com.framework.component.analysis.TrackAnalyBean;
import com.framework.component.module.followed.adapter.FollowedAdapter;
import com.framework.component.module.followed.adapter.SecondHandFollowedAdapter;
import com.framework.component.module.followed.bean.FollowHouseItemBean;
import com.framework.component.module.followed.bean.Followable;
import com.framework.component.module.secondhand.detail.HouseDetailActivity;
import com.framework.component.ui.pullrefresh.PullBaseAdapter;
import com.framework.component.ui.pullrefresh.PullRecyclerView;
import com.framework.net.api.LJApi;
import com.framework.net.bean.MyBaseResponseBean;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.cydetec.sh.android.R;
import com.cydetec.sh.android.activity.ContactAgentListActivity;
import com.cydetec.sh.android.activity.HomeTradeDetailActivity;
import com.cydetec.sh.android.bean.FollowedSecondHandListBean;
import com.cydetec.sh.android.bean.HouseAgentInfo;
import com.cydetec.sh.android.bean.ImScanHouseCard;
import com.cydetec.sh.android.bean.ImScanHouseCardResult;
import com.cydetec.sh.android.manager.ImController;
import com.cydetec.sh.android.map.common.APICallback;
import com.cydetec.sh.android.utils.UIUtils;
import com.cydetec.sh.android.view.AttentionSendDialog;
import com.module.event.EventManager;

import java.util.ArrayList;

public class FollowedSecondHandActivity extends FollowedActivity implements View.OnClickListener,
        CompoundButton.OnCheckedChangeListener, PullBaseAdapter.OnItemClickListener {


    /**
     * The cast assumes every item in the list is a FollowHouseItemBean, which holds while
     * createAdapter returns a SecondHandFollowedAdapter; any other Followable would throw
     * ClassCastException.
     */
    @Override
    protected void sendToAgent(Followable item) {
        showSendCardDialog((FollowHouseItemBean) item);
    }

    @Override
    protected void openDetail(Followable item) {
        dispatchHouseClick((FollowHouseItemBean) item);
    }

    /**
     * The list request answers asynchronously: a response goes to the inherited handleResponse,
     * and any HttpCode failure goes to handleInvalidToken.
     */
    @Override
    protected void onFirstResume() {
        LJApi.getInstance().getFollowedSecondHandList(new IHttpResult<FollowedSecondHandListBean>() {
            @Override
            public void onSuccess(FollowedSecondHandListBean response) {
                FollowedSecondHandActivity.this.handleResponse(response);
            }

            @Override
            public void onFailed(HttpCode code) {
                FollowedSecondHandActivity.this.handleInvalidToken(code);
            }
        });
    }

    @NonNull
    @Override
    protected String getPromptText() {
        return "想及时获取关注房源变价通知?";
    }


    /**
     * Worked routes: putAway 0 opens the agent list, 2 opens the signed-price detail, and 1 or any
     * other value falls through to the normal house detail page.
     */
    protected void dispatchHouseClick(FollowHouseItemBean houseItemBean) {
        int putAway = houseItemBean.getPutAway();
        switch (putAway) {
            case 0:  //成交房源弹出经纪人列表，查看房源价格信息
                openAgentList(houseItemBean);
                break;
            case 2: //已签约房源跳转签约价详情
                openTradeDetail(houseItemBean);
                break;
            default://跳转二手房详情页
                openHouseDetail(houseItemBean);
                break;
        }
    }

    /**
     * Opens only when the item has at least one agent; a null list and an empty list both end in
     * the same toast with no navigation.
     */
    private void openAgentList(FollowHouseItemBean houseItemBean) {

        //跳转成交的前提：1.房源下架 2.房源具有经纪人信息
        if (houseItemBean.agents == null || (houseItemBean.agents != null && houseItemBean.agents.size() == 0)) {
            LToast.show("已停售：原因是业主不再出售或房源已经成交但未录入系统");
            return;
        }
        // This path and openTradeDetail pass false to setPendingLoad; only openHouseDetail passes
        // true.
        setPendingLoad(false);
        // Copying into a concrete ArrayList lets putExtra take the Serializable overload, which a
        // plain List reference cannot use.
        ArrayList<HouseAgentInfo> agentList = new ArrayList<HouseAgentInfo>();
        agentList.addAll(houseItemBean.agents);
        Intent intent = new Intent(UIUtils.getContext(), ContactAgentListActivity.class);
        intent.putExtra("agents", agentList);
        intent.putExtra("houseSellId", houseItemBean.houseSellId);
        intent.putExtra("from_page_contact_agents", 6);
        //添加埋点
        TrackAnalyBean trackAnalyBean = new TrackAnalyBean();
        trackAnalyBean.setPosition("chengjiao");
        trackAnalyBean.setSource("secondHouse");
        trackAnalyBean.setHouseSellId(houseItemBean.houseSellId);
        intent.putExtra("TRACKBEAN", trackAnalyBean);
        startActivity(intent);
    }


    // 签约 跳转签约价详情
    private void openTradeDetail(FollowHouseItemBean houseItemBean) {
        // Both detail screens get only the houseSellId extra and load everything else from it.
        setPendingLoad(false);
        Intent intent = new Intent(this, HomeTradeDetailActivity.class);
        intent.putExtra("houseSellId", houseItemBean.houseSellId);
        startActivity(intent);
    }


    private void openHouseDetail(FollowHouseItemBean houseItemBean) {
        setPendingLoad(true);
        Intent intent = new Intent(this, HouseDetailActivity.class);
        intent.putExtra("houseSellId", houseItemBean.houseSellId);
        startActivity(intent);
    }


    @NonNull
    @Override
    protected String getDeleteHint() {
        return "请勾选要取消关注的房源";
    }

    @Override
    protected FollowedAdapter<FollowHouseItemBean> createAdapter(PullRecyclerView pullRecyclerView) {
        return new SecondHandFollowedAdapter(pullRecyclerView);
    }

    @Override
    protected String getPageTitle() {
        return "我关注的二手房";
    }

    /**
     * Uses the same putAway 0 rule as dispatchHouseClick: a delisted house gets the toast and no
     * card request is made.
     */
    protected void showSendCardDialog(final FollowHouseItemBean item) {
        if (item.getPutAway() == 0) {
            LToast.show("已停售：原因是业主不再出售或房源已经成交但未录入系统");
            return;
        }

        ImController.getInstance().fetchHouseCard(item.houseSellId, "", new APICallback() {
            @Override
            public void onSuccess(Object result) {
                // APICallback hands over a plain Object, so the result is cast to the card result
                // type.
                ImScanHouseCardResult queryResult = (ImScanHouseCardResult) result;
                // The dialog appears only when errno is 0 and data is present; any other result
                // ends here with nothing shown to the user.
                if (queryResult.errno == 0 && queryResult.data != null) {
                    final ImScanHouseCard houseCardModel = queryResult.data;
                    final AttentionSendDialog dialog = new AttentionSendDialog(FollowedSecondHandActivity.this, R.style.MYD_Dialog, item);
                    dialog.show();
                    // Cancel only closes the dialog and leaves the page open.
                    dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {

                        @Override
                        @Instrumented
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            dialog.dismiss();
                        }
                    });
                    //发送点击事件
                    dialog.getSureButton().setOnClickListener(new View.OnClickListener() {

                        @Override
                        @Instrumented
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            // Order matters: setResult runs before finish so the caller receives
                            // RESULT_OK with the card under "send_attention"; the same card is
                            // also posted on EventManager for other listeners, and the dialog is
                            // dismissed before the activity goes away.
                            Intent it = new Intent();
                            AnalysisTool.getInstance().onCityEvent((Context) FollowedSecondHandActivity.this, "message_03");
                            it.putExtra("send_attention", houseCardModel);
                            setResult(RESULT_OK, it);
                            EventManager.getInstance().post(houseCardModel);
                            dialog.dismiss();
                            FollowedSecondHandActivity.this.finish();
                        }
                    });


                }
            }

            @Override
            public void onFailed(int errorCode) {
                // Only a request failure shows this network toast; a bad errno or empty data is
                // handled silently in onSuccess.
                LToast.show("网络状况异常，请稍后重试...");
            }
        });

    }


    /**
     * The "取关" tracking event is sent before the request, so it is logged even if the unfollow
     * later fails.
     */
    @Override
    protected void cancelFollow(String houseSellId, final Handler handler) {

        AnalysisTool.getInstance().trackConcernHouseBasic("取关", houseSellId, "", "", "");

        LJApi.getInstance().unfollowSecondHand(houseSellId, new IHttpResult<MyBaseResponseBean>() {
            @Override
            public void onSuccess(MyBaseResponseBean response) {
                // A non-null response sends what = 2 to the handler; a null response sends no
                // message at all.
                if (response != null) {
                    Message message = new Message();
                    message.what = 2;
                    handler.sendMessage(message);
                }
            }

            @Override
            public void onFailed(HttpCode code) {
                // Any HttpCode failure sends what = -1.
                Message message = new Message();
                message.what = -1;
                handler.sendMessage(message);
            }
        });
    }

    @Override
    public void showEmpty() {
        // The empty state pairs the no-data image with a second-hand specific message.
        showEmptyState(R.drawable.img_no_data_initiative, "您还没关注过二手房哦");
    }
}
