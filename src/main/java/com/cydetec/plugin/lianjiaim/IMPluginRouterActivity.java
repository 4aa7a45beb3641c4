/*
 * Acts as a trampoline Activity that is launched with an "id" string and a "data" Bundle, the same
 * key names IMPluginUtil writes. It opens the matching app screen and then finishes.
 * dispatchIntent maps each id constant to a handler. Most handlers start the target and finish at
 * once, while onChatCallClick stays open across an asynchronous workmate lookup and a confirmation
 * dialog whose buttons finish it. An absent extras Bundle, a blank id or an unknown id finishes
 * without opening anything.
 */
package com.cydetec.plugin.lianjiaim;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.torneza.android.account.MyFollowSecondHouseListActivity;
import com.torneza.android.community.activity.CommunityDetailActivity;
import com.torneza.android.houseshowing.HouseShowingOrderDetailActivity;
import com.torneza.android.news.CaptureActivity;
import com.torneza.android.rentalhouse.activity.RentHouseDetailActivity;
import com.torneza.android.secondhouse.activity.SecondHandHouseDetailActivity;
import com.torneza.android.tradedhouse.activity.TradedHouseDetailActivity;
import com.torneza.android.webview.activity.AgentDetailWebViewActivity;
import com.torneza.middlewarelibrary.base.BaseActivity;
import com.torneza.middlewarelibrary.base.BaseSharedPreferences;
import com.torneza.middlewarelibrary.config.APPConfigHelper;
import com.torneza.middlewarelibrary.initdata.MidConstHelper;
import com.torneza.middlewarelibrary.newim.IMProxy;
import com.torneza.middlewarelibrary.newim.business.ILoadWorkmateListListener;
import com.torneza.middlewarelibrary.newim.model.WorkmateListInfo;
import com.torneza.middlewarelibrary.util.CollectionUtils;
import com.torneza.middlewarelibrary.util.PluginHelper;
import com.torneza.middlewarelibrary.util.Tools;
import com.torneza.middlewarelibrary.view.DialogUtil;
import com.torneza.middlewarelibrary.view.MyProgressBar;
import com.torneza.statistics.DigStatistics.DigUploadHelper;
import com.torneza.util.UrlSchemeUtils;
import com.cydetec.common.utils.base.StringUtil;
import com.cydetec.router.router.RouterBus;
import com.cydetec.sdk.im.bean.ConvBean;
import com.cydetec.sdk.im.bean.ShortUserInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 此Activity为插件接收入口Activity，根据intent中的数据判断启动的对应Activity
 */
public class IMPluginRouterActivity extends BaseActivity {

