/*
 * Lists school agents inside the alert frame and lets the user message, call, text or open the
 * profile of one. Each row click stores the row position in selectedIndex, logs a statistics event
 * and then acts on the child view that was tapped. A call goes through a confirmation dialog
 * fragment. Its positive answer is handled both by the positive-button callback and by an EventBus
 * event, which this dialog receives only between onStart and onStop. Both paths look up the phone
 * number of the agent at selectedIndex.
 */
package com.torneza.dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ListView;

import com.torneza.android.R;
import com.torneza.android.schoolhouse.adapter.SchoolAgentListAdapter;
import com.torneza.android.schoolhouse.model.AgentsBean;
import com.torneza.android.webview.activity.AgentDetailWebViewActivity;
import com.torneza.dialogs.fragment.SimpleDialogFragment;
import com.torneza.dialogs.itf.INegativeButtonDialogListener;
import com.torneza.dialogs.itf.IPositiveButtonDialogListener;
import com.torneza.itf.OnItemClickListener;
import com.torneza.middlewarelibrary.base.ActivityIntentFactory;
import com.torneza.middlewarelibrary.base.BaseActivity;
import com.torneza.middlewarelibrary.newim.IMProxy;
import com.torneza.middlewarelibrary.newim.model.ChatPersonBean;
import com.torneza.middlewarelibrary.util.Tools;
import com.torneza.middlewarelibrary.util.UIUtils;
import com.torneza.statistics.DigStatistics.DigUploadHelper;
import com.torneza.util.ToastUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SchoolDetailExpertListDialog extends SchoolAlertDialog implements INegativeButtonDialogListener, IPositiveButtonDialogListener {


    /**
     * Backs the adapter and is indexed by selectedIndex when a call is confirmed.
     */
    private List<AgentsBean> agents;

    /**
     * Expected to be an activity: the chat and call actions cast it to BaseActivity, and the SMS
     * action casts it to FragmentActivity.
     */
    Context context;

    public SchoolDetailExpertListDialog(Context context, List<AgentsBean> agents) {
        super(context, R.layout.dialog_school_detail_expert_list);
        this.agents = agents;
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initList();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registration is tied to the visible lifetime, so confirmation events reach this dialog
        // only while it is shown, and the registration is released in onStop.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    private void initList() {
        final ListView list_experts = (ListView) findViewById(R.id.list_experts);
        SchoolAgentListAdapter adapter = new SchoolAgentListAdapter(getContext(), new OnItemClickListener<AgentsBean>() {
            @Override
            public void onItemClick(int position, AgentsBean item, View view) {
                // Stored before the switch so that a later call confirmation can tell which agent
                // was chosen.
                selectedIndex = position;
                switch (view.getId()) {
                    case R.id.btn_msg:
                        DigUploadHelper.uploadChatClick(item.getAgent_ucid());
                        IMProxy.openChat((BaseActivity) context, new ChatPersonBean(item.getName(), item.getPhoto_url(), item.getAgent_ucid(), null, 1, 1, item.getPhone(), item.getAgent_code()));

                        break;
                    case R.id.btn_call:
                        DigUploadHelper.uploadCallClick(item.getAgent_ucid(), item.getPhone());
                        // This dialog stays open here; the call itself happens only when the
                        // confirmation is accepted.
                        SimpleDialogFragment.createBuilder(getContext(), ((BaseActivity) context)
                                        .getSupportFragmentManager(), context).setTitle(UIUtils.getString(R.string.VR_房源列表页拨打电话弹窗1)).
                                setMessage(UIUtils.getString(R.string.VR_房源列表页拨打电话弹窗2) + Tools.formatPhone(item.getPhone())).setNegativeButtonText(UIUtils.getString(R.string.取消))
                                .setPositiveButtonText(UIUtils.getString(R.string.VR_房源列表页拨打电话弹窗3)).show();
                        break;
                    case R.id.ll_btn_sms:
                        // The SMS and profile actions close this dialog before moving to another
                        // screen.
                        dismiss();
                        DigUploadHelper.uploadSmsClick(item.getAgent_ucid(), item.getMobile_phone());
                        new ActivityIntentFactory((FragmentActivity) context).goToSms(item.getMobile_phone(), "我想咨询学校：请尽快与我联系。来自【示例房产】");
                        break;
                    case R.id.cv_headphoto:
                        dismiss();
                        AgentDetailWebViewActivity.open(context, item.getUrl());
                        break;
                }
            }
        });
        adapter.setItems(agents);
        list_experts.setAdapter(adapter);
    }

    /**
     * -1 means no row has been clicked yet.
     */
    int selectedIndex = -1;

    @Override
    public void onPositiveButtonClicked(int reqCode) {
        DigUploadHelper.uploadCallConfirm();
        new ActivityIntentFactory((FragmentActivity) context).goToCall(Tools.formatPhone(agents.get(selectedIndex).getPhone()));
    }

    @Subscribe
    public void onEventMainThread(SimpleDialogFragment.SimpleDialogEvent event) {
        // Only positive-button events start a call; other button types are ignored.
        if (event != null && event.getButtonType().equals("Positive")) {
            // If the formatted number is empty, the method returns early without starting a call.
            if (Tools.isEmpty(Tools.formatPhone(agents.get(selectedIndex).getPhone())))
                return;
            try {
                Uri uri = Uri.parse("tel:" + Tools.formatPhone(Tools.formatPhone(agents.get(selectedIndex).getPhone())));
                if (uri != null) {
                    Intent intent = new Intent("android.intent.action.CALL", uri);
                    // NEW_TASK lets the call start from getContext() even when that context is not
                    // an activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    getContext().startActivity(intent);
                }
            } catch (Exception e) {
                // Failures while parsing or starting the call are caught and reported with a toast
                // instead of propagating out of the event handler.
                e.printStackTrace();
                ToastUtil.showToast(R.string.拨打电话异常);
            }
        }
    }

    @Override
    public void onNegativeButtonClicked(int reqCode) {
        DigUploadHelper.uploadCallCancel();
    }
}
