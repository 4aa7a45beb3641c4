/*
 * Lets the user type building, unit and doorplate names by hand and returns them to the caller in
 * a Bundle. initIntentData keeps the incoming Bundle, and a non-empty building or unit id in it
 * marks that level as fixed, so its name is shown read-only and is not rewritten. The two "none"
 * toggles fill a field with placeholder text and lock it; on submit they produce an empty name.
 * saveAndFinish runs validateInput, writes the non-fixed names back into the same Bundle, so ids
 * from the caller are kept, and returns it through setResult.
 */
package com.torneza.android.host.activity.renthouse;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.torneza.android.R;
import com.torneza.bean.PromptDialogItemBean;
import com.torneza.dialogs.core.BasePromptDialogFragment;
import com.torneza.middlewarelibrary.base.BaseActivity;
import com.torneza.middlewarelibrary.util.UIUtils;
import com.torneza.util.ToastUtil;
import com.torneza.view.MyEditText;
import com.torneza.view.MyTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 楼栋门牌手工输入页
 */
public class RentHouseManualInputActivity extends BaseActivity {
    /**
     * The caller's Bundle, reused as the result, so the ids and names passed in go back unchanged
     * alongside the new names.
     */
    private Bundle intentData;
    /**
     * Start as "" and are overwritten from the Bundle in initIntentData.
     */
    private String buildingId = "";
    private String buildingName = "";
    private String unitId = "";
    private String unitName = "";
    private String doorplateName = "";
    /**
     * True when the caller already supplied that id; such a level is neither validated nor
     * overwritten on submit.
     */
    private boolean buildingFixed;
    private boolean unitFixed;
    /**
     * Toggle states, false at first and flipped by taps on the matching "none" label.
     */
    private boolean unitNone;
    private boolean doorplateNone;

    private MyEditText buildingNameEdit;
    private MyEditText unitNameEdit;
    private MyTextView unitNoneText;
    private MyEditText doorplateEdit;
    private MyTextView doorplateNoneText;

