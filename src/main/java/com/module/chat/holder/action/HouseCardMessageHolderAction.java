/*
 * Handles taps on a house recommendation card by first asking the server for the listing's current
 * state, then acting on the reply. setMessage caches the card and picks houseId from the rent or
 * sell id by the card's type. Both tap handlers then send the rent or the sell query; the two
 * queries differ only in which LJApi method they call. The reply goes to one of two reusable
 * callbacks: ClickHouseCallback opens a detail screen, and LongPressHouseCallback shows the
 * message menu over the view stored before the request. setMessage must run before any tap,
 * because isRent and both queries read card and houseId.
 */
package com.module.chat.holder.action;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.bean.chat.message.LJIMHouseCardMessage;
import com.bean.chat.message.LJIMMessage;
import com.dev.framework.net.HttpCode;
import com.dev.framework.net.interfaces.IHttpResult;
import com.dev.framework.util.LToast;
import com.framework.component.module.secondhand.detail.HouseDetailActivity;
import com.framework.net.api.LJApi;
import com.cydetec.sh.android.activity.HomeTradeDetailActivity;
import com.cydetec.sh.android.bean.ImHouseStateResult;
import com.cydetec.sh.android.bean.ImScanHouseCard;
import com.module.chat.holder.BaseMessageHolderAction;
import com.module.house.rent.detail.RentDetailActivity;

/**
 * 房屋推荐卡动作
 */
public class HouseCardMessageHolderAction extends BaseMessageHolderAction {
    private ImScanHouseCard card;
    private String houseId;
    /**
     * Both callbacks are created once per action and reused for every request, so overlapping
     * requests share one instance and one stored view.
     */
    private ClickHouseCallback clickCallback = new ClickHouseCallback();
    private LongPressHouseCallback longPressCallback = new LongPressHouseCallback();

    public HouseCardMessageHolderAction(Context context) {
        super(context);
    }

    @Override
    public void setMessage(LJIMMessage message) {
        super.setMessage(message);
        card = ((LJIMHouseCardMessage) message).getCard();
        // houseId keeps only the id that matches the card type, and every query and detail screen
        // below uses it.
        houseId = isRent() ? card.houseRentId : card.houseSellId;
    }

    @Override
    public void onAvatarClick(View v) {
        // The view is stored before the request starts because the reply arrives later, and
        // showHouseMenu anchors the popup to this view.
        longPressCallback.setView(v);
        if (isRent()) {
            queryRentHouseState(longPressCallback);
        } else {
            querySellHouseState(longPressCallback);
        }
    }

    @Override
    public void onContentClick(View v) {
        if (isRent()) {
            queryRentHouseState(clickCallback);
        } else {
            querySellHouseState(clickCallback);
        }
    }

    /**
     * 询租房状态
     */
    private void queryRentHouseState(IHttpResult<ImHouseStateResult> callback) {
        // Sends houseId with the message's conversation id, message id and timestamp, and hands
        // the parsed result or the failure to the given callback.
        LJApi.getInstance().queryHouseState(houseId, message.getConversationId(), message.getMessageId(), message.getTimeStamp(), callback);
    }

    /**
     * 询二手房状态
     */
    private void querySellHouseState(IHttpResult<ImHouseStateResult> callback) {
        // Takes the same arguments as the rent query but goes through getHouseState, the call used
        // for sell cards.
        LJApi.getInstance().getHouseState(houseId, message.getConversationId(), message.getMessageId(), message.getTimeStamp(), callback);
    }

    /**
     * 跳转到二手房详情页面
     */
    private void openSellDetail() {
        Intent intent = new Intent(context, HouseDetailActivity.class);
        intent.putExtra("houseSellId", houseId);
        // The referer extra carries a fixed string alongside the id, so the detail screen gets the
        // same pair on every open from chat.
        intent.putExtra("referer", "weiliao");
        context.startActivity(intent);
    }

    /**
     * 跳转到租房详情页面
     */
    private void openRentDetail() {
        Intent intent = new Intent(context, RentDetailActivity.class);
        // Passes the same two extras and keys as the sell screen, with houseId holding the rent id
        // here.
        intent.putExtra("houseSellId", houseId);
        intent.putExtra("referer", "weiliao");
        context.startActivity(intent);
    }

    /**
     * 跳转到房屋交易详情页面
     */
    private void openHomeTradeDetail() {
        Intent intent = new Intent(context, HomeTradeDetailActivity.class);
        // Passes only the id; unlike the other two detail screens, no referer is added.
        intent.putExtra("houseSellId", houseId);
        context.startActivity(intent);
    }

    private class ClickHouseCallback implements IHttpResult<ImHouseStateResult> {

        @Override
        public void onSuccess(ImHouseStateResult data) {
            handleHouseState(data);
        }

        @Override
        public void onFailed(HttpCode code) {
            // On failure the user sees only a network error toast, and no screen opens.
            LToast.show("网络连接失败");
        }

        public void handleHouseState(ImHouseStateResult data) {
            // For example, a putAway of 0 shows the off-listing toast, 1 opens the rent or sell
            // detail by card type, 2 opens the trade detail with the same id, and any other value
            // does nothing. data.data must be non-null.
            switch (data.data.putAway) {
                case 0:
                    LToast.show("该房源已下架");
                    break;
                case 1:
                    if (isRent()) {
                        openRentDetail();
                    } else {
                        openSellDetail();
                    }
                    break;
                case 2:
                    openHomeTradeDetail();
                    break;
                default:
                    break;
            }
        }
    }

    private class LongPressHouseCallback implements IHttpResult<ImHouseStateResult> {

        private View view;

        @Override
        public void onSuccess(ImHouseStateResult data) {
            showHouseMenu(data);
        }

        @Override
        public void onFailed(HttpCode code) {
            LToast.show("网络连接失败");
        }

        void setView(View view) {
            this.view = view;
        }

        public void showHouseMenu(ImHouseStateResult data) {
            // Only a putAway of 0 stops here; every other value, including 2, goes on to show the
            // menu.
            if (data.data.putAway == 0) {
                LToast.show("该房源已下架");
                return;
            }
            // 8 is the value of View.GONE, and the copy entry gets that visibility before the
            // popup is shown at the stored view.
            menuPopup.setCopyVisibility(8);
            menuPopup.show(view);
        }
    }

    private boolean isRent() {
        // Reads the type from the cached card, so this fails if setMessage has not run yet.
        return card.isRentType();
    }
}