    /**
     * These values are the ids callers place under "id"; switch matching on them is exact and
     * case-sensitive, so a differently spelled id falls to default and just finishes.
     */
    public static final String MY_FOLLOW_HOUSE_LIST_ACTIVITY = "MyFollowHouseListActivity";
    public static final String CAPTURE_ACTIVITY = "CaptureActivity";
    public static final String NEW_HOUSE_FOLLOW_LIST_ACTIVITY = "NewHouseFollowListActivity";
    public static final String TRADE_HOUSE_DETAIL_ACTIVITY = "TradedHouseDetailActivity";
    public static final String SECOND_HAND_HOUSE_DETAIL_ACTIVITY = "SecondHandHouseDetailActivity";
    public static final String RENTAL_HOUSE_DETAIL_ACTIVITY = "RentalHouseDetailActivity";
    public static final String COMMUNITY_DETAIL_ACTIVITY = "CommunityDetailActivity";
    public static final String HOUSE_SHOWING_ORDER_DETAIL_ACTIVITY = "HouseShowingOrderDetailActivity";
    public static final String JS_BRIDGE_WEBVIEW_ACTIVITY = "JsBridgeWebViewActivity";
    public static final String NEW_HOSUE_DETAIL_ACTIVITY = "NewHouseDetailActivity";
    public static final String AGENT_DETAIL_WEBVIEW_ACTIVITY = "AgentDetailWebViewActivity";
    public static final String OFFICIAL_ACCOUNT_CLICK = "OfficialAccountClick";
    public static final String CHAT_CALL_CLICK = "ChatCallClick";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            String id = bundle.getString("id");
            // data may be absent; only goToActivity checks for null, and the other handlers read
            // from it directly.
            Bundle data = bundle.getBundle("data");
            dispatchIntent(id, data);
        } else {
            finish();
        }
    }

    private void dispatchIntent(String id, Bundle data) {
        if (StringUtil.isBlanks(id)) {
            finish();
            return;
        }
        // Each case delegates to a handler that is responsible for calling finish(), immediately
        // or later.
        switch (id) {
            case MY_FOLLOW_HOUSE_LIST_ACTIVITY:
                goToMyFollowHouseListActivity(data);
                break;
            case CAPTURE_ACTIVITY:
                goToCaptureActivity(data);
                break;
            case NEW_HOUSE_FOLLOW_LIST_ACTIVITY:
                goToNewHouseFollowListActivity(data);
                break;
            case TRADE_HOUSE_DETAIL_ACTIVITY:
                goToTradedHouseDetailActivity(data);
                break;
            case SECOND_HAND_HOUSE_DETAIL_ACTIVITY:
                goToSecondHandHouseDetailActivity(data);
                break;
            case RENTAL_HOUSE_DETAIL_ACTIVITY:
                goToRentalHouseDetailActivity(data);
                break;
            case COMMUNITY_DETAIL_ACTIVITY:
                goToCommunityDetailActivity(data);
                break;
            case HOUSE_SHOWING_ORDER_DETAIL_ACTIVITY:
                goToHouseShowingOrderDetailActivity(data);
                break;
            case JS_BRIDGE_WEBVIEW_ACTIVITY:
                goToJsBridgeWebViewActivity(data);
                break;
            case NEW_HOSUE_DETAIL_ACTIVITY:
                goToNewHouseDetailActivity(data);
                break;
            case AGENT_DETAIL_WEBVIEW_ACTIVITY:
                goToAgentDetailWebViewActivity(data);
                break;
            case OFFICIAL_ACCOUNT_CLICK:
                onOfficialAccountClick(data);
                break;
            case CHAT_CALL_CLICK:
                onChatCallClick(data);
                break;
            default:
                finish();
                break;
        }
    }

    private void onChatCallClick(Bundle data) {
        // The conversation arrives as a ConvBean parcelable under "info", and the person to call
        // is picked from its members.
        ConvBean convBean = data.getParcelable("info");
        final ShortUserInfo peerUserInfo = getPeerUserInfo(convBean);
        if (peerUserInfo == null) {
            finish();
            return;
        }

        // Fallback number used when the lookup returns no workmate or the workmate has neither
        // phone field set.
        final String defaultTelNum = "10109666";
        final MyProgressBar progressBar = new MyProgressBar(this);
        // The progress bar covers the asynchronous lookup and is hidden first thing in the
        // callback; the activity is not finished until a dialog button is pressed.
        progressBar.show();
        List<String> ucids = new ArrayList<>();
        ucids.add(peerUserInfo.ucid);
        IMProxy.loadWorkmateList(ucids, new ILoadWorkmateListListener() {

            @Override
            public void onLoadAgentsInfoFinish(List<WorkmateListInfo> workmateListInfos) {
                progressBar.hide();
                String showTelNum;
                // Only the first result is used, with compPhone preferred over mobile; for
                // example, an empty compPhone and a mobile of "138..." selects the mobile number.
                if (CollectionUtils.isNotEmpty(workmateListInfos)) {
                    final WorkmateListInfo workmateListInfo = workmateListInfos.get(0);
                    if (Tools.isNotEmpty(workmateListInfo.compPhone)) {
                        showTelNum = workmateListInfo.compPhone;
                    } else if (Tools.isNotEmpty(workmateListInfo.mobile)) {
                        showTelNum = workmateListInfo.mobile;
                    } else {
                        showTelNum = defaultTelNum;
                    }
                } else {
                    showTelNum = defaultTelNum;
                }
                // The statistics event pairs the peer's ucid with the unformatted number actually
                // chosen, including the fallback.
                DigUploadHelper.uploadEventWithPairValues(peerUserInfo.ucid, showTelNum);
                showCallDialog(Tools.formatPhone(showTelNum));
            }
        });
    }

    /**
     * Returns the first member whose ucid differs from the logged-in user's, or the first member
     * when all match, such as a conversation containing only the current user; a null bean or an
     * empty member list yields null.
     */
    private ShortUserInfo getPeerUserInfo(ConvBean convBean) {
        ShortUserInfo peerUserInfo = null;
        if (convBean != null && !convBean.members.isEmpty()) {
            for (ShortUserInfo member : convBean.members) {
                if (!TextUtils.equals(BaseSharedPreferences.getInstance().getUcid(), member.ucid)) {
                    peerUserInfo = member;
                    break;
                }
            }
            if (peerUserInfo == null) {
                peerUserInfo = convBean.members.get(0);
            }
        }
        return peerUserInfo;
    }

    @Override
    public void showCallDialog(final String telephoneNum) {
        if (StringUtil.isBlanks(telephoneNum)) {
            finish();
            return;
        }
        DialogUtil.createDialog(
                this,
                getString(R.string.dialog_title_dial_phone),
                getString(R.string.dialog_msg_dial_phone)
                        + telephoneNum,
                getString(R.string.dialog_cancel),
                new DialogInterface.OnClickListener() {

                    // Cancel dismisses and finishes, so the trampoline never stays behind the chat
                    // screen.
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        finish();
                    }
                }, getString(R.string.dialog_dial),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (Tools.isEmpty(telephoneNum)) {
                            return;
                        }
                        String num = Tools.formatPhone(telephoneNum);
                        Uri uri = null;
                        try {
                            // ACTION_CALL dials directly and needs the call permission; a
                            // SecurityException or any other failure here is caught and reported
                            // with a toast rather than crashing.
                            uri = Uri.parse("tel:" + num);
                            if (uri != null) {
                                Intent intent = new Intent(Intent.ACTION_CALL,
                                        uri);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(IMPluginRouterActivity.this,
                                    R.string.tip_data_null, Toast.LENGTH_SHORT)
                                    .show();
                        }
                        // Dismiss and finish run whether the dial succeeded or failed.
                        dialog.dismiss();
                        finish();
                    }
                }
        ).show();
    }

    /**
     * The conversation id travels as "conversation_id_new_im" inside an "intentData" bundle, the
     * same shape CydetecMsgPushReceiver builds for system messages. A missing CONV_ID reads as 0.
     */
    private void onOfficialAccountClick(Bundle data) {
        String ucid = data.getString(IMPluginUtil.USER_ID);
        long convId = data.getLong(IMPluginUtil.CONV_ID);
        Bundle bundle = new Bundle();
        bundle.putLong("conversation_id_new_im", convId);
        // This one ucid is sent to a plugin activity named by a class string; every other ucid
        // uses the class configured in MsgListConfig.getMsgBean.
        if (TextUtils.equals("xinfangdongtai", ucid)) {
            PluginHelper.startActivityWithBundle(this, "newhouse.android.NewhouseMessageListActivity", bundle);
        } else {
            final MsgListConfig.MsgBean msgBean = MsgListConfig.getMsgBean(ucid);
            if (msgBean != null && msgBean.jumpCls != null) {
                Class<?> cls = msgBean.jumpCls;
                // The intent is built with the application context but started from this Activity,
                // so no NEW_TASK flag is needed; without a configured class nothing starts and the
                // activity still finishes.
                Intent publicIntent = new Intent(APPConfigHelper.getApplication(), cls);
                publicIntent.putExtra("intentData", bundle);
                startActivity(publicIntent);
            }
        }
        finish();
    }


    private void goToAgentDetailWebViewActivity(Bundle bundle) {
        String uid = bundle.getString("userId");
        // The web page address is the configured agent URL prefix followed directly by the userId.
        AgentDetailWebViewActivity.open(this, MidConstHelper.getInstance().getAgentUrlPrefix() + uid);
        finish();
    }

    private void goToNewHouseDetailActivity(Bundle data) {
        PluginHelper.startActivityWithBundle(this, "com.torneza.android.newhouse.NewHouseDetailActivity", data);
        finish();
    }

    private void goToJsBridgeWebViewActivity(Bundle data) {
        String url = data.getString("url");
        // The page is opened through the router scheme with only the url forwarded; other entries
        // in data are dropped.
        new RouterBus.Builder(this, "cydetec://main/jswebview")
                .withString("url", url)
                .build()
                .startActivity();
        finish();
    }

    private void goToMyFollowHouseListActivity(Bundle data) {
        goToActivity(MyFollowSecondHouseListActivity.class, data);
    }

    private void goToCaptureActivity(Bundle data) {
        goToActivity(CaptureActivity.class, data);
    }

    private void goToNewHouseFollowListActivity(Bundle data) {
        PluginHelper.startActivityWithBundle(this, "com.torneza.android.newhouse.NewHouseFollowListActivity", data);
        finish();
    }

    private void goToTradedHouseDetailActivity(Bundle data) {
        goToActivity(TradedHouseDetailActivity.class, data);
    }

    private void goToSecondHandHouseDetailActivity(Bundle data) {
        goToActivity(SecondHandHouseDetailActivity.class, data);
    }

    private void goToRentalHouseDetailActivity(Bundle data) {
        goToActivity(RentHouseDetailActivity.class, data);
    }

    private void goToCommunityDetailActivity(Bundle data) {
        String url = data.getString("url");
        // A non-empty url takes priority and opens through the URL scheme handler; only without it
        // are the id and name used to open the community screen directly.
        if (!TextUtils.isEmpty(url)) {
            UrlSchemeUtils.openUrl(url, this);
        } else {
            String id = data.getString("id");
            String name = data.getString("name");
            CommunityDetailActivity.start(this, id, name);
        }
        finish();
    }

    private void goToHouseShowingOrderDetailActivity(Bundle data) {
        // The id is passed as is; a missing "id" reaches start as null.
        String id = data.getString("id");
        HouseShowingOrderDetailActivity.start(this, id);
        finish();
    }

    /**
     * Shared path for the class-based targets: the data entries are copied as top-level extras,
     * not nested under a key, so the target reads them directly; null data gives an intent with no
     * extras.
     */
    private void goToActivity(Class<?> cls, Bundle data) {
        Intent intent = new Intent(this, cls);
        if (data != null) {
            intent.putExtras(data);
        }
        startActivity(intent);
        finish();
    }
}
