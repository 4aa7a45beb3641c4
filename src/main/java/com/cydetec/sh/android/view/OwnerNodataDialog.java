/*
 * Dialog built on DialDialog. Its themed constructor inflates its layout and registers the dialog
 * as click listener for a telephone view and an acknowledge button. In onClick, only the
 * acknowledge button dismisses it.
 */
package com.cydetec.sh.android.view;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.cydetec.sh.android.R;

/**
 * 委托未匹配到房源时，显示的对话框
 */
public class OwnerNodataDialog extends DialDialog implements View.OnClickListener {
 
	/**
	 * Unlike the themed constructor, this one sets no content view and registers no listeners.
	 */
	public OwnerNodataDialog(Context context) {
		super(context);
	}

	public OwnerNodataDialog(Context context, int themeResId) {
		super(context, themeResId);
		setContentView(R.layout.dialog_owner_nodata);
		findViewById(R.id.tv_telephone).setOnClickListener(this);
		findViewById(R.id.iknow).setOnClickListener(this);
	}
	
	
	protected OwnerNodataDialog(Context context, boolean z,
                                DialogInterface.OnCancelListener onCancelListener) {
        super(context, z, onCancelListener);
	}

    @Override
    @Instrumented
    public void onClick(View v) {
        // Reports the click to the GrowingIO agent before handling it. Clicks on the telephone
        // view reach default and do nothing in this method.
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.iknow:
                this.dismiss();
                break;
            default:
                break;
        }
    }
}
