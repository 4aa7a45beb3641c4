/*
 * Lets an owner choose preferred viewing time slots (nine toggles: workday, Saturday and Sunday,
 * each with three periods) plus a free-text remark, then saves them. onCreate binds the views,
 * reads the owner type and an OwnerHouseInfoData from the intent, and restoreFromData replays the
 * stored slots through applyLayouts, which toggles each view and keeps selectedTimes in step. The
 * remark watcher filters input, updates the counter and marks the page modified, and both paths
 * refresh the 0/50/100 progress bar. Saving serialises an edited clone to the endpoint for the
 * owner type, and only on success does onSaveFinished write back to houseInfo, post a refresh
 * event and close. The modified flag enables the save button and makes back press ask for
 * confirmation.
 */
package com.module.proprietor.house;

import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.bean.proprietor.OwnerHouseInfoData;
import com.bean.proprietor.SaveSellHouseResponseBean;
import com.dev.framework.net.HttpCode;
import com.dev.framework.net.interfaces.IHttpResult;
import com.dev.framework.util.LToast;
import com.framework.component.module.base.BaseActivity;
import com.framework.component.module.base.DefaultTitleBarStyle;
import com.framework.component.util.CitySwitchTool;
import com.framework.component.util.KeyboardUtils;
import com.framework.net.api.LJApi;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.cydetec.sh.android.R;
import com.cydetec.sh.android.view.AlertDialog;
import com.module.event.BaseEvent;
import com.module.event.EventManager;
import com.module.event.ProprietorRefreshEvent;
import com.module.proprietor.view.ProprietorProgressView;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

/**
 * 最佳带看时间页
 */
public class ProprietorShowTimeActivity extends BaseActivity implements View.OnClickListener {
    @Override
    protected boolean useBaseLayout() {
        return false;
    }

    TextView tvWorkdayMorning;
    TextView tvWorkdayAfternoon;
    TextView tvWorkdayEvening;
    TextView tvSaturdayMorning;
    TextView tvSaturdayAfternoon;
    TextView tvSaturdayEvening;
    TextView tvSundayMorning;
    TextView tvSundayAfternoon;
    TextView tvSundayEvening;
    TextView tvAuditStatus;
    ImageView remarkIcon;
    EditText remarkEdit;
    TextView tvFontNum;
    ProprietorProgressView progressView;
    ScrollView scrollView;

