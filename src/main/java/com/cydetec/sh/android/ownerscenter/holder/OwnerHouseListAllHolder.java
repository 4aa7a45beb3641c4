/*
 * Binds one owner house listing to a list row and handles taps on it. refresh() reads the item
 * from getData(), fills in the photo, title, viewing count and price, and styles a status badge.
 * The title, price and label wording all depend on type "1" or "2". onClick opens a detail screen
 * chosen by status and type. A long press on an "已失效" listing asks for confirmation and then sends
 * a delete request; an "ok" reply removes the item from the adapter's list, redraws it and posts
 * an EmptyDataEvent. The click handlers read houseInfo, which only refresh() sets, so a row must
 * be refreshed before it is tapped.
 */
package com.cydetec.sh.android.ownerscenter.holder;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.graphics.Color;
import android.os.Vibrator;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.alibaba.fastjson.JSONObject;
import com.dev.framework.debug.log.LogUtil;
import com.norlaria.mj.llimageview.view.LLImageView;
import com.framework.component.module.house.ownercenter.state.OwnerHouseStateActivity;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.cydetec.sh.android.R;
import com.cydetec.sh.android.event.EmptyDataEvent;
import com.cydetec.sh.android.holder.BaseHolder4Recy;
import com.cydetec.sh.android.map.common.APICallback;
import com.cydetec.sh.android.map.common.APICommon;
import com.cydetec.sh.android.map.common.NetWorkManager;
import com.cydetec.sh.android.ownerscenter.adapter.OwnerHouseListAdapterV2;
import com.cydetec.sh.android.ownerscenter.bean.OwnerHouseListItemResultInfo;
import com.cydetec.sh.android.ownerscenter.bean.ResultInfo;
import com.cydetec.sh.android.utils.StringUtils;
import com.cydetec.sh.android.utils.ToastUtils;
import com.cydetec.sh.android.utils.UIUtils;
import com.cydetec.sh.android.view.DeleteHouseRecordDialog;
import com.module.proprietor.house.ProprietorHouseStateActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * 全部房源列表
 */

public class OwnerHouseListAllHolder extends BaseHolder4Recy<OwnerHouseListItemResultInfo> {

    /**
     * Reassigned from getData() on every refresh(); onClick, onLongClick and deleteHouseRecord all
     * act on whichever item was bound last.
     */
    OwnerHouseListItemResultInfo houseInfo;
    @Bind(R.id.ll_house_not_pass)
    LinearLayout llHouseNotPass;
    @Bind(R.id.iv_house_bg)
    LLImageView ivHouseBg;
    @Bind(R.id.house_name)
    TextView houseName;
    @Bind(R.id.sell_count)
    TextView sellCount;
    @Bind(R.id.price)
    TextView price;
    @Bind(R.id.tv_house_state)
    TextView tvHouseState;
    @Bind(R.id.tv_owner_house_state)
    TextView tv_owner_house_state;
    /**
     * Used as the context for every Intent and for the delete dialog.
     */
    private Activity activity;

    /**
     * Its resultInfo.result list is edited directly when a deletion succeeds.
     */
    OwnerHouseListAdapterV2 adapter;

