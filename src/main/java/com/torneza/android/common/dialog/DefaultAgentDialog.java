/*
 * Shows a blurred dialog with a button to call a default agent and a close button.
 * ButterKnife.bind in onCreateView attaches both handlers. The call button dismisses this dialog
 * and shows a call dialog from DialogUtil. The listener callbacks this class implements either
 * dial through the host activity or only upload a DigUploadHelper event.
 */
package com.torneza.android.common.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torneza.android.R;
import com.torneza.dialogs.itf.INegativeButtonDialogListener;
import com.torneza.dialogs.itf.IPositiveButtonDialogListener;
import com.torneza.middlewarelibrary.base.BaseActivity;
import com.torneza.middlewarelibrary.view.DialogUtil;
import com.torneza.middlewarelibrary.view.blurdialogfragment.BlurDialogFragment;
import com.torneza.statistics.DigStatistics.DigUploadHelper;

/**
 * 无案场默认经纪人对话框
 */
public class DefaultAgentDialog extends BlurDialogFragment implements
        INegativeButtonDialogListener, IPositiveButtonDialogListener {

	/**
	 * Kept from onCreate so onPositiveButtonClicked can reach goToCall; the host must be a
	 * BaseActivity.
	 */
	private Context activity;

	/**
	 * Takes no arguments, because the dialog needs no state passed in.
	 */
	public static DefaultAgentDialog newInstance() {
        return new DefaultAgentDialog();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stored once so that onPositiveButtonClicked does not depend on the fragment still being
        // attached when it runs.
        activity = getActivity();
        setStyle(STYLE_NO_FRAME, R.style.DialogTransparanetTheme);
        setStyle(STYLE_NO_FRAME, R.style.PopWindowTheme);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View dialog = inflater.inflate(R.layout.layout_default_agent_dialog, container, false);
        ButterKnife.bind(this, dialog);
        return dialog;
    }


    @OnClick(R.id.ibn_call_agent)
    void onCallAgentClicked() {
        // dismissAllowingStateLoss does not throw if the host has already saved its state. This
        // dialog is closed before the call dialog is shown.
        dismissAllowingStateLoss();
        DialogUtil.createCallDialog(getActivity(), "10100000").show();
    }
    
    /**
     * 无案场 -->> 呼叫经纪人 确认对话框
     * @param btnId
     */
    @Override
	public void onPositiveButtonClicked(int btnId) {
    	((BaseActivity) activity).goToCall("10100000");
    	DigUploadHelper.uploadEventCode1();
	}

	/**
	 * 无案场 -->> 呼叫经纪人 取消按钮
	 * @param btnId
	 */
	@Override
	public void onNegativeButtonClicked(int btnId) {
		DigUploadHelper.uploadEventCode0();
	}

	@OnClick(R.id.ibn_close)
    void onCloseClicked() {
        dismissAllowingStateLoss();
    }
}