    OwnerHouseInfoData houseInfo;
    /**
     * Holds the chosen slots, keyed by view id, with tag text plus label text as the value. It is
     * a HashMap, so the comma-joined string built on save follows hash iteration order, not screen
     * order.
     */
    Map<Integer, String> selectedTimes = new HashMap<>();
    /**
     * Status codes compared with the value from getOpenHomeRemarkStatus in updateAuditStatus;
     * statusNone hides the audit label.
     */
    private int statusNone = 0;
    private int statusPassed = 2;
    private int statusRejected = -3;
    private int statusAuditing = -2;
    private int proprietorType;//2代表租房，1代表卖房

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the window resizes when the keyboard opens; the global
        // layout listener in bindListeners detects the keyboard through that shrink of the visible
        // frame.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_proprietor_showtime);
        tvWorkdayMorning = (TextView) findViewById(R.id.tv_workday_morning);
        tvWorkdayAfternoon = (TextView) findViewById(R.id.tv_workday_afternoon);
        tvWorkdayEvening = (TextView) findViewById(R.id.tv_workday_evening);
        tvSaturdayMorning = (TextView) findViewById(R.id.tv_saturday_morning);
        tvSaturdayAfternoon = (TextView) findViewById(R.id.tv_saturday_afternoon);
        tvSaturdayEvening = (TextView) findViewById(R.id.tv_saturday_evening);
        tvSundayMorning = (TextView) findViewById(R.id.tv_sunday_morning);
        tvSundayAfternoon = (TextView) findViewById(R.id.tv_sunday_afternoon);
        tvSundayEvening = (TextView) findViewById(R.id.tv_sunday_evening);
        tvAuditStatus = (TextView) findViewById(R.id.tv_audit);
        remarkIcon = (ImageView) findViewById(R.id.iv_showbz);
        remarkEdit = (EditText) findViewById(R.id.ed_bz);
        tvFontNum = (TextView) findViewById(R.id.tv_font_num);
        scrollView = (ScrollView) findViewById(com.cydetec.sh.R.id.scrollView);
        progressView = (ProprietorProgressView) findViewById(R.id.progressview);
        setupTitleBar();
        bindListeners();
        // Defaults to 2 when the extra is absent. For any value other than 1 or 2 no subtitle is
        // set, and saveHouseInfo sends no request.
        proprietorType = getIntent().getIntExtra("ProprietorType", 2);
        if (proprietorType == 2) {
            progressView.setSubTitle("完善信息，寻找合拍租客");
        } else if (proprietorType == 1) {
            progressView.setSubTitle("完善信息，寻找合拍买家");
        }
        // Covers a failed cast of the extra and any exception while restoring; anything restored
        // before the exception stays on screen.
        try {
            houseInfo = (OwnerHouseInfoData) getIntent().getSerializableExtra("PROPRIETOR_DATA");
            restoreFromData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void restoreFromData() {
        if (houseInfo != null) {
            String remarkValue = houseInfo.getOpenHomeRemark();
            // This setText fires remarkWatcher. The text equals the stored remark, so modified
            // stays false, unless stripIllegalChars changes it (for example trailing spaces),
            // which rewrites the text and marks the page modified.
            remarkEdit.setText(remarkValue);
            //回显备注状态
            if (houseInfo.getOpenHomeRemarkStatus() != null) {
                // An empty remark hides the label whatever status is stored; otherwise the stored
                // Integer is unboxed and shown.
                if (TextUtils.isEmpty(houseInfo.getOpenHomeRemark())) {
                    updateAuditStatus(statusNone);
                } else {
                    updateAuditStatus(houseInfo.getOpenHomeRemarkStatus());
                }
            } else {
                updateAuditStatus(statusNone);
            }
            //回显时间
            String times = houseInfo.getOpenHomeDate();
            // The stored value is a comma-separated list of tag+text strings, the same form
            // applyLayouts writes. For a view tagged "X" with text "Y", the entry must be exactly
            // "XY" to match.
            String[] timesArray = times.split(",");
            for (int i = 0; i < timesArray.length; i++) {
                String temp = timesArray[i];
                // Each entry is compared with views' tag+text, and a match is toggled via
                // applyLayouts; views start unselected, so the first match selects. A duplicate
                // entry would toggle the same view back off and remove it from selectedTimes.
                if ((tvWorkdayMorning.getTag().toString() + tvWorkdayMorning.getText().toString()).equals(temp)) {
                    applyLayouts(tvWorkdayMorning);
                } else if ((tvWorkdayAfternoon.getTag().toString() + tvWorkdayAfternoon.getText().toString()).equals(temp)) {
                    applyLayouts(tvWorkdayAfternoon);
                } else {
                    if ((tvWorkdayEvening.getTag().toString() + tvWorkdayEvening.getText().toString()).equals(temp)) {
                        applyLayouts(tvWorkdayEvening);
                    }
                    if ((tvSaturdayMorning.getTag().toString() + tvSaturdayMorning.getText().toString()).equals(temp)) {
                        applyLayouts(tvSaturdayMorning);
                    } else {
                        if ((tvSaturdayAfternoon.getTag().toString() + tvSaturdayAfternoon.getText().toString()).equals(temp)) {
                            applyLayouts(tvSaturdayAfternoon);
                        }
                        if ((tvSaturdayEvening.getTag().toString() + tvSaturdayEvening.getText().toString()).equals(temp)) {
                            applyLayouts(tvSaturdayEvening);
                        } else {
                            if ((tvSundayMorning.getTag().toString() + tvSundayMorning.getText().toString()).equals(temp)) {
                                applyLayouts(tvSundayMorning);
                            }
                            if ((tvSundayAfternoon.getTag().toString() + tvSundayAfternoon.getText().toString()).equals(temp)) {
                                applyLayouts(tvSundayAfternoon);
                            }
                            if ((tvSundayEvening.getTag().toString() + tvSundayEvening.getText().toString()).equals(temp)) {
                                applyLayouts(tvSundayEvening);
                            }
                        }
                    }
                }
            }
            // Recomputes progress once all slots and the remark are restored.
            updateProgress();
        } else {
            updateAuditStatus(statusNone);
        }
    }

    /**
     * Save starts disabled and grey; only setModified(true) enables it.
     */
    private void setupTitleBar() {
        defaultTitleBarStyle.setTitleTextView("最佳看房时间");
        defaultTitleBarStyle.setRightTextView("保存");
        defaultTitleBarStyle.setRightTextViewEnable(false);
        defaultTitleBarStyle.setRightTextViewTextColor(ContextCompat.getColor(this, R.color.grey_cacaca));
    }

    private void bindListeners() {
        tvWorkdayMorning.setOnClickListener(this);
        tvWorkdayAfternoon.setOnClickListener(this);
        tvWorkdayEvening.setOnClickListener(this);
        tvSaturdayMorning.setOnClickListener(this);
        tvSaturdayAfternoon.setOnClickListener(this);
        tvSaturdayEvening.setOnClickListener(this);
        tvSundayMorning.setOnClickListener(this);
        tvSundayAfternoon.setOnClickListener(this);
        tvSundayEvening.setOnClickListener(this);
        defaultTitleBarStyle.setOnTitleBarClickListener(new DefaultTitleBarStyle.OnTitleBarClickListener() {
            @Override
            public void onLeftClick(View v) {
                onBackPressed();
            }

            @Override
            public void onRightClick(View v) {
                saveHouseInfo();
            }

            @Override
            public void onTitleClick(View v) {

            }
        });
        remarkEdit.addTextChangedListener(remarkWatcher);
        //获得焦点时光标移到文字末尾
        remarkEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    int len = remarkEdit.getText().length();
                    if (len > 0) {
                        remarkEdit.setSelection(len);    //光标定位在文字最后一行
                    }
                }
            }
        });
        //布局变化（如键盘弹出隐藏）时调用此方法
        final View decorView = getWindow().getDecorView();
        // A missing or changed keyboard is inferred from the visible window height. The lastDiff
        // guard reacts only when the hidden height changes, because layout passes repeat often.
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            private int lastDiff = -1;

            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                //获取当前界面可视部分
                decorView.getWindowVisibleDisplayFrame(rect);
                int visibleHeight = rect.bottom - rect.top;
                //获取屏幕的高度
                int screenHeight = decorView.getHeight();
                //获取键盘高度
                int diff = screenHeight - visibleHeight;
                if (lastDiff != diff) {
                    lastDiff = diff;
                    double visibleProportion = (double) visibleHeight / screenHeight;
                    // At 80% or less of the decor height visible, the keyboard is treated as open.
                    // Example: height 2000 and visible 1500 gives 0.75, so the progress bar hides
                    // and the scroll view jumps to the bottom to keep the remark box in view;
                    // visible 1900 gives 0.95, so it shows again and scrolls to the top.
                    boolean isHidden = !(visibleProportion > 0.8);
                    if (isHidden) {
                        progressView.setVisibility(View.INVISIBLE);
                        scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                    } else {
                        progressView.setVisibility(View.VISIBLE);
                        scrollView.scrollTo(0, 0);
                    }
                }
            }
        });
    }

    private TextWatcher remarkWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // If filtering changed the text, it is replaced and the cursor moved to the end. The
            // nested setText re-enters this watcher, but the filtered text no longer changes when
            // filtered again, so the recursion stops after one level.
            String editStrs = remarkEdit.getText().toString();
            String strs = stripIllegalChars(editStrs);
            if (!editStrs.equals(strs)) {
                remarkEdit.setText(strs);
                remarkEdit.setSelection(strs.length());
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {
            //判断与原来数据是否一致
            String currentRemark = remarkEdit.getText().toString();
            int contentLength = currentRemark.length();
            // The counter shows the current length against 50, for example "12/50".
            tvFontNum.setText(contentLength + "/50");
            String originalRemark = houseInfo != null ? houseInfo.getOpenHomeRemark() : null;
            // Edits only ever set modified to true; typing back to the original text does not
            // clear it. With no stored remark, only non-empty text counts as a change.
            if (originalRemark != null && !currentRemark.equals(originalRemark)) {
                setModified(true);
            }
            if (originalRemark == null && !TextUtils.isEmpty(currentRemark)) {
                setModified(true);
            }
            updateProgress();
        }
    };

    /**
     * Removes every slash, colon, asterisk, question mark, angle bracket, vertical bar, double
     * quote, newline and tab, then trims spaces at both ends. Backslash is not in the set, because
     * "\\:" inside the class is an escaped colon. Example: " a/b?c " becomes "abc".
     */
    public String stripIllegalChars(String str) throws PatternSyntaxException {
        String regEx = "[/\\:*?<>|\"\n\t]"; // 要过滤掉的字符
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        return m.replaceAll("").trim();
    }

    /**
     * Builds the comma-joined slot string, empty when nothing is selected. It then sends a clone
     * carrying the new date and remark, so houseInfo keeps its old values until the request
     * succeeds. The city code, however, is written to houseInfo itself before cloning.
     */
    private void saveHouseInfo() {
        final String remark = remarkEdit.getText().toString().trim();
        String openHomeDate = "";
        if (selectedTimes.size() > 0) {
            for (Map.Entry<Integer, String> items : selectedTimes.entrySet()) {
                String value = items.getValue().toString();
                openHomeDate = TextUtils.isEmpty(openHomeDate) ? value : openHomeDate + "," + value;
            }
        }
        if (houseInfo == null) {
            LToast.show("保存失败，请重试");
            return;
        }
        houseInfo.setCityCode(CitySwitchTool.getCityCode());
        final OwnerHouseInfoData dataClone = houseInfo.clone();
        dataClone.setOpenHomeDate(openHomeDate);
        dataClone.setOpenHomeRemark(remark);
        // WriteMapNullValue keeps null fields in the JSON instead of omitting them.
        String data = JSON.toJSONString(dataClone, SerializerFeature.WriteMapNullValue);
        final String dateText = openHomeDate;
        // Owner type 1 posts through saveSellHouse, type 2 through getPublishStatus. Both
        // callbacks ignore the response body and go straight to onSaveFinished, and both only show
        // a toast on failure, leaving the page open.
        if (proprietorType == 1) {//卖房
            LJApi.getInstance().saveSellHouse(data, new IHttpResult() {
                @Override
                public void onSuccess(Object o) {
                    handleSaveResult((SaveSellHouseResponseBean) o);
                }

                public void handleSaveResult(SaveSellHouseResponseBean result) {
                    onSaveFinished(remark, dateText);
                }

                @Override
                public void onFailed(HttpCode httpCode) {
                    LToast.show("保存失败，请重试");
                }
            });
        } else if (proprietorType == 2) {
            LJApi.getInstance().getPublishStatus(data, new IHttpResult() {
                @Override
                public void onSuccess(Object o) {
                    handleSaveResult((String) o);
                }

                public void handleSaveResult(String result) {
                    onSaveFinished(remark, dateText);
                }

                @Override
                public void onFailed(HttpCode httpCode) {
                    LToast.show("保存失败，请重试");
                }
            });
        }

    }

    /**
     * Compares the new remark with the stored one before the assignments below overwrite it.
     * Reversing that order would make every remark look unchanged. A changed non-empty remark is
     * marked auditing; an unchanged one keeps its status; an empty one resets to statusNone. The
     * refreshed houseInfo is then posted to listeners and the activity closes.
     */
    private void onSaveFinished(String remark, String openHomeDate) {
        if (!TextUtils.isEmpty(remark)) {
            if (!remark.equals(houseInfo.getOpenHomeRemark())) {
                //重新审核
                houseInfo.setOpenHomeRemarkStatus(statusAuditing);
                LToast.show("保存成功，备注信息将在审核通过后展示");
                updateAuditStatus(statusAuditing);
            } else {
                LToast.show("保存成功");
            }
            setModified(false);
        } else {
            houseInfo.setOpenHomeRemarkStatus(statusNone);
            LToast.show("保存成功");
        }
        houseInfo.setOpenHomeDate(openHomeDate);
        houseInfo.setOpenHomeRemark(remark);
        EventManager.getInstance().post((BaseEvent) new ProprietorRefreshEvent(houseInfo));
        finish();
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        // Reports the click to the GrowingIO agent before handling. Any slot tap counts as a
        // modification, even one that undoes an earlier tap.
        VdsAgent.onClick(this, view);
        setModified(true);
        applyLayouts(view);
    }

    /**
     * Toggles the slot: selecting adds its tag+text under the view id, deselecting removes it,
     * then progress is recomputed. Also used by restoreFromData, so restored slots flow through
     * the same map.
     */
    private void applyLayouts(View view) {
        TextView tv = (TextView) view;
        boolean isSelected = !tv.isSelected();
        view.setSelected(isSelected);
        if (isSelected) {
            selectedTimes.put(tv.getId(), tv.getTag().toString() + tv.getText().toString());
        } else {
            selectedTimes.remove(tv.getId());
        }
        updateProgress();
    }

    /**
     * Yields 0, 50 or 100. A remark of only spaces counts as empty because of trim.
     */
    private void updateProgress() {
        // 已选时间与备注不为空各占50的进度
        int progress = 0;
        if (selectedTimes.size() > 0) {
            progress = progress + 50;
        }
        if (!TextUtils.isEmpty(remarkEdit.getText().toString().trim())) {
            progress = progress + 50;
        }
        progressView.setProgress(progress);
    }

    /**
     * Status values other than the four fields leave the label exactly as it was.
     */
    private void updateAuditStatus(int status) {
        Resources resources = getResources();
        if (status == statusNone) {
            tvAuditStatus.setVisibility(View.INVISIBLE);
        } else if (status == statusAuditing) {
            tvAuditStatus.setVisibility(View.VISIBLE);
            tvAuditStatus.setTextColor(resources.getColor(R.color.orange_90_ffb54c));
            tvAuditStatus.setBackgroundResource(R.drawable.rect_hollow_border_ffb54c_alpha_e6);
            tvAuditStatus.setText("审核中");
        } else if (status == statusPassed) {
            tvAuditStatus.setVisibility(View.VISIBLE);
            tvAuditStatus.setTextColor(resources.getColor(R.color.lj_green));
            tvAuditStatus.setBackgroundResource(R.drawable.rect_hollow_border_00ae66_alpha_e6);
            tvAuditStatus.setText("审核通过");
        } else if (status == statusRejected) {
            tvAuditStatus.setVisibility(View.VISIBLE);
            tvAuditStatus.setTextColor(resources.getColor(R.color.red_fa5741));
            tvAuditStatus.setBackgroundResource(R.drawable.rect_hollow_border_fa5741_alpha_e6);
            tvAuditStatus.setText("审核未通过");
        }
    }

    @Override
    public void onBackPressed() {
        // Hides the keyboard first so the dialog or the exit is not covered by it.
        KeyboardUtils.hideSoftInput(remarkEdit);
        if (isModified()) {
            AlertDialog dialog = new AlertDialog(this).builder();
            dialog.setNegativeButton("取消", new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                }
            });
            dialog.setPositiveButton("确定", new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    // Calls the superclass directly, skipping this override, so confirming does
                    // not open the dialog again.
                    ProprietorShowTimeActivity.super.onBackPressed();
                }
            });
            dialog.setTitle("放弃所做的修改");
            dialog.setMsg("确认后您所修改的内容将不会被保存哦~");
            dialog.setCancelable(false);
            dialog.show();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Set by slot taps and remark edits. It drives both the save button and the discard dialog in
     * onBackPressed.
     */
    private boolean modified = false;

    public boolean isModified() {
        return modified;
    }

    /**
     * Only true changes the title bar, enabling save and restoring its colour; false leaves the
     * button as it is.
     */
    public void setModified(boolean modified) {
        this.modified = modified;
        if (this.modified) {
            defaultTitleBarStyle.setRightTextViewEnable(true);
            defaultTitleBarStyle.setRightTextViewTextColor(ContextCompat.getColor(this, R.color.titlebar_default_text_color));
        }
    }
}
