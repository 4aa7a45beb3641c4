/*
 * Confirms placing a call: it shows a time line and a call button labelled with a name, and
 * reports the user's choice to an IOnActionClick listener. onCreate sets the layout, binds the
 * annotated fields and click methods through ButterKnife, then fills the texts. Each button
 * notifies the listener first and then dismisses the dialog.
 */
package com.torneza.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.torneza.android.R;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

public class CallServiceDialog extends Dialog {

    /**
     * These fields must stay non-private because the view binder assigns them directly.
     */
    @Bind(R.id.tv_call_cancel)
    public TextView mCancel;
    @Bind(R.id.tv_call_take_photo)
    public TextView mCall;
    @Bind(R.id.tv_call_time)
    public TextView mCallTime;
    private CallServiceDialog$IOnActionClick listener;
    private String name;
    private String time;
    private Context context;

    public CallServiceDialog(Context context, String spName, String callTime, CallServiceDialog$IOnActionClick listener) {
        super(context, 2131427766);
        this.listener = listener;
        this.context = context;
        this.name = spName;
        this.time = callTime;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2130968853);
        // Binding must follow setContentView so the views exist. refreshContent must follow
        // binding because it writes into the bound fields.
        ButterKnife.bind(this);
        refreshContent();
    }

    private void refreshContent() {
        mCallTime.setText(time);
        // For example, a name of "Desk" gives the fixed label, a space, then "Desk". A null name
        // appears as the text "null".
        mCall.setText("呼叫 " + name);
    }

    @OnClick(R.id.tv_call_cancel)
    public void onCancelClicked() {
        listener.onCancel();
        this.dismiss();
    }

    @OnClick(R.id.tv_call_take_photo)
    public void onTakePicClicked() {
        listener.onCall();
        this.dismiss();
    }
}