    public OwnerHouseListAllHolder(View view, Activity activity, OwnerHouseListAdapterV2 adapter) {
        // The row is inflated from item_owner_house_list and handed to the base class.
        super(UIUtils.inflateView(R.layout.item_owner_house_list));

        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public View createItemView() {
        return null;
    }

    @Override
    public void refresh() {
        // getData() must not return null, because the log call below dereferences the item before
        // any check.
        houseInfo = getData();

        LogUtil.logDebug(houseInfo.toString());
        LogUtil.logDebug(houseInfo.status);

        // An empty photo URL shows the default image; the same image also serves as the
        // placeholder while a URL loads.
        if (!StringUtils.isAllEmpty(houseInfo.mainPhotoUrl)) {
            ivHouseBg.loadUrlWithPlaceHolder(houseInfo.mainPhotoUrl, R.drawable.img_default);
        } else {
            ivHouseBg.setImageRes(R.drawable.img_default);
        }

        // These defaults are written back into the data item, so later binds of the same item see
        // 0.0 and "0" instead of null.
        if (houseInfo.acreage == null) {//当面积为null的时候 设置面积数值为0 使得面积能显示出来
            houseInfo.acreage = 0.0;
        }
        if (houseInfo.room == null) {//当房屋室厅卫出现null的时候显示为0
            houseInfo.room = "0";
        }


        if ("1".equals(houseInfo.type)) {
            // Whole-number test. For example, 89.0 gives 89 - 89 = 0 and prints "89平米", while 89.5
            // gives 0.5 and prints "89.5平米".
            if (houseInfo.acreage.floatValue() - houseInfo.acreage.intValue() == 0.0F) {
                houseName.setText(houseInfo.propertyName + "，" + houseInfo.room + "室，" + houseInfo.acreage.intValue() + "平米");

            } else {
                houseName.setText(houseInfo.propertyName + "，" + houseInfo.room + "室，" + houseInfo.acreage + "平米");
            }
        } else if ("2".equals(houseInfo.type)) {
            // hall and guard get no default, so a null value is concatenated as the text "null".
            // For any type other than "1" or "2", houseName, price and the type label keep
            // whatever text the row showed before.
            houseName.setText(houseInfo.propertyName + "，" + houseInfo.room + "室" + houseInfo.hall + "厅" + houseInfo.guard + "卫");
        }

        // Cleared again below for "待审核" and "已失效" listings.
        sellCount.setText("新增看房次数" + houseInfo.sellLooksOneWeek + "次");


        if ("1".equals(houseInfo.type)) {
            if (houseInfo.handPrice != null) {
                // intValue drops the fraction, so 350.8 shows as "350万"; a null price shows "0万".
                price.setText(houseInfo.handPrice.intValue() + "万");
            } else {
                price.setText("0万");
            }
        } else if ("2".equals(houseInfo.type)) {
            price.setText(houseInfo.rentPrice + "元/月");
        }

        // An empty status hides the badge, but the colour chain below still runs and takes its
        // final branch.
        if (!StringUtils.isAllEmpty(houseInfo.status)) {
            tvHouseState.setText(houseInfo.status);
            tvHouseState.setVisibility(View.VISIBLE
            );
        } else {
            tvHouseState.setText("");
            tvHouseState.setVisibility(View.GONE);
        }

        if ("1".equals(houseInfo.type)) {//房源类型
            tv_owner_house_state.setText("出售");
        }
        if ("2".equals(houseInfo.type)) {
            tv_owner_house_state.setText("出租");
        }
//设置背景颜色
        if ("出售中".equals(houseInfo.status)) {
            tvHouseState.setBackgroundColor(Color.parseColor("#39AC6A"));
            tvHouseState.setTextColor(Color.WHITE);
        } else if ("出租中".equals(houseInfo.status)) {
            tvHouseState.setBackgroundColor(Color.parseColor("#4A90E2"));
            tvHouseState.setTextColor(Color.WHITE);
        } else if ("待审核".equals(houseInfo.status)) {
            tvHouseState.setBackgroundColor(Color.parseColor("#EEEEEE"));
            tvHouseState.setTextColor(Color.parseColor("#4A4A4A"));
            // Pending listings show no viewing count.
            sellCount.setText("");
        } else if ("已失效".equals(houseInfo.status)) {
            tvHouseState.setBackgroundColor(Color.parseColor("#CCCCCC"));
            tvHouseState.setTextColor(Color.WHITE);
            // Expired listings also show no viewing count.
            sellCount.setText("");
        } else {
            // Any other status, including an empty one, gets the same colours as "出售中".
            tvHouseState.setBackgroundColor(Color.parseColor("#39AC6A"));
            tvHouseState.setTextColor(Color.WHITE);


        }

    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // The tracking call runs before the base class handles the click.
        VdsAgent.onClick(this, v);
        super.onClick(v);
        // The dispatch uses status first and then type. A pending sale listing also passes an
        // animation prefix and a frame count.
        if ("待审核".equals(houseInfo.status) && "1".equals(houseInfo.type)) {
            Intent intent = new Intent(activity, OwnerHouseStateActivity.class);
            // Concatenation with "" turns applyId into a String extra.
            intent.putExtra("applyId", "" + houseInfo.applyId);
            intent.putExtra("animationPrefix", "anim_searching_");
            intent.putExtra("animationFrameNo", 38);
            activity.startActivity(intent);

        } else if ("待审核".equals(houseInfo.status) && "2".equals(houseInfo.type)) {
            Intent intent = new Intent(activity, OwnerHouseStateActivity.class);
            intent.putExtra("applyId", "" + houseInfo.applyId);
            activity.startActivity(intent);
        } else if ("已失效".equals(houseInfo.status)) {
            Intent intent = new Intent(activity, OwnerHouseStateActivity.class);
            intent.putExtra("applyId", "" + houseInfo.applyId);
            intent.putExtra("animationPrefix", "anim_breaking_");
            intent.putExtra("animationFrameNo", 13);
            activity.startActivity(intent);
        } else if ("出售中".equals(houseInfo.status)) {
            //跳转到出售中的页面
            Intent intent = new Intent(activity, ProprietorHouseStateActivity.class);
            // ProprietorType 1 marks a sale and 2 a rental; houseId goes under the key
            // "houseSellId" in both cases. Any status not matched here opens nothing.
            intent.putExtra("ProprietorType", 1);
            intent.putExtra("houseSellId",houseInfo.houseId);
            activity.startActivity(intent);
        } else if ("出租中".equals(houseInfo.status)) {
            Intent intent = new Intent(activity, ProprietorHouseStateActivity.class);
            intent.putExtra("ProprietorType", 2);
            intent.putExtra("houseSellId",houseInfo.houseId);
            activity.startActivity(intent);
        }

    }


    @Override
    public boolean onLongClick(View v) {
        // Only expired listings react; every other status goes straight to the base class.
        if ("已失效".equals(houseInfo.status)) {
            Vibrator vibrator = (Vibrator) UIUtils.getContext().getSystemService(Service.VIBRATOR_SERVICE);
            // Short haptic cue of 20 ms.
            vibrator.vibrate(20);
            LogUtil.logDebug("点击了失效房源");
            DeleteHouseRecordDialog dialog = new DeleteHouseRecordDialog(activity, R.style.deleteHouseRecordStyle);
            dialog.show();
            // Confirm runs the delete request and then dismisses the dialog; cancel only dismisses
            // it.
            dialog.setListener(new DeleteHouseRecordDialog.OnDeleteHouseRecordListener() {
                @Override
                public void onConfirm() {
                    deleteHouseRecord();
                    dialog.dismiss();
                }

                @Override
                public void onCancel() {
                    dialog.dismiss();
                }
            });
        }


        // The base class result is returned whether or not the dialog was shown.
        return super.onLongClick(v);
    }


    private void deleteHouseRecord() {

        // The item is captured now because refresh() may rebind houseInfo to another item before
        // the response arrives. The removal must target the row that was long-pressed.
        final OwnerHouseListItemResultInfo deletedInfo = houseInfo;
        // applyId is appended to the path. No parameters are sent and the reply is requested as a
        // String.
        NetWorkManager.get(APICommon.PUBLIC_URL + "api/v4/online/vip/v2/house/deleteHouseApplyRecord/" + houseInfo.applyId, null, String.class, new APICallback() {
            @Override
            public void onSuccess(Object json) {
                ResultInfo resultInfo = JSONObject.parseObject(json.toString(), ResultInfo.class);
                // Only an "ok" status changes the list; any other reply is dropped without
                // feedback. A null status would throw here.
                if (resultInfo.status.equals("ok")) {
                    // remove(Object) deletes the first element equal to the captured item.
                    adapter.resultInfo.result.remove(deletedInfo);
                    adapter.notifyDataSetChanged();
                    // Posted after each successful deletion, whatever number of items remains.
                    EventBus.getDefault().post(new EmptyDataEvent());
                }


            }


            @Override
            public void onFailed(int code) {
                // On failure the list is left unchanged and only a toast is shown.
                ToastUtils.showToast("删除失效房源失败");
            }
        });
    }

}
