/*
 * Result screen that shows two messages passed in the launching Intent. onCreate binds the
 * annotated views through ButterKnife, hides the save button and fills both texts from a
 * HouseDescBean stored under the "message" extra. The two back controls both finish the activity.
 */
package com.cydetec.sh.android.ownerscenter.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Bind;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.cydetec.sh.android.R;
import com.cydetec.sh.android.ownerscenter.bean.HouseDescBean;

public class SubmitDescSuccessActivity extends BaseActivityForThemeGray {
    @Bind(R.id.tv_message)
    TextView tvMessage;
    @Bind(R.id.tv_message2)
    TextView tvMessage2;
    @Bind(R.id.back)
    TextView back;
    @Bind(R.id.btn_back)
    ImageView btnBack;
    @Bind(R.id.btn_save)
    TextView btnSave;
    @Bind(R.id.tv_title)
    TextView tvTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.owner_activity_result);
        // Binding must follow setContentView, because ButterKnife looks the ids up in the layout
        // just set; before this call every annotated field is null.
        ButterKnife.bind(this);
        btnSave.setVisibility(View.GONE);
        Intent intent = getIntent();
        // The caller must put a HouseDescBean under "message". If that extra is missing, desc is
        // null and the next line throws.
        HouseDescBean desc = (HouseDescBean) intent.getSerializableExtra("message");
        tvMessage.setText(desc.message);
        tvMessage2.setText(desc.message2);
    }

    @OnClick({R.id.btn_back, R.id.back})
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.btn_back:
            case R.id.back:
                finish();
                break;
            default:
                break;
        }
    }
}