    @Override
    protected void initIntentData(Bundle intentData) {
        this.intentData = intentData;

        buildingId = intentData.getString("host_house_building_id", "");
        buildingFixed = !TextUtils.isEmpty(buildingId);
        buildingName = intentData.getString("host_house_building_name", "");

        unitId = intentData.getString("host_house_unit_id", "");
        unitFixed = !TextUtils.isEmpty(unitId);
        unitName = intentData.getString("host_house_unit_name", "");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rent_house_manual_input);
        initViews();
    }

    /**
     * 初始化视图
     */
    private void initViews() {
        buildingNameEdit = (MyEditText) findViewById(R.id.edit_building_name);
        unitNameEdit = (MyEditText) findViewById(R.id.edit_unit_name);
        unitNoneText = (MyTextView) findViewById(R.id.tv_unit_none);
        doorplateEdit = (MyEditText) findViewById(R.id.edit_doorplate_name);
        doorplateNoneText = (MyTextView) findViewById(R.id.tv_doorplate_none);

        // A fixed building is prefilled and disabled so it cannot be edited.
        if (buildingFixed) {
            buildingNameEdit.setText(buildingName);
            buildingNameEdit.setEnabled(false);
        }

        // A fixed unit is prefilled and disabled, and its "none" label gets no listener, so the
        // unit toggle cannot change. The doorplate toggle is always active.
        if (unitFixed) {
            unitNameEdit.setText(unitName);
            unitNameEdit.setEnabled(false);
        } else {
            unitNoneText.setOnClickListener(this);
        }

        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tv_submit).setOnClickListener(this);
        findViewById(R.id.tv_building_name_tip).setOnClickListener(this);
        findViewById(R.id.tv_unit_name_tip).setOnClickListener(this);
        doorplateNoneText.setOnClickListener(this);
    }

    @Override
    protected int onSetTintColor() {
        return R.color.bg_host_house;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_submit: {
                // 提交
                saveAndFinish();
            }
            break;

            case R.id.iv_back: {
                // 返回
                finish();
                // Leaves without calling setResult, so no names are returned.
                overridePendingTransition(R.anim.property_slide_fade_out, R.anim.property_slide_right_out);
            }
            break;

            case R.id.tv_building_name_tip: {
                // 楼栋提示
                showBuildingTip();
            }
            break;

            case R.id.tv_unit_name_tip: {
                // 单元提示
                showDoorplateTip();
            }
            break;

            case R.id.tv_unit_none: {
                // 无单元
                setUnitNone(!unitNone);
            }
            break;

            case R.id.tv_doorplate_none: {
                // 无门牌号
                setDoorplateNone(!doorplateNone);
            }
            break;

            default:
                break;
        }
    }

    /**
     * 设置单元为无/有
     */
    private void setUnitNone(boolean none) {
        // Setting "none" shows the selected icon and blue text, fills the edit with the "no unit"
        // string and disables it. Clearing it restores the unselected look, empties the edit
        // (losing any earlier input) and enables it again.
        unitNone = none;
        if (none) {
            Drawable drawable = UIUtils.getDrawable(R.drawable.selected);
            // setCompoundDrawables draws nothing without bounds, so bounds are set from the
            // drawable's minimum size first.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            unitNoneText.setCompoundDrawables(drawable, null, null, null);
            unitNoneText.setTextColor(UIUtils.getColor(R.color.blue_txt));
            unitNameEdit.setText(R.string.house_unit_address_none);
            unitNameEdit.setEnabled(false);
        } else {
            Drawable drawable = UIUtils.getDrawable(R.drawable.unselected);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            unitNoneText.setCompoundDrawables(drawable, null, null, null);
            unitNoneText.setTextColor(UIUtils.getColor(R.color.tab_txt_normal));
            unitNameEdit.setText("");
            unitNameEdit.setEnabled(true);
        }
    }

    /**
     * 设置门牌为无/有
     */
    private void setDoorplateNone(boolean none) {
        // Same behaviour as setUnitNone for the doorplate field, using the "no doorplate" string.
        doorplateNone = none;
        if (none) {
            Drawable drawable = UIUtils.getDrawable(R.drawable.selected);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            doorplateNoneText.setCompoundDrawables(drawable, null, null, null);
            doorplateNoneText.setTextColor(UIUtils.getColor(R.color.blue_txt));
            doorplateEdit.setText(R.string.house_doorplate_address_none);
            doorplateEdit.setEnabled(false);
        } else {
            Drawable drawable = UIUtils.getDrawable(R.drawable.unselected);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            doorplateNoneText.setCompoundDrawables(drawable, null, null, null);
            doorplateNoneText.setTextColor(UIUtils.getColor(R.color.tab_txt_normal));
            doorplateEdit.setText("");
            doorplateEdit.setEnabled(true);
        }
    }

    /**
     * 楼栋提示弹窗
     */
    private void showBuildingTip() {
        // One-item prompt with the building tip text, shown under the tag "prompt_dialog_tag".
        List<PromptDialogItemBean> group = new ArrayList<>();

        // group one
        PromptDialogItemBean itemBeanOne = new PromptDialogItemBean();
        itemBeanOne.content = getString(R.string.house_building_tip);
        itemBeanOne.type = 2;
        group.add(itemBeanOne);

        // 弹窗处理
        BasePromptDialogFragment promptDialog = BasePromptDialogFragment.newInstance(getString(R.string.house_building_tip_title), group);
        promptDialog.show(getFragmentManager(), "prompt_dialog_tag");
    }

    /**
     * 单元提示弹窗
     */
    private void showDoorplateTip() {
        List<PromptDialogItemBean> group = new ArrayList<>();

        // group one
        PromptDialogItemBean itemBeanOne = new PromptDialogItemBean();
        itemBeanOne.content = getString(R.string.house_unit_tip);
        itemBeanOne.type = 2;
        group.add(itemBeanOne);

        // 弹窗处理
        BasePromptDialogFragment promptDialog = BasePromptDialogFragment.newInstance(getString(R.string.house_unit_tip_title), group);
        promptDialog.show(getFragmentManager(), "prompt_dialog_tag");
    }

    private void saveAndFinish() {
        // When validation fails nothing is written or returned, and validateInput has already
        // shown the reason.
        if (validateInput()) {
            if (!buildingFixed) {
                buildingName = buildingNameEdit.getText().toString().trim();
                intentData.putString("host_house_building_name", buildingName);
            }
            if (!unitFixed) {
                // "None" returns an empty name, not the placeholder shown in the edit.
                // RentHouseMainActivity substitutes its own "no unit" string when both unit id and
                // name are empty.
                if (unitNone) {
                    unitName = "";
                } else {
                    unitName = unitNameEdit.getText().toString().trim();
                }
                intentData.putString("host_house_unit_name", unitName);
            }
            // The doorplate name is always written, because this screen has no fixed doorplate.
            if (doorplateNone) {
                doorplateName = "";
            } else {
                doorplateName = doorplateEdit.getText().toString().trim();
            }
            intentData.putString("host_house_doorplate_name", doorplateName);
            // Passes REQUEST_BUILDING as the result code. RentHouseMainActivity.onActivityResult
            // routes on requestCode and does not read this value.
            setResult(RentHouseMainActivity.REQUEST_BUILDING, new Intent().putExtras(intentData));
            finish();
            overridePendingTransition(R.anim.property_slide_fade_out, R.anim.property_slide_right_out);
        }
    }

    /**
     * 验证输入
     */
    private boolean validateInput() {
        // Checks building, then unit, then doorplate, and the first failure shows a toast and
        // leaves false. Fixed levels and set "none" toggles skip their check, and inputs are
        // trimmed, so whitespace only counts as empty. For example, unitNone true with an empty
        // unit edit passes the unit check.
        boolean result = false;

        String inputBuildingName = buildingNameEdit.getText().toString().trim();
        if (!buildingFixed && TextUtils.isEmpty(inputBuildingName)) {
            // 校验前缀 - 楼栋
            ToastUtil.showToast(R.string.empty_building);
        } else {
            String inputUnitName = unitNameEdit.getText().toString().trim();
            if (!unitFixed && !unitNone && TextUtils.isEmpty(inputUnitName)) {
                // 校验前缀 - 单元
                ToastUtil.showToast(R.string.error_tip_unit);
            } else {
                // 校验 - 门牌
                String inputDoorplate = doorplateEdit.getText().toString().trim();
                // 验证门牌
                if (!doorplateNone && TextUtils.isEmpty(inputDoorplate)) {
                    ToastUtil.showToast(R.string.empty_doorplate);
                } else {
                    result = true;
                }
            }
        }

        return result;
    }
}
