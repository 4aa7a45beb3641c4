/*
 * Shows the name, description, phone and photo of a single school expert inside the alert frame,
 * and dials the expert when the call button is tapped. It relies on SchoolAlertDialog.onCreate to
 * inflate the content layout first, so every view lookup goes through getContentView after the
 * super call.
 */
package com.torneza.dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torneza.android.R;
import com.torneza.android.schoolhouse.model.BodBean;
import com.torneza.middlewarelibrary.tools.imageloader.LJImageLoader;
import com.torneza.middlewarelibrary.util.Tools;
import com.torneza.util.ToastUtil;

public class SchoolExpertDefaultDialog extends SchoolAlertDialog {
    /**
     * Must be non-null when the dialog is created, because onCreate reads its fields directly.
     */
    BodBean expert;

    public SchoolExpertDefaultDialog(Context context, BodBean experts) {
        super(context, R.layout.dialog_school_expert_default);
        this.expert = experts;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These ids are looked up in the inflated content layout, not the outer frame, so they
        // must exist in dialog_school_expert_default.
        TextView txv_name = (TextView) getContentView().findViewById(R.id.txv_name);
        TextView txv_school = (TextView) getContentView().findViewById(R.id.txv_school);
        TextView txv_phone = (TextView) getContentView().findViewById(R.id.txv_phone);
        ImageView photo_view = (ImageView) getContentView().findViewById(R.id.cv_headphoto);
        TextView btn_call = (TextView) getContentView().findViewById(R.id.tv_call);

        txv_name.setText(expert.getName());
        txv_school.setText(expert.getDesc());
        txv_phone.setText(expert.getPhone());
        LJImageLoader.getInstance().loadUrl(expert.getPhoto_url(), photo_view);
        btn_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any exception while building or starting the call intent is caught and shown as
                // a toast, so a failure to start the call does not escape the click handler.
                try {
                    String tele = Tools.formatPhone(Tools.formatPhone(expert.getPhone()));
                    Uri uri = Uri.parse("tel:" + tele);
                    if (uri != null) {
                        Intent intent = new Intent("android.intent.action.CALL", uri);
                        // NEW_TASK lets the intent start from the context of the dialog even when
                        // that context is not an activity.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        getContext().startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.showToast(R.string.拨打电话异常);
                }
            }
        });
    }
}
