/*
 * Report screen for a listed house: it builds four checkbox rows for reasons, keyed reason1 to
 * reason4 in reportParams, plus an optional detail text of up to 200 characters. Ticking a row
 * sets its key to 1 and unticking sets it to 0. On submit the user, house and city ids are added,
 * and the map is sent through NetLoadMethod.reportIssue, but only when hasSelectedReason finds at
 * least one reason set to 1.
 */
package com.cydetec.sh.android.activity;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.framework.component.module.base.BaseActivity;
import com.framework.component.module.base.DefaultTitleBarStyle;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.cydetec.sh.android.R;
import com.cydetec.sh.android.application.AppApplication;
import com.cydetec.sh.android.callback.TextWatcherWrapper;
import com.cydetec.sh.android.fragment.NetLoadMethod;
import com.cydetec.sh.android.utils.UIUtils;
import com.cydetec.sh.android.utils.Utils;

import java.util.HashMap;
import java.util.Map;

/**
 * 举报页面
 */
public class ReportActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.secondhand_report_ll_reason) LinearLayout mLlReason;
    @Bind(R.id.et_detail) EditText                       etDetail;
    @Bind(R.id.btn_submit) Button                        btnSubmit;
    /**
     * Holds both the per-reason 0/1 flags and, once submit is tapped, the request fields; this
     * same map is handed to NetLoadMethod.reportIssue.
     */
    public Map<String, Object>                               reportParams = new HashMap<String, Object>();

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.second_house_report);
        // With this mode the window resizes when the soft keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        ButterKnife.bind(this);
        initViews();
        loadReasonItems();
    }

    private void initViews() {
        btnSubmit.setOnClickListener(this);
        // The length filter caps the text at 200 characters, so the check below fires only when
        // the text is at that cap.
        etDetail.setFilters(
                new InputFilter[] { new InputFilter.LengthFilter(200) });
        etDetail.addTextChangedListener(new TextWatcherWrapper() {
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() >= 200) {
                    UIUtils.showToastOnUiThread("最多输入200字");
                }
            }
        });
    }

    @Override protected void onTitleBarStyleCreated(DefaultTitleBarStyle defaultTitleBarStyle) {
        defaultTitleBarStyle.setTitleTextView(getString(R.string.accuse_house_report));
    }

    public void loadReasonItems() {
        addReasonItem("房源不存在或已出售", 1);
        addReasonItem("价格不真实", 2);
        addReasonItem("图片不真实", 3);
        addReasonItem("其他", 4);
    }

    private void addReasonItem(String strReason, final int reasonType) {
        // reasonType 3 gives the key "reason3"; preset to 0 so every reason key holds an Integer
        // when hasSelectedReason unboxes it.
        final String key = "reason" + reasonType;
        reportParams.put(key, 0);

        View item = UIUtils.inflateView(R.layout.lib_report_item);
        TextView tvReason = (TextView) item.findViewById(R.id.tv_report_reason);
        tvReason.setText(strReason);

        final CheckBox box = (CheckBox) item.findViewById(R.id.cb_report);
        box.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override @Instrumented public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                reportParams.put(key, isChecked ? 1 : 0);
            }
        });

        // Tapping anywhere on the row toggles the checkbox, which in turn fires the listener above
        // and updates the flag.
        item.setOnClickListener(new View.OnClickListener() {
            @Override @Instrumented public void onClick(View v) {
                VdsAgent.onClick(this, v);
                box.setChecked(!box.isChecked());
            }
        });
        mLlReason.addView(item);
    }

    @Override @Instrumented public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // Taps that Utils.isFastDoubleClick reports as too quick are dropped, so one press does
        // not submit twice.
        if (Utils.isFastDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.btn_submit:
                // Reads AppApplication.loginInfo.client_id, so a login must exist before submit.
                // These fields are written even when no reason is chosen.
                reportParams.put("userId", AppApplication.loginInfo.client_id);
                reportParams.put("houseSellId", getIntent().getStringExtra("houseSellId"));
                reportParams.put("cityCode", getIntent().getStringExtra("cityCode"));
                reportParams.put("houseType", "ershou");
                // detail is added only when text was typed; the map stores the EditText's
                // Editable, not a String copy.
                if (etDetail.getText().length() > 0) {
                    reportParams.put("detail", etDetail.getText());
                }
                if (hasSelectedReason()) {
                    NetLoadMethod.reportIssue(reportParams, this);
                } else {
                    UIUtils.showToastOnUiThread("请选择一个举报原因");
                }
        }
    }

    /**
     * 判断是否选择了举报原因
     */
    public boolean hasSelectedReason() {
        // Only keys containing "reason" are checked, which skips userId, houseSellId and the other
        // request fields; one flag equal to 1 is enough to return true.
        for (String key : reportParams.keySet()) {
            if (key.contains("reason")) {
                if ((int) reportParams.get(key) == 1) {
                    return true;
                }
            }
        }
        return false;
    }
}
