/*
 * Screen for reporting a listing: the user checks one reason from a list, types a description and
 * submits. fromType, read from the bundle in initIntentData, chooses the reason array and the tip
 * text. It also chooses the endpoint: 1 selects the second-hand report call and any other value
 * selects the rent report call. The list keeps at most one reason checked and mirrors it in
 * selectedReason. The title-bar action calls submitReport, whose callback closes the screen on
 * success.
 */
package com.torneza.android.secondhouse.view.adapter;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.torneza.android.MyApplication;
import com.torneza.android.R;
import com.torneza.bean.ReportInfo;
import com.torneza.dialog.TitleDialog;
import com.torneza.middlewarelibrary.base.BaseActivity;
import com.torneza.middlewarelibrary.net.Service.APIService;
import com.torneza.middlewarelibrary.util.RequestMapGenrateUtil;
import com.torneza.middlewarelibrary.util.UIUtils;
import com.torneza.middlewarelibrary.view.MyTitleBar;
import com.torneza.net.Service.NetApiService;
import com.torneza.util.ToastUtil;

import java.util.Arrays;
import java.util.Map;

public class SecondHouseReportActivity extends BaseActivity implements TextWatcher, AdapterView.OnItemClickListener {

    private String[] reasons;

    private MyTitleBar titleBar;

    private ReportListAdapter adapter;

    /**
     * Package-private so the title-bar action can read the typed description.
     */
    EditText descInput;

    /**
     * Null until a reason is checked and reset to null when it is unchecked; submitReport sends
     * nothing while it is null.
     */
    String selectedReason;

    private TextView submitView;

    private String houseId;

    private int fromType;  //从二手房页面进入还是从租房页面进入

    @Override
    protected void initIntentData(Bundle bundle) {
        houseId = bundle.getString("id");
        // A missing from key yields 0, which takes the non-1 branches everywhere.
        fromType = bundle.getInt("from");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2130969394);
        titleBar = (MyTitleBar) findViewById(R.id.tb_title);
        titleBar.setTitle(UIUtils.getString(2131296306));
        titleBar.addAction(new SecondHouseReportActivity$1(this, UIUtils.getString(2131296487)));
        if (fromType == 1) {
            reasons = UIUtils.getStringArray(2131689588);
        } else {
            reasons = UIUtils.getStringArray(2131689589);
        }
        descInput = (EditText) findViewById(R.id.et_desc);
        descInput.addTextChangedListener(this);
        adapter = new ReportListAdapter(this);
        adapter.setItems(Arrays.asList(reasons));
        ListView list = (ListView) findViewById(R.id.lv_second_report);
        list.setAdapter(adapter);
        list.setOnItemClickListener(this);
        // Shows the tip only while the stored flag is set; clearing the flag right after means
        // later openings skip the tip.
        showTipIfFirstTime();
        submitView = (TextView) findViewById(R.id.tv_submit);
        // Tapping this view shows the tip dialog again; it does not submit the report.
        submitView.setOnClickListener(this);
    }

    private void showTipIfFirstTime() {
        if (MyApplication.getInstance().sharedPreferencesFactory.isShowReportTip()) {
            showTipDialog();
            MyApplication.getInstance().sharedPreferencesFactory.setShowReportTip(false);
        }
    }

    private void showTipDialog() {
        TitleDialog dialog = new TitleDialog(this);
        dialog.show();
        dialog.setTitleText(getString(2131297232));
        if (fromType == 1) {
            dialog.setContentText(getString(2131297230));
        } else {
            dialog.setContentText(getString(2131297231));
        }
    }

    @Override
    public void onPause() {
        // Dismissed here so the progress dialog is not left showing if the screen pauses while a
        // request is pending.
        if (mProgressBar.isShowing()) {
            mProgressBar.dismiss();
        }
        super.onPause();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_submit:
                showTipDialog();
                break;
            default:
                break;
        }
    }

    final void submitReport(String reason, String desc) {
        // Checks run in order and stop at the first failure: missing listing id, no reason, then
        // an empty description. Only when all pass is the progress dialog shown and the request
        // queued.
        if (houseId == null) {
            ToastUtil.showToastCenter(UIUtils.getString(2131297788));
        } else if (reason == null) {
            ToastUtil.showToastCenter("请先选择虚假理由哦");
        } else if (TextUtils.isEmpty(desc)) {
            ToastUtil.showToastCenter(UIUtils.getString(2131298090));
        } else {
            mProgressBar.show();
            ReportInfo info = new ReportInfo(houseId, reason, desc);
            Map<String, String> map = RequestMapGenrateUtil.toRequestMap(info);
            (fromType == 1 ? APIService.createService(NetApiService.class).getUriSecondReport(map)
                    : APIService.createService(NetApiService.class).getUriRentReport(map))
                    .enqueue(new SecondHouseReportActivity$2(this));
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ReportListAdapter.ItemHolder holder = (ReportListAdapter.ItemHolder) view.getTag();
        // The tap toggles the row's own checkbox, then the adapter is reset so only that row can
        // stay checked. For example, tapping an already checked row unchecks it and clears
        // selectedReason.
        holder.checkBox.toggle();
        if (holder.checkBox.isChecked()) {
            adapter.setAllChecked(false);
            adapter.setChecked(position, true);
            selectedReason = reasons[position];
        } else {
            adapter.setAllChecked(false);
            adapter.setChecked(position, false);
            selectedReason = null;
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        //占位方法,占位方法
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        //占位方法,占位方法
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Warns only when the length lands on exactly 200, not on every edit beyond it.
        if (s.length() == 200) {
            ToastUtil.showToastCenter("最多输入200个字");
        }
    }
}
