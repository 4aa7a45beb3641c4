/*
 * Shows a listing's basic details in a form and lets the user change the area by typing and
 * several other fields through option pickers, then posts the edited copy to the server. onCreate
 * reads the listing from the intent and clones it into editedHouseInfo. It fills the views from
 * the untouched houseInfo and derives each picker's starting index from it. Picker choices and
 * area edits write into editedHouseInfo and set modified, which turns the Save button green; a
 * change is found by comparing the new text with what getDisplayText builds from houseInfo.
 * Leaving while modified asks for confirmation, and saving validates the area, posts the copy,
 * broadcasts a refresh event and opens a success screen when the status is ok.
 */
package com.framework.component.module.house.sell;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bean.proprietor.OwnerHouseInfoData;
import com.bigkoo.pickerview.OptionsPickerView;
import com.component.views.webview.event.RefreshActivityEvent;
import com.framework.component.HouseBaseActivity;
import com.framework.component.interfaces.NoDoubleClickListener;
import com.framework.component.module.base.DefaultTitleBarStyle;
import com.framework.component.util.CitySwitchTool;
import com.framework.net.bean.MyBaseResponseBean;
import com.cydetec.sh.android.R;
import com.cydetec.sh.android.map.common.APICallback;
import com.cydetec.sh.android.map.common.NetWorkManager;
import com.cydetec.sh.android.ownerscenter.activity.OwnerHouseListActivityV2;
import com.cydetec.sh.android.utils.StringUtils;
import com.cydetec.sh.android.utils.ToastUtils;
import com.cydetec.sh.android.utils.UIUtils;
import com.cydetec.sh.android.view.UnderHouseDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

/**
 * 基础信息修改表格
 */
public class HouseDetailEditActivity extends HouseBaseActivity {
    /**
     * Intent key for the Serializable OwnerHouseInfoData; if the extra is absent, houseInfo stays
     * null and editing starts from an empty OwnerHouseInfoData.
     */
    public static final String HOUSE_DETAIL_EXTRA = "TAG_HOUSE_DETAIL";
    //可租日期最多可选的天数(从今天起)
    private static final int MAX_VIEW_DATE_DAYS = 30;

    //房源编辑基本信息(OwnerHouseInfoData)
    OwnerHouseInfoData houseInfo;
    /**
     * Working copy that is sent on save, while houseInfo stays the baseline for display texts and
     * change checks, so edits must go here and never into houseInfo.
     */
    OwnerHouseInfoData editedHouseInfo;

    //户型
    TextView houseStyleView;
    //面积
    EditText squareInput;
    //装修
    TextView renovationView;
    //朝向
    TextView directionView;
    //楼层
    TextView floorView;
    //租约状态
    TextView rentView;
    //可租日期
    TextView rentDateView;
    //可看日期
    TextView viewDateView;
    //房源面积
    TextView squareView;
    //房源类型(物业用途)
    TextView typeView;
    //停车位
    TextView parkingView;
    //建成年代
    TextView yearView;
    //门牌号
    TextView addressView;

