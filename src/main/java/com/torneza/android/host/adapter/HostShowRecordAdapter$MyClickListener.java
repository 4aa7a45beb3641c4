/*
 * Handles the call and chat buttons of one record row. A call click logs the event and opens a
 * confirmation dialog showing the contact phone, while a chat click logs the event and opens a
 * chat with the agent. The same object serves as the dialog's listener, so its positive and
 * negative callbacks act on the record it was built for. Request code 1 links the dialog to those
 * callbacks.
 */
package com.torneza.android.host.adapter;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.torneza.android.host.model.SeeRecordInfoBean;
import com.torneza.dialogs.fragment.SimpleDialogFragment;
import com.torneza.dialogs.itf.INegativeButtonDialogListener;
import com.torneza.dialogs.itf.IPositiveButtonDialogListener;
import com.torneza.middlewarelibrary.base.ActivityIntentFactory;
import com.torneza.middlewarelibrary.base.BaseActivity;
import com.torneza.middlewarelibrary.newim.IMProxy;
import com.torneza.middlewarelibrary.newim.model.ChatPersonBean;
import com.torneza.middlewarelibrary.util.UIUtils;
import com.torneza.statistics.DigStatistics.DigUploadHelper;

class HostShowRecordAdapter$MyClickListener implements View.OnClickListener, INegativeButtonDialogListener, IPositiveButtonDialogListener {
    final HostShowRecordAdapter adapter;
    public SeeRecordInfoBean bean;

    public HostShowRecordAdapter$MyClickListener(HostShowRecordAdapter adapter, int position, SeeRecordInfoBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        // Branching on the clicked view's id lets one listener class serve both buttons; these ids
        // are the ones the adapter looks up for callButton and chatButton.
        switch (v.getId()) {
            case 2131756578:
                DigUploadHelper.uploadAgentCallClick(bean.agent_ucid, adapter.getContactPhone(bean));
                // adapter.context2 is cast to BaseActivity to get the fragment manager, so the
                // adapter must be created with such an activity; this listener is passed in as the
                // dialog's target.
                SimpleDialogFragment.createBuilder(
                        adapter.context2, ((BaseActivity) adapter.context2)
                        .getSupportFragmentManager(), this)
                        .setTitle((CharSequence) UIUtils.getString(2131297698))
                        .setMessage(UIUtils.getString(2131296548)
                                + adapter.getContactPhone(bean))
                        .setNegativeButtonText(UIUtils.getString(2131296478))
                        .setPositiveButtonText(UIUtils.getString(2131296550)).setRequestCode(1).show();
                break;
            case 2131756579:
                DigUploadHelper.uploadAgentChatClick(bean.agent_ucid);
                // agent_code is turned into text with String.valueOf, and the chat gets the same
                // contact phone as the call dialog.
                IMProxy.openChat((BaseActivity) adapter.context2, new ChatPersonBean(bean.agent_name, bean.photo_url, bean.agent_ucid, null, bean.online_status, 1, adapter.getContactPhone(bean), String.valueOf(bean.agent_code)));
                break;
        }
    }

    @Override
    public void onPositiveButtonClicked(int which) {
        // The call is placed only for request code 1, the code used by the call dialog; the phone
        // number is looked up again when the user confirms.
        if (1 == which && null != bean) {
            new ActivityIntentFactory((FragmentActivity) adapter.context2)
                    .goToCall(adapter.getContactPhone(bean));
            DigUploadHelper.uploadCallConfirm();
        }
    }

    @Override
    public void onNegativeButtonClicked(int which) {
        // Cancelling the call dialog, request code 1, only logs the cancellation.
        switch (which) {
            case 1:
                if (null != bean) {
                    DigUploadHelper.uploadCallCancel();
                }
                break;
        }
    }
}
