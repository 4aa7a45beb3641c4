/*
 * Lets the user enter a community, its address, a building number and a room number, or only the
 * building and room when the type extra is not "小区". The title bar's save text stays disabled
 * until the required fields are filled. Tapping save hands the trimmed values back to the caller
 * as an activity result. Backing out with any text entered asks for confirmation first. initViews
 * and onRightClick depend on titleBarStyle, which is captured in onTitleBarStyleCreated.
 */
package com.module.proprietor.publish;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.framework.component.module.base.BaseActivity;
import com.framework.component.module.base.DefaultTitleBarStyle;
import com.framework.component.ui.dialog.CommonDialog;
import com.framework.component.util.CitySwitchTool;
import com.framework.component.util.DialogUtils;
import com.cydetec.sh.android.R;
import com.cydetec.sh.android.callback.TextWatcherWrapper;
import com.cydetec.sh.android.ownerscenter.activity.SearchSubdistrictActivity;
import com.cydetec.sh.android.utils.UIUtils;

public class CreateDistrictActivity extends BaseActivity {

    private DefaultTitleBarStyle titleBarStyle;
    /**
     * Creation type read from the intent; it selects which fields are required, and it is shown in
     * the title and the discard dialog.
     */
    private String type;
    private EditText districtInput, addressInput, buildingNoInput, roomNoInput;
    private TextView promptText;
    private LinearLayout districtGroup;
    private String districtName;//小区名

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Resizing the window for the soft keyboard keeps the lower input fields reachable while
        // typing.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setContentView(R.layout.activity_create_district);
        type = getIntent().getStringExtra("type");
        districtName = getIntent().getStringExtra("district_name");
        initViews();
        addTextWatchers();
    }

    /**
     * The watchers fire only on later edits, so a district name prefilled in initViews does not
     * enable save on its own.
     */
    private void addTextWatchers() {
        // A null or any other type falls through to the building-and-room-only rule.
        if ("小区".equals(type)) {
            TextWatcherWrapper textWatcher = new TextWatcherWrapper() {
                @Override
                public void afterTextChanged(Editable s) {
                    // Fields are trimmed before checking, so input that is only spaces still
                    // counts as empty and keeps save disabled.
                    if (districtInput.getText().toString().trim().length() == 0
                            || addressInput.getText().toString().trim().length() == 0
                            || buildingNoInput.getText().toString().trim().length() == 0
                            || roomNoInput.getText().toString().trim().length() == 0) {
                        titleBarStyle.setRightTextViewTextColor(UIUtils.getColor3(R.color.grey_9c9fa1));
                        titleBarStyle.setRightTextViewEnable(false);
                    } else {
                        titleBarStyle.setRightTextViewTextColor(UIUtils.getColor3(R.color.green_00ae66));
                        titleBarStyle.setRightTextViewEnable(true);
                    }
                }
            };
            districtInput.addTextChangedListener(textWatcher);
            addressInput.addTextChangedListener(textWatcher);
            buildingNoInput.addTextChangedListener(textWatcher);
            roomNoInput.addTextChangedListener(textWatcher);
        } else {
            // Only building and room are checked here, even though the district fields stay
            // visible for types other than "楼栋".
            TextWatcherWrapper textWatcher = new TextWatcherWrapper() {
                @Override
                public void afterTextChanged(Editable s) {
                    if (buildingNoInput.getText().toString().trim().length() == 0
                            || roomNoInput.getText().toString().trim().length() == 0) {
                        titleBarStyle.setRightTextViewTextColor(UIUtils.getColor3(R.color.grey_9c9fa1));
                        titleBarStyle.setRightTextViewEnable(false);
                    } else {
                        titleBarStyle.setRightTextViewTextColor(UIUtils.getColor3(R.color.green_00ae66));
                        titleBarStyle.setRightTextViewEnable(true);
                    }
                }
            };
            buildingNoInput.addTextChangedListener(textWatcher);
            roomNoInput.addTextChangedListener(textWatcher);
        }
    }

    /**
     * titleBarStyle must already be assigned by onTitleBarStyleCreated, or the title call below
     * fails.
     */
    private void initViews() {
        districtInput = (EditText) findViewById(R.id.edit_select_district);
        addressInput = (EditText) findViewById(R.id.edit_district_address);
        buildingNoInput = (EditText) findViewById(R.id.edit_building_no);
        roomNoInput = (EditText) findViewById(R.id.edit_room_no);
        promptText = (TextView) findViewById(R.id.text_prompt);
        districtGroup = (LinearLayout) findViewById(R.id.group_district);

        titleBarStyle.setTitleTextView("创建" + type);
        //设置小区名字
        districtInput.setTextKeepState(TextUtils.isEmpty(districtName) ? "" : districtName);
        // Puts the cursor after the prefilled name, or at 0 when there is none.
        districtInput.setSelection(TextUtils.isEmpty(districtName) ? 0 : districtName.length());
        // The room-number hint, for example 5楼3号 entered as 0503, is shown only when the current
        // city code is 320500.
        if (320500 == CitySwitchTool.getCityCodeNumber()) {
            promptText.setText("提示：\n" +
                    "1.室号请填4位数，如5楼3号，请填0503；\n" +
                    "2.部分别墅无室号，请填“0000”；");
        }
        // Only the "楼栋" type hides the district name and address group.
        if ("楼栋".equals(type)) {
            districtGroup.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onTitleBarStyleCreated(DefaultTitleBarStyle titleBarStyle) {
        this.titleBarStyle = titleBarStyle;
        titleBarStyle.setLeftImage(R.drawable.btn_back_normal);
        titleBarStyle.setRightTextView("保存");
        titleBarStyle.setRightTextViewTextColor(UIUtils.getColor3(R.color.grey_9c9fa1));
        // Save starts grey and disabled, and only the text watchers can enable it.
        titleBarStyle.setRightTextViewEnable(false);
    }

    @Override
    protected boolean useTitleBar() {
        return true;
    }

    @Override
    public void onRightClick(View v) {
        // This checks the enabled flag, so a tap while required fields are empty does nothing.
        if (v.isEnabled()) {
            // This local variable shadows the districtName field and carries the current trimmed
            // input rather than the intent value.
            String districtName = districtInput.getText().toString().trim();
            String address = addressInput.getText().toString().trim();
            String buildingNo = buildingNoInput.getText().toString().trim();
            String roomNo = roomNoInput.getText().toString().trim();
            Intent intent = new Intent(this, SearchSubdistrictActivity.class);
            intent.putExtra("SubdistrictName", districtName);
            intent.putExtra("SubdistrictAddress", address);
            intent.putExtra("building_no", buildingNo);
            intent.putExtra("room_no", roomNo);
            // Marks the result as a manually entered building so the receiver can tell it apart
            // from other results carried by the same extras.
            intent.putExtra("is_building_manually_added", true);
            // The intent only carries the result back to the caller, and setResult does not start
            // the named activity.
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // The check is untrimmed, so whitespace or a prefilled district name still triggers the
        // discard prompt.
        if (TextUtils.isEmpty(districtInput.getText()) && TextUtils.isEmpty(addressInput.getText())
                && TextUtils.isEmpty(buildingNoInput.getText()) && TextUtils.isEmpty(roomNoInput.getText())) {
            finish();
        } else {
            DialogUtils.showColorCommonDialog(this, "放弃创建" + type, "", false, "取消", "确定",
                    UIUtils.getColor3(R.color.black_394043), UIUtils.getColor3(R.color.black_394043),
                    new CommonDialog.OnCommonDialogClickListener() {
                        @Override
                        public void onClick2(View view, CommonDialog dialog) {
                            dialog.dismiss();
                            finish();
                        }
                    });
        }
    }
}