    //弹窗选择监听
    private NoDoubleClickListener pickerClickListener = new NoDoubleClickListener() {
        // One listener serves every clickable row; showPicker tells the rows apart by view id, and
        // rows without a picker case get the contact dialog instead.
        @Override
        public void onNoDoubleClick(View v) {
            //开始选择，弹弹窗
            showPicker(v);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_house_detail_table);
        // Any failure here, such as a missing extra making clone() run on null, is caught so the
        // screen still opens with the fallback below.
        try {
            houseInfo = (OwnerHouseInfoData) getIntent().getSerializableExtra(HOUSE_DETAIL_EXTRA);
            //新创建的对象
            editedHouseInfo = houseInfo.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Ensures the picker callback and submitEdit always have an object to write into, even
        // when the intent carried no listing.
        if (editedHouseInfo == null) {
            editedHouseInfo = new OwnerHouseInfoData();
        }
        // Views must be bound before listeners are added and values shown. Because the TextWatcher
        // is attached before showHouseInfo runs, putting the stored area into the input fires
        // afterTextChanged once. That text equals houseInfo.getAcreage()+"", so modified stays
        // false and only the unit label gets placed.
        bindViews();
        bindListeners();
        //显示房源信息
        showHouseInfo();
        //可选项初始选择项设置
        initPickerIndexes();
    }

    @Override
    protected void onTitleBarStyleCreated(DefaultTitleBarStyle titleBarStyle) {
        titleBarStyle.setTitleTextView("基础信息");
        // The right title text acts as the Save button; onRightClick sends it to submitEdit.
        titleBarStyle.setRightTextView("保存");
    }

    @Override
    protected boolean useBaseLayout() {
        return true;
    }


    /**
     * Both the title's back arrow and the system back key go through confirmExit, so unsaved edits
     * always prompt.
     */
    @Override
    public void onLeftClick(View v) {
        //启动确认弹框
        confirmExit();
    }

    @Override
    public void onRightClick(View v) {
        //提交编辑
        submitEdit();
    }


    @Override
    public void onBackPressed() {
        confirmExit();
    }

    /**
     * Becomes true on the first detected edit and is never set back to false, so undoing an edit
     * by hand still prompts on exit.
     */
    private boolean modified = false;

    /**
     * 绑定View
     */
    private void bindViews() {
        houseStyleView = (TextView) findViewById(R.id.tv_house_style);
        squareInput = (EditText) findViewById(R.id.ed_square);
        renovationView = (TextView) findViewById(R.id.tv_house_renovation);
        directionView = (TextView) findViewById(R.id.tv_house_dir);
        floorView = (TextView) findViewById(R.id.tv_house_floor);

        rentView = (TextView) findViewById(R.id.tv_house_rent);
        rentDateView = (TextView) findViewById(R.id.tv_house_rent_date);
        viewDateView = (TextView) findViewById(R.id.tv_house_view_date);
        squareView = (TextView) findViewById(R.id.tv_house_square);
        typeView = (TextView) findViewById(R.id.tv_house_type);
        parkingView = (TextView) findViewById(R.id.tv_house_parking);
        yearView = (TextView) findViewById(R.id.tv_house_year);
        addressView = (TextView) findViewById(R.id.tv_house_address);

        // Save starts disabled and grey; the two places that set modified enable it and switch it
        // to green.
        defaultTitleBarStyle.setRightTextViewEnable(false);
        defaultTitleBarStyle.setRightTextViewTextColor(ContextCompat.getColor(this, R.color.grey_cacaca));// 默认灰色，修改后才显示绿色
    }

    /**
     * 若为空则返回"--"，否则原样返回
     */
    private String valueOrDash(String text) {
        // Several callers compare the result against "--" afterwards, so that placeholder text
        // must stay in step with those checks.
        return StringUtils.isAllEmpty(text) ? "--" : text;
    }

    /**
     * 若为空则返回“请选择”，否则原样返回
     */
    private String valueOrHint(String text) {
        return StringUtils.isAllEmpty(text) ? "请选择" : text;
    }

    /**
     * 根据房源信息组装表格值
     */
    private void showHouseInfo() {
        // With no listing, every row keeps the text it has from the layout.
        if (houseInfo != null) {
            //户型
            houseStyleView.setText(valueOrHint(houseInfo.getRoom() + "室" + houseInfo.getHall() + "厅" + houseInfo.getGuard() + "卫"));
            //面积
            String acreage = valueOrDash("" + houseInfo.getAcreage());
            // An empty area is shown as an empty input rather than the dash, and the unit label is
            // made visible only when a number is present.
            if ("--".equals(acreage.trim())) {
                acreage = "";
            }
            if (!"".equals(acreage) && !"--".equals(acreage)) {
                squareView.setVisibility(View.VISIBLE);
            }
            squareInput.setText(acreage);
            //装修
            renovationView.setText(valueOrHint(houseInfo.getDecoration()));
            //朝向
            directionView.setText(valueOrHint(houseInfo.getFace()));
            //楼层
            try {
                // For a villa only the total above-ground floor count is shown; otherwise the
                // floor string is parsed as an int, e.g. floor "05" with 18 total floors shows
                // "第5层,共18层". A non-numeric floor throws, and the catch leaves the floor row
                // unchanged.
                if ("别墅".equals(valueOrDash(houseInfo.getPropertyUsage()))) {
                    floorView.setText("地上" + houseInfo.totalFloor + "层");
                } else {
                    floorView.setText("第" + Integer.parseInt(houseInfo.getFloor()) + "层" + "," + "共" + houseInfo.getTotalFloor() + "层");
                }
            } catch (Exception e) {

            }
            rentView.setText(valueOrHint(houseInfo.getLeaseStatus()));//租约

            // The server date "yyyy-MM-dd" is reformatted as "yyyy年MM月dd日" for display; a value
            // that fails to parse, null included, is kept as it came, and the hint is shown when
            // it is empty.
            String rentDateStr = houseInfo.getRentAvailableDateStr();
            try {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy年MM月dd日");
                rentDateStr = sdf1.format(sdf.parse(rentDateStr));
            } catch (Exception e) {

            }
            rentDateView.setText(valueOrHint(rentDateStr));//可租日期
            String viewDateStr = houseInfo.getWatchHouseDateType();//可看日期
            // Watch-type codes "1", "2" and "3" map to their labels; any other value is shown as
            // it is.
            if("1".equals(viewDateStr)){
                viewDateStr = "随时可看";
            } else if("2".equals(viewDateStr)){
                viewDateStr = "与我协商";
            } else if("3".equals(viewDateStr)){
                viewDateStr = "暂时无法看房";
            }
            viewDateView.setText(valueOrHint(viewDateStr));

            typeView.setText(valueOrDash(houseInfo.getPropertyUsage()));// 房源类型
            //是否有车位
            String parking = valueOrHint("" + houseInfo.getParking());
            // The int parking flag becomes its text: 0 shows 无 and 1 shows 有; other numbers are
            // shown as digits.
            if ("0".equals(parking)) {
                parking = "无";
            } else if ("1".equals(parking)) {
                parking = "有";
            }
            parkingView.setText(parking);
            String constructionYearStr = valueOrDash(houseInfo.getConstructionYearStr());
            // A bare year gets 年 appended, while the dash and values already ending in 年 are left
            // alone.
            if (!"--".equals(constructionYearStr) && !constructionYearStr.endsWith("年")) {
                constructionYearStr += "年";
            }
            yearView.setText(constructionYearStr);//建成年代
            addressView.setText(valueOrDash(houseInfo.getPropertyAddress()));
        }
    }

    /**
     * 处理退出，相当于取消
     */
    private void confirmExit() {
        // Finishes straight away when nothing was edited; otherwise it asks before discarding the
        // edits.
        if (modified) {
            //已修改
            SpannableString title = new SpannableString("信息未保存");
            SpannableString withColorStr = new SpannableString("您的修改未保存,确认离开吗?");
            // The title has five characters, so the span from 2 to 5 colours the last three, 未保存,
            // red.
            title.setSpan(new ForegroundColorSpan(Color.RED), 2, 5, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            // The confirm button finishes the activity without saving, and cancel only dismisses
            // the dialog so editing can go on.
            final UnderHouseDialog dialog = new UnderHouseDialog(this,
                    R.style.AlertDialogStyle, title, withColorStr, "取消", "确认");
            dialog.setListener(new UnderHouseDialog.OnUnderHouseDialogClickListener() {

                @Override
                public void onConfirm() {
                    dialog.dismiss();
                    finish();
                }

                @Override
                public void onCancel() {
                    dialog.dismiss();
                }
            });
            dialog.show();
        } else {
            finish();
        }
    }

    /**
     * 绑定监听
     */
    private void bindListeners() {
        //面积输入监听
        squareInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Limits input to two decimals, e.g. "12.345" has 6-1-2 = 3 digits after the dot,
                // so it is cut to "12.34". Each setText here fires the watcher again on the new
                // text.
                if (s.toString().contains(".")) {
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
                        squareInput.setText(s);
                        squareInput.setSelection(s.length());
                    }
                }
                // A lone "." becomes "0." and the cursor goes to its end at position 2.
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    squareInput.setText(s);
                    squareInput.setSelection(2);
                }

                // A leading zero is dropped unless a dot follows it, so "05" becomes "5" while
                // "0.5" is kept; the return skips the rest because setText already re-ran the
                // watcher.
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        squareInput.setText(s.subSequence(1, s.length()));
                        squareInput.setSelection(1);
                        return;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                String houseSquare = squareInput.getText().toString();
                // Without a decimal point, at most six digits are allowed: a seventh is removed by
                // deleting the character before the cursor. That deletion re-fires the watcher,
                // which then does the change check.
                if (!houseSquare.contains(".") && houseSquare.length() > 6) {
                    Editable editable = squareInput.getText();
                    int position = squareInput.getSelectionStart();
                    editable.delete(position - 1, position);
                    return;
                }
                // The check compares strings, so a stored 89.0 gives "89.0", and typing "89"
                // counts as a change.
                if (!houseSquare.equals(houseInfo.getAcreage() + "")) {
                    modified = true;
                    defaultTitleBarStyle.setRightTextViewEnable(true);
                    defaultTitleBarStyle.setRightTextViewTextColor(ContextCompat.getColor(HouseDetailEditActivity.this, R.color.lj_green));
                }
                if (!"".equals(houseSquare.trim()) && !"--".equals(houseSquare.trim())) {
                    squareView.setVisibility(View.VISIBLE);
                    // Places the unit label just after the typed digits: its left margin is the
                    // measured text width plus 15dp, which needs the label's parent to be a
                    // RelativeLayout.
                    float length = squareInput.getPaint().measureText(squareInput.getText().toString());
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) squareView.getLayoutParams();
                    layoutParams.leftMargin = (int) length + UIUtils.dp2px(15);
                    squareView.setLayoutParams(layoutParams);
                } else {
                    // INVISIBLE keeps the label's space in the layout while the input is empty.
                    squareView.setVisibility(View.INVISIBLE);
                }
            }
        });
        //响应点击事件
        houseStyleView.setOnClickListener(pickerClickListener);
        // The area input is left out because it is edited by typing; of these rows, floor, type,
        // year and address have no picker case and open the contact dialog.
        renovationView.setOnClickListener(pickerClickListener);
        directionView.setOnClickListener(pickerClickListener);
        floorView.setOnClickListener(pickerClickListener);

        rentView.setOnClickListener(pickerClickListener);
        rentDateView.setOnClickListener(pickerClickListener);
        viewDateView.setOnClickListener(pickerClickListener);
        typeView.setOnClickListener(pickerClickListener);
        parkingView.setOnClickListener(pickerClickListener);
        yearView.setOnClickListener(pickerClickListener);
        addressView.setOnClickListener(pickerClickListener);
    }


    /**
     * 提交表格内容至服务器
     */
    private void submitEdit() {
        // An empty or blank area is rejected before any request is made.
        String houseSquare = squareInput.getText().toString();
        if ("".equals(houseSquare.trim())) {
            ToastUtils.showToast("面积不能为空");
            return;
        }
        try {
            // A trailing dot is dropped, so "85." becomes "85", and the cleaned text is written
            // back to the input before parsing.
            if (houseSquare.endsWith(".")) {
                houseSquare = houseSquare.replace(".", "");
            }
            squareInput.setText(houseSquare);
            double squareValue = Double.parseDouble(houseSquare);

            // Areas below 1, e.g. "0.5", are rejected; text that does not parse as a number ends
            // in the catch with its own toast.
            if (squareValue < 1) {
                ToastUtils.showToast("产证面积不得小于1平米");
                return;
            }
        } catch (Exception e) {
            ToastUtils.showToast("面积输入异常");
            return;
        }
        // Both callbacks call showContent to leave the loading state, whether the request succeeds
        // or fails.
        setLoadingState(true, "信息保存中");
        editedHouseInfo.setAcreage(Double.valueOf(houseSquare));
        // The city code is taken from CitySwitchTool when saving, not when the listing was loaded.
        editedHouseInfo.cityCode = CitySwitchTool.getCityCode();

        // Sends the whole working copy, so every field changed through a picker goes out with the
        // new area in one request.
        NetWorkManager.postRequest("api/v4/online/vip/houseEdit/editRentHouseInfo", editedHouseInfo, MyBaseResponseBean.class, new APICallback() {
            @Override
            public void onSuccess(Object responseObj) {
                showContent();
                // The refresh event names OwnerHouseListActivityV2 by its simple class name and is
                // posted on every success callback, before the status is checked.
                ArrayList<String> refreshList = new ArrayList<>(1);
                refreshList.add(OwnerHouseListActivityV2.class.getSimpleName());
                EventBus.getDefault().post(new RefreshActivityEvent(refreshList));
                MyBaseResponseBean response = (MyBaseResponseBean) responseObj;
                if (response != null && response.getStatus() != null) {
                    // Only a status of "ok", ignoring case and surrounding spaces, opens the
                    // success screen; a null response or status shows nothing, and this activity
                    // stays open underneath.
                    if ("ok".equals(response.getStatus().toLowerCase().trim())) {
                        Intent intent = new Intent(HouseDetailEditActivity.this, ModifySuccessActivity.class);
                        intent.putExtra("TAG_MSG_BOTTOM_TIP", "示例平台将在30分钟内同步您修改后的信息\n部分信息已进入审核流程");
                        intent.putExtra("TAG_MSG_TIP", "返回房源详情");
                        intent.putExtra("TAG_MSG_CONTENT", "信息修改已提交！");
                        intent.putExtra("TAG_MSG_TITLE", "基础信息");
                        intent.putExtra("houseSellId", editedHouseInfo.getHouseId());
                        intent.putExtra("JUMP_CLASS_NAME", "com.module.proprietor.house.ProprietorHouseStateActivity");
                        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                        startActivity(intent);
                    } else {
                        ToastUtils.showToast("保存信息失败");
                    }
                }
            }

            @Override
            public void onFailed(int code) {
                // A failed request only leaves the loading state and shows a toast; the working
                // copy and form keep their values for another try.
                showContent();
                ToastUtils.showToast("保存信息失败");
            }
        });
    }


    /**
     * 根据各视图获取内容显示(便于判别是否有修改)
     */
    private String getDisplayText(int viewId) {
        // Builds the text a row would show for the baseline listing, so the picker callback can
        // detect a change by comparing it with the newly chosen text. Ids with no case, such as
        // the rent-date row, and a null view type return "", so any non-empty rent date choice
        // counts as a change.
        if (houseInfo != null) {
            switch (viewId) {
                case R.id.tv_house_style:
                    return valueOrDash(houseInfo.getRoom() + "室" + houseInfo.getHall() + "厅" + houseInfo.getGuard() + "卫");
                case R.id.ed_square:
                    return valueOrDash(houseInfo.getAcreage() + "");
                case R.id.tv_house_renovation:
                    return valueOrDash(houseInfo.getDecoration());
                case R.id.tv_house_dir:
                    return valueOrDash(houseInfo.getFace());
                case R.id.tv_house_floor:
                    if ("别墅".equals(valueOrDash(houseInfo.getPropertyUsage()))) {
                        return "地上" + houseInfo.getTotalFloor() + "层";
                    } else {
                        return Integer.parseInt(houseInfo.getFloor()) + "层" + "/" + houseInfo.getTotalFloor() + "层";
                    }
                case R.id.tv_house_rent:
                    return valueOrDash(houseInfo.getLeaseStatus());
                case R.id.tv_house_view_date:
                    String viewDateStr = houseInfo.getWatchHouseDateType();//可看日期
                    if("1".equals(viewDateStr)){
                        viewDateStr = "随时可看";
                    } else if("2".equals(viewDateStr)){
                        viewDateStr = "与我协商";
                    } else if("3".equals(viewDateStr)){
                        viewDateStr = "暂时无法看房";
                    }
                    // A null watch type breaks out of the switch and falls through to the empty
                    // string.
                    if(viewDateStr != null){
                        return viewDateStr;
                    }
                    break;
                case R.id.tv_house_type:
                    return valueOrDash(houseInfo.getPropertyUsage());
                case R.id.tv_house_parking:
                    String parking = valueOrDash(houseInfo.getParking() + "");
                    if ("0".equals(parking)) {
                        return "无";
                    } else if ("1".equals(parking)) {
                        return "有";
                    }
                    return parking;
                case R.id.tv_house_year:
                    return valueOrDash(houseInfo.getConstructionYearStr());
                case R.id.tv_house_address:
                    return valueOrDash(houseInfo.getPropertyAddress());
            }
        }
        return "";
    }


    /**
     * 初始化各选择控件上次选择状态
     */
    private void initPickerIndexes() {
        // Derives each picker's start index from the baseline. The room count is 1-based text, so
        // "3" gives index 2, and results outside 0..8 fall back to 0; hall and bath counts are
        // used directly within 0..9. A non-numeric room throws, and the catch skips all later
        // steps, leaving their indexes at 0.
        OwnerHouseInfoData mHouse = houseInfo;
        try {
            if (mHouse != null) {
                roomIndex = Integer.parseInt(houseInfo.getRoom()) - 1;
                //超出范围，还原初始值
                if (roomIndex < 0 || roomIndex > 8) {
                    roomIndex = 0;
                }
                hallIndex = houseInfo.getHall();
                if (hallIndex < 0 || hallIndex > 9) {
                    hallIndex = 0;
                }
                guardIndex = houseInfo.getGuard();
                if (guardIndex < 0 || guardIndex > 9) {
                    guardIndex = 0;
                }
                decorationIndex = getDecorationIndex();
                faceIndex = getFaceIndex();

                // Only these three lease texts map to 0, 1 and 2; any other value leaves
                // leaseIndex at its default 0.
                String rentStr = houseInfo.getLeaseStatus();
                if ("无租约,空置中".equals(rentStr)) {
                    leaseIndex = 0;
                } else if ("无租约,自住中".equals(rentStr)) {
                    leaseIndex = 1;
                } else if ("有租约".equals(rentStr)) {
                    leaseIndex = 2;
                }
                watchIndex = getWatchIndex();
                //初始化可租日期的指针
                initRentDateIndexes();

                // The parking flag is used directly as its option index, 0 for none and 1 for
                // having a space.
                parkingIndex = houseInfo.getParking();
            }
        } catch (Exception e) {
        }

    }

    /**
     * Turns the stored available date into picker indexes that match the lists showPicker builds.
     * The month index is the difference of month-of-year fields. In the current month the day
     * index counts from today, and in later months it counts from the 1st. E.g. if today is the
     * 20th, the 25th of this month gives (0, 5), and the 3rd of next month gives (1, 2). Parse
     * failures leave both at 0, and showPicker clamps values that do not fit its lists.
     */
    private void initRentDateIndexes() {
        String rentDateStr = houseInfo.getRentAvailableDateStr();
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            Date rentDate = sdf.parse(rentDateStr);
            Calendar calendar1 = Calendar.getInstance();
            calendar1.setTime(rentDate);
            Calendar calendar2 = Calendar.getInstance();
            calendar2.setTime(new Date());
            rentMonthIndex = calendar1.get(Calendar.MONTH) - calendar2.get(Calendar.MONTH);//月份
            if (rentMonthIndex == 0) {
                rentDayIndex = calendar1.get(Calendar.DAY_OF_MONTH) - calendar2.get(Calendar.DAY_OF_MONTH);//当前月显示的是相对当天的差
            } else {
                rentDayIndex = calendar1.get(Calendar.DAY_OF_MONTH) - 1;//其余月份显示是相对1号的差
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * @return 返回所选可看日期选项index（0，1，2）
     */
    private int getWatchIndex() {
        // Watch type "1".."3" maps to index 0..2; null, non-numeric or out-of-range values give 0.
        int watchIndex = 0;
        try {
            if (houseInfo.getWatchHouseDateType() != null) {
                watchIndex = Integer.parseInt(houseInfo.getWatchHouseDateType()) - 1;
            } else {
                watchIndex = 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (watchIndex < 0 || watchIndex > 2) {
            watchIndex = 0;
        }
        return watchIndex;
    }

    /**
     * 根据当前房源信息获取朝向控件所选值index
     */
    private int getFaceIndex() {
        // The index preselects an entry of the direction picker, so this order must follow the
        // order of that string array; unknown or null values select the first entry.
        int curIndex = 0;
        String curValue = houseInfo.getFace();
        if ("南北".equals(curValue)) {
            curIndex = 0;
        } else if ("东西".equals(curValue)) {
            curIndex = 1;
        } else if ("东南".equals(curValue)) {
            curIndex = 2;
        } else if ("东北".equals(curValue)) {
            curIndex = 3;
        } else if ("西南".equals(curValue)) {
            curIndex = 4;
        } else if ("西北".equals(curValue)) {
            curIndex = 5;
        } else if ("东".equals(curValue)) {
            curIndex = 6;
        } else if ("南".equals(curValue)) {
            curIndex = 7;
        } else if ("西".equals(curValue)) {
            curIndex = 8;
        } else if ("北".equals(curValue)) {
            curIndex = 9;
        } else {
            curIndex = 0;
        }

        return curIndex;
    }

    /**
     * 根据当前房源信息获取装修控件所选值index
     */
    private int getDecorationIndex() {
        // Same rule as getFaceIndex, against the decoration array; unknown or null values select
        // the first entry.
        int curIndex = 0;
        String curValue = houseInfo.getDecoration();
        if ("毛坯".equals(curValue)) {
            curIndex = 0;
        } else if ("简装".equals(curValue)) {
            curIndex = 1;
        } else if ("中装".equals(curValue)) {
            curIndex = 2;
        } else if ("精装".equals(curValue)) {
            curIndex = 3;
        } else if ("豪装".equals(curValue)) {
            curIndex = 4;
        } else {
            curIndex = 0;//默认选择“毛坯”
        }
        return curIndex;
    }

    //**********************Picker选择器***************************/

    private int roomIndex = 0;//室
    /**
     * Each index remembers the last selection for its picker, so reopening a picker starts on the
     * previous choice; hall and bath indexes equal the counts themselves.
     */
    private int hallIndex = 0;//厅
    private int guardIndex = 0;//卫
    private int decorationIndex = 0;//装修
    private int faceIndex = 0;//朝向
    private int leaseIndex = 0;//租约
    private int watchIndex = 0;//可看时间
    private int rentMonthIndex = 0;//可租月份
    private int rentDayIndex = 0;//可租日期
    private int parkingIndex = 0;//停车位(0:无 1;有)
    /**
     * Set by showPicker just before a picker opens and read by the selection callback, so the
     * callback acts on whichever picker was opened last.
     */
    private int pickerType = 0;//区分选择器的类型(0：户型 1:装修 2：朝向 3：租约 4:可租日期 5:可看时间 6:停车位)

    /**
     * 显示picker弹出框
     */
    public void showPicker(View mView) {
        // Hides the keyboard, builds fresh option lists for the clicked row and opens a picker on
        // them. The selection callback closes over these lists and the clicked TextView.
        UIUtils.hideKeyboard(getCurrentFocus());
        final TextView mTextView = (TextView) mView;
        final ArrayList<String> options1Items = new ArrayList<String>();
        final ArrayList<ArrayList<String>> options2Items = new ArrayList<ArrayList<String>>();
        final ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<ArrayList<ArrayList<String>>>();

        OptionsPickerView pvOptions = new OptionsPickerView(this);
        // 选择监听
        pvOptions.a(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void a(int options1, int option2, int options3) {
                // Levels a picker does not use keep empty lists, so their strings stay "" and the
                // row text is just the first-level choice.
                String buildingStr = "";
                if (options1Items.size() > 0) {
                    buildingStr = options1Items.get(options1);
                }

                String unitStr = "";
                if (options2Items.size() > 0) {
                    unitStr = options2Items.get(options1).get(option2);
                }

                String doorStr = "";
                if (options3Items.size() > 0) {
                    doorStr = options3Items.get(options1).get(option2).get(options3);
                }
                //显示字段
                String tx = buildingStr + unitStr + doorStr;
                // The baseline text is read before the row is overwritten; a differing result
                // marks the form modified.
                String preDisplayText =  getDisplayText(mTextView.getId());//之前显示结果
                mTextView.setText(tx);
                if (!preDisplayText.equals(tx)) { //显示结果已经不一致，说明已编辑
                    modified = true;
                    defaultTitleBarStyle.setRightTextViewEnable(true);
                    defaultTitleBarStyle.setRightTextViewTextColor(ContextCompat.getColor(HouseDetailEditActivity.this, R.color.lj_green));
                }
                //数据处理
                if (pickerType == 0) { //户型选择
                    roomIndex = options1;
                    hallIndex = option2;
                    guardIndex = options3;
                    // The 室, 厅 and 卫 suffixes are stripped from the chosen labels; room is stored
                    // as text while hall and bath are parsed to integers.
                    editedHouseInfo.setRoom(buildingStr.replace("室", ""));
                    editedHouseInfo.setHall(Integer.valueOf(unitStr.replace("厅", "")));
                    editedHouseInfo.setGuard(Integer.valueOf(doorStr.replace("卫", "")));
                } else if (pickerType == 1) {
                    decorationIndex = options1;
                    editedHouseInfo.setDecoration(buildingStr);
                } else if (pickerType == 2) {
                    faceIndex = options1;
                    editedHouseInfo.setFace(buildingStr);
                } else if (pickerType == 3) {
                    leaseIndex = options1;
                    editedHouseInfo.setLeaseStatus(buildingStr);
                } else if (pickerType == 4) {
                    rentMonthIndex = options1;
                    rentDayIndex = option2;
                    try {
                        // A day label such as "5日" becomes "05" and is joined to the month label
                        // "yyyy年MM月". The full date is parsed and stored as "yyyy-MM-dd". If
                        // parsing fails, the earlier date in the working copy is kept.
                        int day = Integer.parseInt(unitStr.replace("日", ""));
                        String dayStr = "";
                        if (day < 10) {
                            dayStr = "0" + day;
                        } else {
                            dayStr = day + "";
                        }
                        String tempDateStr = buildingStr + dayStr + "日";
                        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy年MM月dd日");
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                        Date date = sdf1.parse(tempDateStr);
                        String valueStr = sdf.format(date);
                        editedHouseInfo.setRentAvailableDateStr(valueStr);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (pickerType == 5) {//可看时间段
                    watchIndex = options1;
                    // Stored as index plus one, the inverse of getWatchIndex, so index 0 is saved
                    // as "1".
                    editedHouseInfo.setWatchHouseDateType((watchIndex + 1) + "");
                } else if (pickerType == 6) {//停车位
                    parkingIndex = options1;
                    // The chosen index is stored directly as the parking flag, matching how
                    // parkingIndex was read from it.
                    editedHouseInfo.setParking(parkingIndex);
                }
            }
        });
        //设置文字并回显
        switch (mView.getId()) {
            case R.id.tv_house_style:
                pickerType = 0;
                // Every room entry shares one hall list and every hall entry shares one bath list;
                // the same ArrayList instances are reused, not copied.
                String[] mStrings = getResources().getStringArray(R.array.house_detail_pickerview_item_shi);
                String[] mStringsT = getResources().getStringArray(R.array.house_detail_pickerview_item_ting);
                String[] mStringsW = getResources().getStringArray(R.array.house_detail_pickerview_item_wei);
                ArrayList<String> tempT = new ArrayList<String>();
                ArrayList<String> tempW = new ArrayList<String>();
                Collections.addAll(tempT, mStringsT);
                Collections.addAll(tempW, mStringsW);

                Collections.addAll(options1Items, mStrings);

                for (int index = 0; index < mStrings.length; index++) {
                    options2Items.add(tempT);
                }
                ArrayList<ArrayList<String>> temp2 = new ArrayList<ArrayList<String>>();
                for (int index = 0; index < mStringsT.length; index++) {
                    temp2.add(tempW);
                }
                for (int index = 0; index < mStrings.length; index++) {
                    options3Items.add(temp2);
                }
                pvOptions.a(options1Items, options2Items, options3Items, true);
                pvOptions.a(roomIndex, hallIndex, guardIndex);
                break;
            case R.id.tv_house_renovation:
                pickerType = 1;
                String[] mStringsF = getResources().getStringArray(R.array.house_detail_pickerview_item_decoration);
                Collections.addAll(options1Items, mStringsF);
                pvOptions.a(options1Items);
                pvOptions.a(decorationIndex);
                break;
            case R.id.tv_house_dir:
                pickerType = 2;
                String[] mStringsc = getResources().getStringArray(R.array.house_detail_pickerview_item_direction);
                Collections.addAll(options1Items, mStringsc);
                pvOptions.a(options1Items);
                pvOptions.a(faceIndex);
                break;
            case R.id.tv_house_rent:
                pickerType = 3;
                String[] mStringsc2 = getResources().getStringArray(R.array.house_detail_pickerview_item_lease);
                Collections.addAll(options1Items, mStringsc2);
                pvOptions.a(options1Items);
                pvOptions.a(leaseIndex);
                break;
            case R.id.tv_house_rent_date:
                pickerType = 4;
                // Builds months from today up to MAX_VIEW_DATE_DAYS ahead. monthAmount counts
                // months inclusively and crosses year ends through the year term, e.g. a December
                // start ending in January gives 1*12 + 0 - 11 + 1 = 2. The first month starts at
                // today's day and later months start at the 1st. The month holding the end date
                // stops at its day, so a start on the 20th of a 30-day month yields 20日..30日 and
                // then 1日..20日.
                Calendar calendar = Calendar.getInstance();
                int todayYear = calendar.get(Calendar.YEAR);
                int todayMonth = calendar.get(Calendar.MONTH);
                Calendar maxCal = Calendar.getInstance();//30天后的
                maxCal.setTime(new Date());
                maxCal.add(Calendar.DAY_OF_YEAR, MAX_VIEW_DATE_DAYS);
                int maxYear = maxCal.get(Calendar.YEAR);
                int maxMonth = maxCal.get(Calendar.MONTH);
                int monthAmount = (maxYear - todayYear) * 12 + maxMonth - todayMonth + 1;
                for (int m = 0; m < monthAmount; m++) {
                    Calendar tempCal = Calendar.getInstance();
                    tempCal.setTimeInMillis(calendar.getTimeInMillis());//今天
                    // The month is added before the day is set to 1, so clamping a day such as the
                    // 31st into a shorter month does not affect the result.
                    tempCal.add(Calendar.MONTH, m);
                    if (m > 0) {
                        tempCal.set(Calendar.DAY_OF_MONTH, 1);//之后的月份从1号开始
                    }
                    ArrayList<String> tempDays = new ArrayList<String>();
                    // Only the month fields are compared; this tells apart the month that holds
                    // the end date from the other months.
                    if (tempCal.get(Calendar.MONTH) == maxCal.get(Calendar.MONTH)) {
                        for (int n = tempCal.get(Calendar.DAY_OF_MONTH); n <= maxCal.get(Calendar.DAY_OF_MONTH);n++) {
                            tempDays.add(n + "日");
                        }
                    } else {
                        for (int n = tempCal.get(Calendar.DAY_OF_MONTH); n <= tempCal.getActualMaximum(Calendar.DAY_OF_MONTH); n++) {
                            tempDays.add(n + "日");
                        }
                    }
                    options1Items.add(StringUtils.formatDate(tempCal.getTime(), "yyyy年MM月"));
                    options2Items.add(tempDays);
                }

                // Stored indexes may come from an old date or another year, so they are reset to 0
                // when they do not fit the lists just built.
                if(rentMonthIndex < 0 || rentMonthIndex > options1Items.size() - 1) {
                    rentMonthIndex = 0;
                }
                if(rentDayIndex < 0 || rentDayIndex > options2Items.get(rentMonthIndex).size() - 1) {
                    rentDayIndex = 0;
                }
                pvOptions.a(options1Items, options2Items, true);
                pvOptions.a(rentMonthIndex, rentDayIndex);
                break;
            case R.id.tv_house_view_date:
                pickerType = 5;
                String[] mStringsc3 = getResources().getStringArray(R.array.house_detail_pickerview_item_roomCheckingTime);
                Collections.addAll(options1Items, mStringsc3);
                pvOptions.a(options1Items);
                pvOptions.a(watchIndex);
                break;
            case R.id.tv_house_parking:
                pickerType = 6;
                String[] mStringsc4 = getResources().getStringArray(R.array.house_detail_pickerview_item_parkingSpace);
                Collections.addAll(options1Items, mStringsc4);
                pvOptions.a(options1Items);
                pvOptions.a(parkingIndex);
                break;
            // Rows without a picker show the contact dialog, and the return keeps the empty picker
            // from opening.
            default:
                showContactDialog();
                return;
        }
        pvOptions.a(false);
        pvOptions.b(true);
        pvOptions.d();
    }

    /**
     * 弹出‘暂不能修改’弹框
     */
    private void showContactDialog() {
        // The first 9 characters, the whole first line, are coloured black, and the span from
        // len-12 to len+1 colours the last 13 characters blue.
        SpannableString title = new SpannableString("如有问题请联系客服\n 1234-567-890");
        int len = title.length() - 1;
        title.setSpan(new ForegroundColorSpan(Color.BLACK), 0, 9, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        title.setSpan(new ForegroundColorSpan(0xff4194f3), len - 12, len + 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        SpannableString houseStyleTitle = new SpannableString("暂不能修改");
        // Built with a single button text; both callbacks only dismiss the dialog, since nothing
        // on the form changes.
        final UnderHouseDialog cancleDialog = new UnderHouseDialog(
                HouseDetailEditActivity.this, R.style.AlertDialogStyle, houseStyleTitle, title, "我知道了");
        cancleDialog.setListener(new UnderHouseDialog.OnUnderHouseDialogClickListener() {

            @Override
            public void onConfirm() {
                cancleDialog.dismiss();
            }

            @Override
            public void onCancel() {
                cancleDialog.dismiss();
            }
        });
        cancleDialog.show();
    }


}
