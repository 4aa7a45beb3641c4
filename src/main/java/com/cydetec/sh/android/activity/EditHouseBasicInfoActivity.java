/*
 * An edit screen for the basic details of a house being sold. The record comes in as a
 * serializable intent extra and is copied into the views. The user changes it through option
 * pickers and three numeric fields: area, buy price and loan total. The numeric fields are checked
 * on every keystroke. Save validates the area, writes the inputs back into the same record,
 * serializes it to JSON and sends it through LJApi. The flags dataLoaded, modified and submitted
 * decide when the save action is enabled, whether leaving asks for confirmation, and whether the
 * caller gets RESULT_OK with refresh events.
 */
package com.cydetec.sh.android.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.bean.proprietor.OwnerHouseInfoData;
import com.bean.proprietor.SaveSellHouseResponseBean;
import com.bigkoo.pickerview.OptionsPickerView;
import com.component.views.webview.event.RefreshActivityEvent;
import com.dev.framework.net.HttpCode;
import com.dev.framework.net.interfaces.IHttpResult;
import com.dev.framework.util.LToast;
import com.framework.component.module.base.BaseActivity;
import com.framework.component.module.base.DefaultTitleBarStyle;
import com.framework.component.util.CitySwitchTool;
import com.framework.net.api.LJApi;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.cydetec.sh.android.R;
import com.cydetec.sh.android.bean.RespResult;
import com.cydetec.sh.android.ownerscenter.activity.OwnerHouseListActivityV2;
import com.cydetec.sh.android.utils.UIUtils;
import com.cydetec.sh.android.view.AlertDialog;
import com.module.event.EventManager;
import com.module.event.ProprietorRefreshSellInfoEvent;
import com.module.proprietor.house.ProprietorHouseStateActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class EditHouseBasicInfoActivity extends BaseActivity {
    /**
     * Log tag for the room-picker indices, each validated text and the JSON sent on save.
     */
    private String tag2 = EditHouseBasicInfoActivity.class.getCanonicalName();
    private Context context = this;
    /**
     * Every dialog in this screen is built with this reference to the activity itself as its
     * owner.
     */
    private Activity activity = this;

    private View bottomView;
    private ScrollView scrollView;

    private String houseSellId;
    private String token;
    /**
     * The record being edited, filled from the intent in initData. Picker callbacks and submit
     * write into this one instance. After a successful save, the same object is sent in
     * ProprietorRefreshSellInfoEvent.
     */
    private OwnerHouseInfoData houseInfo;
    /**
     * Set only through markModified, which does nothing until dataLoaded is true. When it is true
     * and submitted is false, the back key and the left title button show the discard dialog.
     */
    private boolean modified;
    /**
     * Set on a successful save. After that, every exit path calls finishWithResult(true), so the
     * caller gets RESULT_OK and the refresh event.
     */
    private boolean submitted;
    /**
     * Stays false while the views are first filled. The text watchers fired by that filling
     * therefore do not count as user edits.
     */
    private boolean dataLoaded = false;

    private OptionsPickerView roomPicker; // 户型三级联动
    private OptionsPickerView fiveYearsPicker; // 持有年限
    /**
     * Kept as a field because the picker callback and fillViewsFromHouseInfo both look up a label
     * by the stored index.
     */
    private ArrayList<String> fiveYearsItems;
    private OptionsPickerView leasePicker;
    private OptionsPickerView solePicker;
    private OptionsPickerView decorationPicker;
    private OptionsPickerView facePicker;
    private OptionsPickerView parkingPicker;
    private EditText areaInput;
    private EditText buyMoneyInput;
    private EditText goodsMoneyInput;
    private View areaRow;
    private View buyMoneyRow;
    private View goodsMoneyRow;
    private View submitSuccessView;
    /**
     * The last text accepted per input. validateInput puts it back when a new value goes over
     * 1,000,000. Each EditText has its own entry.
     */
    private final Map<EditText, String> lastTexts = new HashMap<EditText, String>();
    private TextView buyYearsView;
    private TextView roomView;
    private TextView faceView;
    private TextView typeView;
    private TextView constructionYearView;
    private TextView parkingView;
    private TextView leaseView;
    private TextView decorationView;
    private TextView soleView;
    private TextView floorView;
    private TextView addressView;
    private TextView message1View;
    private TextView message2View;
    private TextView areaUnitView;
    private TextView buyMoneyUnitView;
    private TextView goodsMoneyUnitView;
    private TextView submitBackView;
    /**
     * hashCode of the last view recorded by attachBaseLayout or attachTitleBar. 0 means no picker
     * view is recorded. attachBaseLayout uses it to swallow a repeated tap on the same picker
     * view.
     */
    private int lastClickViewHash;
    /**
     * Static, so the 600 ms window in isDebounced is shared by every instance of this activity,
     * not kept per screen.
     */
    private static long lastClickTime;

    @Override
    protected void onTitleBarStyleCreated(DefaultTitleBarStyle defaultTitleBarStyle) {
        defaultTitleBarStyle.setTitleTextView(getString(R.string.basic_info));
        // The right title text is the save action. initView disables it and greys it out;
        // markModified turns it on.
        defaultTitleBarStyle.setRightTextView("保存");
    }

    @Override
    protected boolean useBaseLayout() {
        return true;
    }

    @Override
    public void onLeftClick(View v) {
        // The left title button goes through the same unsaved-changes check as the back key.
        applyLayouts(v);
    }

    @Override
    public void onBackPressed() {
        // No unsaved-changes check happens here. onKeyDown consumes the back key when there are
        // unsaved edits, so this method is reached when there are no pending edits or when it is
        // called through another path.
        finishWithResult(submitted);
    }

    private void applyLayouts(View v) {
        // Records the title bar view as the last tap, so the next tap on a picker view counts as a
        // new view and opens.
        attachTitleBar(v);
        // Drops input focus first, so that an open keyboard does not stay over the dialog or over
        // the closing screen.
        hideKeyboardAndClearFocus();
        if (modified && !submitted) {
            confirmDiscardChanges();
        } else {
            // Passes submitted, so a screen left after a successful save still reports RESULT_OK.
            finishWithResult(submitted);
        }
    }

    @Override
    public void onRightClick(View v) {
        // Resets the repeat-tap record to the title bar view. Without this, a tap on the same
        // picker just used before saving would be swallowed.
        attachTitleBar(v);
        submit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.edit_basic_info);

        Intent intent = getIntent();
        // houseSellId and token are read from the launching intent's extras.
        houseSellId = intent.getStringExtra("houseSellId");
        token = intent.getStringExtra("token");

        // initView must run first. initData fills the views and fields it looks up, and it relies
        // on the text watchers already being attached.
        initView();

        initData();
    }

    private void initView() {
        roomView = (TextView) findViewById(R.id.tv_fang_wei_ting);
        buyYearsView = (TextView) findViewById(R.id.tv_buy_years);
        faceView = (TextView) findViewById(R.id.tv_face);
        leaseView = (TextView) findViewById(R.id.tv_rental);
        soleView = (TextView) findViewById(R.id.tv_only_one);
        floorView = (TextView) findViewById(R.id.tv_floor);
        parkingView = (TextView) findViewById(R.id.tv_car_p);
        typeView = (TextView) findViewById(R.id.tv_type);
        areaUnitView = (TextView) findViewById(R.id.tv_unit_area);
        buyMoneyUnitView = (TextView) findViewById(R.id.tv_unit_buy_money);
        goodsMoneyUnitView = (TextView) findViewById(R.id.tv_unit_goods_money);
        constructionYearView = (TextView) findViewById(R.id.tv_house_old);
        addressView = (TextView) findViewById(R.id.tv_address);
        message1View = (TextView) findViewById(R.id.btn_submit_success_info_1);
        message2View = (TextView) findViewById(R.id.btn_submit_success_info_2);
        submitBackView = (TextView) findViewById(R.id.btn_submit_back);
        // Save starts disabled and grey. Only markModified, after data is loaded, or a failed save
        // enables it.
        defaultTitleBarStyle.setRightTextViewEnable(false);
        defaultTitleBarStyle.setRightTextViewTextColor(ContextCompat.getColor(this, R.color.grey_cacaca));
        areaInput = (EditText) findViewById(R.id.et_area);
        buyMoneyInput = (EditText) findViewById(R.id.et_buy_money);
        goodsMoneyInput = (EditText) findViewById(R.id.et_goods_money);
        areaRow = findViewById(R.id.rl_area);
        buyMoneyRow = findViewById(R.id.rl_buy_money);
        goodsMoneyRow = findViewById(R.id.rl_goods_money);
        submitSuccessView = findViewById(R.id.rl_submit_success);
        submitSuccessView.setVisibility(View.GONE);
        bottomView = findViewById(R.id.v_bottom);
        scrollView = (ScrollView) findViewById(R.id.scrollView);

        // 户型
        roomPicker = new OptionsPickerView(this);
        // Room, hall and bath arrive as three picker indices. Room is stored as a 1-based string;
        // hall and bath are stored as their raw indices. For example, indices 2, 1, 1 store room
        // "3", hall 1 and bath 1, shown as "3室1厅1卫".
        roomPicker.a(new OptionsPickerView.OnOptionsSelectListener() {

            @Override
            public void a(int options1, int option2, int options3) {
                Log.e(tag2, options1 + "," + option2 + "," + options3);
                // Every picker callback ignores the choice if no record was loaded.
                if (houseInfo != null) {
                    houseInfo.setRoom(String.valueOf(options1 + 1));
                    houseInfo.setHall(option2);
                    houseInfo.setGuard(options3);
                    roomView.setText(houseInfo.getRoom() + "室" + houseInfo.getHall() + "厅" + houseInfo.getGuard() + "卫");
                    roomView.setTextColor(getResources().getColor(android.R.color.black));
                    markModified();
                }

            }
        });

        // 持有年限
        String[] fiveYearsArray = getResources().getStringArray(
                R.array.house_detail_pickerview_item_houseBoughtYears);
        // The same list feeds the picker and the label lookup. The stored value is an index into
        // it, so the array order must match what the server means by each value.
        fiveYearsItems = new ArrayList<String>();
        Collections.addAll(fiveYearsItems, fiveYearsArray);
        fiveYearsPicker = new OptionsPickerView(this);
        fiveYearsPicker.a(new OptionsPickerView.OnOptionsSelectListener() {

            @Override
            public void a(int options1, int option2, int options3) {
                if (houseInfo != null) {
                    // Stores the index of the chosen entry, not its text.
                    houseInfo.setFiveYears(options1);
                    buyYearsView.setText(fiveYearsItems.get(options1));
                    buyYearsView.setTextColor(getResources().getColor(android.R.color.black));
                    markModified();
                }
            }
        });

        // 租赁情况
        String[] leaseStatusArray = getResources().getStringArray(R.array.house_detail_pickerview_item_lease);
        final ArrayList<String> leaseItems = new ArrayList<String>();
        Collections.addAll(leaseItems, leaseStatusArray);
        leasePicker = new OptionsPickerView(this);
        leasePicker.a(new OptionsPickerView.OnOptionsSelectListener() {

            @Override
            public void a(int options1, int option2, int options3) {
                if (houseInfo != null) {
                    // Lease status is stored as the chosen label text. The picker is later preset
                    // by looking that text up in the same list.
                    houseInfo.setLeaseStatus(leaseItems.get(options1));
                    leaseView.setText(houseInfo.getLeaseStatus());
                    leaseView.setTextColor(getResources().getColor(android.R.color.black));
                    markModified();
                }

            }
        });

        // 是否唯一
        String[] onlyArray = getResources().getStringArray(R.array.house_detail_pickerview_item_only);
        final ArrayList<String> soleItems = new ArrayList<String>();
        Collections.addAll(soleItems, onlyArray);
        solePicker = new OptionsPickerView(this);
        solePicker.a(new OptionsPickerView.OnOptionsSelectListener() {

            @Override
            public void a(int options1, int option2, int options3) {
                if (houseInfo != null) {
                    // Inverted mapping: the first entry (index 0) stores 1 and any other entry
                    // stores 0. fillViewsFromHouseInfo shows 0 as "否" and anything else as "是", so
                    // index 0 is the "yes" entry.
                    houseInfo.setSole(options1 == 0 ? 1 : 0);
                    soleView.setText(soleItems.get(options1));
                    soleView.setTextColor(getResources().getColor(android.R.color.black));
                    markModified();
                }

            }
        });

        // 装修情况
        String[] decorationArray = getResources().getStringArray(R.array.house_detail_pickerview_item_decoration);
        final ArrayList<String> decorationItems = new ArrayList<String>();
        Collections.addAll(decorationItems, decorationArray);
        decorationPicker = new OptionsPickerView(this);
        decorationPicker.a(new OptionsPickerView.OnOptionsSelectListener() {

            @Override
            public void a(int options1, int option2, int options3) {
                if (houseInfo != null) {
                    // Stored as the chosen label text, like lease status and orientation.
                    houseInfo.setDecoration(decorationItems.get(options1));
                    decorationView.setText(houseInfo.getDecoration());
                    decorationView.setTextColor(getResources().getColor(android.R.color.black));
                    markModified();
                }
            }
        });

        // 朝向
        String[] faceArray = getResources().getStringArray(R.array.house_detail_pickerview_item_direction);
        final ArrayList<String> faceItems = new ArrayList<String>();
        Collections.addAll(faceItems, faceArray);
        facePicker = new OptionsPickerView(this);
        facePicker.a(new OptionsPickerView.OnOptionsSelectListener() {

            @Override
            public void a(int options1, int option2, int options3) {
                if (houseInfo != null) {
                    // Orientation is stored as text and preset later through indexOf on faceItems.
                    houseInfo.setFace(faceItems.get(options1));
                    faceView.setText(houseInfo.getFace());
                    faceView.setTextColor(getResources().getColor(android.R.color.black));
                    markModified();
                }

            }
        });

        // 车位
        String[] parkingArray = getResources().getStringArray(R.array.house_detail_pickerview_item_parkingSpace);
        final ArrayList<String> parkingItems = new ArrayList<String>();
        Collections.addAll(parkingItems, parkingArray);
        parkingPicker = new OptionsPickerView(this);
        parkingPicker.a(new OptionsPickerView.OnOptionsSelectListener() {

            @Override
            public void a(int options1, int option2, int options3) {
                if (houseInfo != null) {
                    // Stores the index. fillViewsFromHouseInfo shows 0 as "无" and any other value
                    // as "有".
                    houseInfo.setParking(options1);
                    parkingView.setText(parkingItems.get(options1));
                    parkingView.setTextColor(getResources().getColor(android.R.color.black));
                    markModified();
                }
            }
        });

        roomView.setOnClickListener(new View.OnClickListener() {

            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                UIUtils.hideKeyboard(getCurrentFocus());
                // A result of true means this tap is ignored: it came within 600 ms of the last
                // accepted tap, or it repeats a tap on the same view. A result of false opens the
                // picker.
                boolean clickConditionsMet = attachBaseLayout(roomView);
                if (!clickConditionsMet) {
                    ArrayList<String> rooms = new ArrayList<>();
                    String[] shiArray = getResources().getStringArray(
                            R.array.house_detail_pickerview_item_shi);
                    String[] tingArray = getResources().getStringArray(
                            R.array.house_detail_pickerview_item_ting);
                    String[] weiArray = getResources().getStringArray(
                            R.array.house_detail_pickerview_item_wei);
                    ArrayList<String> ting = new ArrayList<String>();
                    ArrayList<String> wei = new ArrayList<String>();
                    Collections.addAll(ting, tingArray);
                    Collections.addAll(wei, weiArray);
                    Collections.addAll(rooms, shiArray);
                    // The three-level data repeats the same lists for every parent. Each room
                    // entry gets the same hall list, and each hall entry gets the same bath list,
                    // so any combination can be chosen.
                    ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<ArrayList<ArrayList<String>>>();
                    ArrayList<ArrayList<String>> options2Items01 = new ArrayList<ArrayList<String>>();
                    for (int i = 0; i < shiArray.length; i++) {
                        options2Items01.add(ting);
                    }
                    ArrayList<ArrayList<String>> options2Items02 = new ArrayList<ArrayList<String>>();
                    for (int i = 0; i < tingArray.length; i++) {
                        options2Items02.add(wei);
                    }
                    for (int i = 0; i < shiArray.length; i++) {
                        options3Items.add(options2Items02);
                    }
                    roomPicker.a(rooms, options2Items01, options3Items, true);
                    // Presets the current values: room back to 0-based with minus one, hall and
                    // bath as stored, and 0 for any value that is missing. Room "3" presets index
                    // 2.
                    roomPicker.a(houseInfo.getRoom() != null ? Integer.parseInt(houseInfo
                            .getRoom()) - 1 : 0, houseInfo.getHall() != null ? houseInfo
                            .getHall()
                            : 0, houseInfo.getGuard() != null ? houseInfo.getGuard()
                            : 0);
                    roomPicker.b(true);
                    roomPicker.a(false);
                    roomPicker.d();
                }
            }
        });

        buyYearsView.setOnClickListener(new View.OnClickListener() {

            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                UIUtils.hideKeyboard(getCurrentFocus());
                boolean clickConditionsMet = attachBaseLayout(buyYearsView);
                if (!clickConditionsMet) {
                    fiveYearsPicker.a(fiveYearsItems);
                    // The stored value is already an index, so it is passed as is.
                    if (houseInfo.getFiveYears() != null) {
                        fiveYearsPicker.a(houseInfo.getFiveYears().intValue());
                    }
                    fiveYearsPicker.b(true);
                    fiveYearsPicker.a(false);
                    fiveYearsPicker.d();
                }
            }
        });

        faceView.setOnClickListener(new View.OnClickListener() {

            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                UIUtils.hideKeyboard(getCurrentFocus());
                boolean clickConditionsMet = attachBaseLayout(faceView);
                if (!clickConditionsMet) {
                    facePicker.a(faceItems);
                    if (houseInfo.getFace() != null) {
                        // Stored as text, so the preset position is the label's index in
                        // faceItems. indexOf gives -1 when the stored text is not in the list.
                        facePicker.a(faceItems.indexOf(houseInfo.getFace()));
                    }
                    facePicker.b(true);
                    facePicker.a(false);
                    facePicker.d();
                }
            }
        });

        leaseView.setOnClickListener(new View.OnClickListener() {

            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                UIUtils.hideKeyboard(getCurrentFocus());
                boolean clickConditionsMet = attachBaseLayout(leaseView);
                if (!clickConditionsMet) {
                    leasePicker.a(leaseItems);
                    if (houseInfo.getLeaseStatus() != null) {
                        leasePicker.a(leaseItems.indexOf(houseInfo.getLeaseStatus()));
                    }
                    leasePicker.b(true);
                    leasePicker.a(false);
                    leasePicker.d();
                    // Lease and parking sit near the bottom of the form, so the scroll view is
                    // moved to its end after the picker opens.
                    scrollDown();
                }
            }
        });

        parkingView.setOnClickListener(new View.OnClickListener() {

            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                UIUtils.hideKeyboard(getCurrentFocus());
                boolean clickConditionsMet = attachBaseLayout(parkingView);
                if (!clickConditionsMet) {
                    parkingPicker.a(parkingItems);
                    if (houseInfo.getParking() != null) {
                        parkingPicker.a(houseInfo.getParking().intValue());
                    }
                    parkingPicker.b(true);
                    parkingPicker.a(false);
                    parkingPicker.d();
                    scrollDown();
                }
            }
        });

        decorationView = (TextView) findViewById(R.id.tv_decorate);
        decorationView.setOnClickListener(new View.OnClickListener() {

            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                UIUtils.hideKeyboard(getCurrentFocus());
                boolean clickConditionsMet = attachBaseLayout(decorationView);
                if (!clickConditionsMet) {
                    decorationPicker.a(decorationItems);
                    if (houseInfo.getDecoration() != null) {
                        decorationPicker.a(decorationItems.indexOf(houseInfo.getDecoration()));
                    }
                    decorationPicker.b(true);
                    decorationPicker.a(false);
                    decorationPicker.d();
                }
            }
        });

        soleView.setOnClickListener(new View.OnClickListener() {

            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                UIUtils.hideKeyboard(getCurrentFocus());
                boolean clickConditionsMet = attachBaseLayout(soleView);
                if (!clickConditionsMet) {
                    solePicker.a(soleItems);
                    if (houseInfo.getSole() != null) {
                        // XOR with 1 reverses the mapping used when storing: stored 1 presets
                        // index 0, and stored 0 presets index 1.
                        solePicker.a(houseInfo.getSole().intValue() ^ 1);
                    }
                    solePicker.b(true);
                    solePicker.a(false);
                    solePicker.d();
                }
            }
        });

        areaRow.setOnClickListener(new View.OnClickListener() {

            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Tapping a whole row records it as the last tap, so a following picker tap is not
                // taken as a repeat. The row then hands focus and the keyboard to its field, with
                // the cursor at the end.
                attachTitleBar(areaRow);
                focusEditText(areaInput);
                showKeyboard(areaInput);
                moveCursorToEnd(areaInput);
            }
        });

        buyMoneyRow.setOnClickListener(new View.OnClickListener() {

            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                attachTitleBar(buyMoneyRow);
                focusEditText(buyMoneyInput);
                showKeyboard(buyMoneyInput);
                moveCursorToEnd(buyMoneyInput);
            }
        });

        goodsMoneyRow.setOnClickListener(new View.OnClickListener() {

            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                attachTitleBar(goodsMoneyRow);
                focusEditText(goodsMoneyInput);
                showKeyboard(goodsMoneyInput);
                moveCursorToEnd(goodsMoneyInput);
            }
        });

        areaInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
            }

            @Override
            public void afterTextChanged(Editable etv) {
                // All three numeric fields share validateInput. Each passes its own unit label,
                // which is shown only while the field has text.
                validateInput(areaInput, etv, areaUnitView);
            }

        });
        // Setting null fires the watcher once with empty text. That sets the hint and hides the
        // unit label; markModified does nothing because dataLoaded is still false.
        areaInput.setText(null);

        buyMoneyInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
            }

            @Override
            public void afterTextChanged(Editable etv) {
                validateInput(buyMoneyInput, etv, buyMoneyUnitView);
            }
        });
        buyMoneyInput.setText(null);

        goodsMoneyInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
            }

            @Override
            public void afterTextChanged(Editable etv) {
                validateInput(goodsMoneyInput, etv, goodsMoneyUnitView);
            }
        });
        goodsMoneyInput.setText(null);

        floorView.setOnClickListener(new View.OnClickListener() {

            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                attachTitleBar(floorView);
                hideKeyboardAndClearFocus();
                // Floor, type, construction year and address cannot be edited here. Tapping them
                // only clears focus and shows the notice dialog.
                showCannotModifyDialog();
            }
        });

        typeView.setOnClickListener(new View.OnClickListener() {

            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                attachTitleBar(typeView);
                hideKeyboardAndClearFocus();
                showCannotModifyDialog();
            }
        });

        constructionYearView.setOnClickListener(new View.OnClickListener() {

            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                attachTitleBar(constructionYearView);
                hideKeyboardAndClearFocus();
                showCannotModifyDialog();
            }
        });

        addressView.setOnClickListener(new View.OnClickListener() {

            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                attachTitleBar(addressView);
                hideKeyboardAndClearFocus();
                showCannotModifyDialog();
            }
        });
    }

    /**
     * Two taps count as repeats only through isDebounced. For taps outside the window, the same
     * view twice in a row swallows the second tap and clears the record, so a third tap opens
     * again. A different view opens and becomes the recorded view. Example: taps on roomView at 0
     * ms, 2000 ms and 4000 ms open, are ignored, then open.
     */
    private boolean attachBaseLayout(View titleBarView) {
        boolean clickConditionsMet = true;
        if (!isDebounced()) {
            if (lastClickViewHash == titleBarView.hashCode()) {
                lastClickViewHash = 0;
            } else {
                lastClickViewHash = titleBarView.hashCode();
                clickConditionsMet = false;
            }
        }
        return clickConditionsMet;
    }

    /**
     * Only records the view. Unlike attachBaseLayout, it never blocks the tap and never consults
     * the debounce clock.
     */
    private void attachTitleBar(View titleBarView) {
        lastClickViewHash = titleBarView.hashCode();
    }

    private boolean isTooLong(String areastr) {
        // Applies to text with no dot: more than six digits is too long, so "123456" passes and
        // "1234567" fails.
        return areastr.length() > 6;
    }

    private boolean stripLeadingZero(String areastr, EditText etv) {
        // Deletes a leading zero typed in front of other digits: with cursor 2, "05" becomes "5".
        // The deletion happens right here, and the method reports false in every case.
        if (!areastr.equals("0") && areastr.startsWith("0")) {
            deleteCharBeforeCursorSafely(etv);
        }
        return false;
    }

    private boolean isIntegerPartTooLong(String areastr) {
        // Requires a dot in the text, since indexOf returning -1 would make substring throw.
        // validateInput calls it only after checking for ".". "1234567.5" has an integer part of 7
        // and fails.
        long lenInteger = areastr.substring(0, areastr.indexOf(".")).length();
        return lenInteger > 6;
    }

    private boolean isDecimalPartTooLong(String areastr) {
        // The length counts the dot itself, so a limit of 3 allows two decimals. ".34" passes;
        // ".345" in "12.345" fails.
        int lenDot = areastr.substring(areastr.indexOf(".")).length();
        return lenDot > 3;
    }

    /**
     * Deletes the character before the cursor. With the cursor at 0 or unset, the last character
     * is deleted instead.
     */
    private void deleteCharBeforeCursor(EditText etv) {
        // Expects non-empty text. validateInput reaches it only after finding text, so an empty
        // field never gets here.
        int pos = etv.getSelectionStart();
        if (pos <= 0) {
            pos = etv.getText().length();
        }
        etv.getText().delete(pos - 1, pos);
    }

    /**
     * Removes the character two places before the cursor, which is the leading zero when a digit
     * was just typed after it. With the cursor at 1, it removes the first character. A delete
     * range that is out of bounds is caught and only printed, so the text is left unchanged.
     */
    private void deleteCharBeforeCursorSafely(EditText etv) {
        int pos = etv.getSelectionStart();
        Editable earea = etv.getText();
        if (pos == 1) {
            earea.delete(pos - 1, pos);
        } else {
            try {
                earea.delete(pos - 2, pos - 1);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    private void initData() {
        hideLoading();

        // The record comes only from the intent extra. The screen issues no load request of its
        // own.
        houseInfo = (OwnerHouseInfoData) getIntent().getSerializableExtra("PROPRIETOR_DATA");
        fillViewsFromHouseInfo();
        // Set only after the views are filled, so the watcher callbacks fired during filling
        // cannot mark the form modified.
        dataLoaded = true;
    }

    private void fillViewsFromHouseInfo() {
        showContent();
        // onCreate runs on the UI thread, so runOnUiThread runs this block at once, before
        // initData sets dataLoaded.
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                // The room label is written only when room, hall and bath are all present.
                // Otherwise the view keeps its layout text and colour.
                if (houseInfo.getRoom() != null && houseInfo.getHall() != null
                        && houseInfo.getGuard() != null) {
                    roomView.setText(houseInfo.getRoom() + "室" + houseInfo.getHall() + "厅"
                            + houseInfo.getGuard() + "卫");
                    roomView.setTextColor(getResources().getColor(android.R.color.black));
                }
                if (houseInfo.getAcreage() != null) {
                    // A Double is turned into text as e.g. "120.0", and trimTrailingZeros turns
                    // that into "120" for the field. That setText fires the area watcher.
                    areaInput.setText(trimTrailingZeros("" + houseInfo.getAcreage()));
                }
                if (houseInfo.getFiveYears() != null) {
                    // The stored index selects the label in fiveYearsItems, the same list the
                    // picker uses.
                    buyYearsView.setText(fiveYearsItems.get(houseInfo.getFiveYears().intValue()));
                    buyYearsView.setTextColor(getResources().getColor(android.R.color.black));
                }
                if (houseInfo.getSole() != null) {
                    if (houseInfo.getSole().intValue() == 0) {
                        soleView.setText("否");
                    } else {
                        soleView.setText("是");
                    }
                    soleView.setTextColor(getResources().getColor(android.R.color.black));
                }
                if (!TextUtils.isEmpty(houseInfo.getDecoration())) {
                    decorationView.setText(houseInfo.getDecoration());
                    decorationView.setTextColor(getResources().getColor(android.R.color.black));
                }
                if (!TextUtils.isEmpty(houseInfo.getFace())) {
                    faceView.setText(houseInfo.getFace());
                    faceView.setTextColor(getResources().getColor(android.R.color.black));
                }
                String floorAndTotalFloor;
                // A null type is switched on as "", so it takes the default floor format.
                switch (houseInfo.getType() == null ? "" : houseInfo.getType()) {
                    case "别墅":
                        // Villas show only the total floor count: total 3 gives "地上3层", and a
                        // total of null or 0 gives "--".
                        floorAndTotalFloor = (houseInfo.getTotalFloor() == null || houseInfo
                                .getTotalFloor().intValue() == 0) ? "--" : ("地上" + houseInfo
                                .getTotalFloor() + "层");
                        break;
                    default:
                        // Other types need a non-zero total and a floor that is present and not
                        // "0". Floor "5" with total 18 gives "第5层，共18层"; otherwise the text is
                        // "--".
                        floorAndTotalFloor = (houseInfo.getTotalFloor() == null || houseInfo
                                .getTotalFloor().intValue() == 0)
                                || houseInfo.getFloor() == null
                                || TextUtils.equals(houseInfo.getFloor(), "0") ? "--" : ("第"
                                + houseInfo.getFloor() + "层，共"
                                + houseInfo.getTotalFloor()
                                + "层");
                        break;
                }
                floorView.setText(floorAndTotalFloor);
                if (houseInfo.getBuyPrice() != null) {
                    buyMoneyInput.setText(trimTrailingZeros("" + houseInfo.getBuyPrice()));
                } else {
                    // A missing price clears the field, which fires the watcher and shows the
                    // "请输入" hint.
                    buyMoneyInput.setText(null);
                }
                if (houseInfo.getLoanTotalPrice() != null) {
                    goodsMoneyInput
                            .setText(trimTrailingZeros("" + houseInfo.getLoanTotalPrice()));
                } else {
                    goodsMoneyInput.setText(null);
                }
                if (!TextUtils.isEmpty(houseInfo.getLeaseStatus())) {
                    leaseView.setText(houseInfo.getLeaseStatus());
                    leaseView.setTextColor(getResources().getColor(android.R.color.black));
                }
                if (!TextUtils.isEmpty(houseInfo.getType())) {
                    typeView.setText(houseInfo.getType());
                } else {
                    typeView.setText("--");
                }
                if (!TextUtils.isEmpty(houseInfo.getConstructionYearStr())) {
                    constructionYearView.setText(houseInfo.getConstructionYearStr() + "年");
                } else {
                    constructionYearView.setText("--");
                }
                if (!TextUtils.isEmpty(houseInfo.getPropertyAddress())) {
                    addressView.setText(houseInfo.getPropertyAddress());
                } else {
                    addressView.setText("--");
                }
                if (houseInfo.getParking() != null) {
                    if (houseInfo.getParking().intValue() == 0) {
                        parkingView.setText("无");
                    } else {
                        parkingView.setText("有");
                    }
                    parkingView.setTextColor(getResources().getColor(android.R.color.black));
                }
                // The watchers fired above run before dataLoaded is set. This reset still makes
                // sure the screen opens unmodified with save disabled.
                modified = false;

                defaultTitleBarStyle.setRightTextViewEnable(false);
                defaultTitleBarStyle
                        .setRightTextViewTextColor(ContextCompat.getColor(EditHouseBasicInfoActivity.this, R.color.grey_cacaca));
            }
        });
    }

    /**
     * 去除001.00等结尾多于的小数点
     *
     * @return trimmed result
     */
    public static String trimTrailingZeros(String srcStr) {
        // Only a decimal part of exactly ".00", ".0" or "." is removed. "120.0" becomes "120",
        // "001.00" becomes "001", and "1.50" stays "1.50". Text with no dot is returned unchanged.
        String decimalPart;
        if (srcStr.contains(".")) {
            decimalPart = srcStr.substring(srcStr.indexOf("."));
            if (".00".equals(decimalPart) || ".0".equals(decimalPart) || ".".equals(decimalPart)) {
                srcStr = srcStr.substring(0, srcStr.indexOf("."));
            }
        }
        return srcStr;
    }

    /**
     * The parameter shadows the field of the same name and means "report success". Callers pass
     * submitted, true from the success panel, or false from the discard dialog.
     */
    private void finishWithResult(boolean modified) {
        if (modified) {
            ArrayList<String> events = new ArrayList<String>(2);
            // The refresh event names the two screens by simple class name and is posted on the
            // default EventBus, only for a successful exit.
            events.add(ProprietorHouseStateActivity.class.getSimpleName());
            events.add(OwnerHouseListActivityV2.class.getSimpleName());
            EventBus.getDefault().post(new RefreshActivityEvent(events));
            setResult(Activity.RESULT_OK);
        } else {
            // A discarded or never-saved edit gives RESULT_CANCELED and posts no event.
            setResult(Activity.RESULT_CANCELED);
        }
        finish();
    }

    private void showCannotModifyDialog() {
        // A single dismiss button. Its handler only calls VdsAgent.onClick.
        new AlertDialog(activity).builder().setTitle("暂不能修改").setMsg("如有问题请联系客服\n4000-000-000").setNegativeButton("我知道了", new View.OnClickListener() {

            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
            }
        }).show();
    }

    private void scrollDown() {
        scrollView.fullScroll(ScrollView.FOCUS_DOWN);
    }

    private void markModified() {
        // Any change before data is loaded is ignored. After that, each picker choice and each
        // validated keystroke turns save on and colours it green.
        if (dataLoaded) {
            modified = true;
            defaultTitleBarStyle.setRightTextViewEnable(true);
            defaultTitleBarStyle.setRightTextViewTextColor(ContextCompat.getColor(this, R.color.lj_green));
        }
    }

    private void submit() {
        hideKeyboardAndClearFocus();
        String areaStr = areaInput.getText().toString().trim();
        // Area is required and must be at least 1; "" and "." are treated as empty. On failure, an
        // error dialog is shown and nothing in houseInfo changes.
        if (TextUtils.isEmpty(areaStr) || areaStr.equals(".")
                || Double.parseDouble(areaStr) < 1) {
            showErrorDialog("产证面积不得小于1平米");
            return;
        }

        // 面积
        houseInfo.setAcreage(Double.parseDouble(areaStr));

        // 买房价
        String buyMoneyStr = buyMoneyInput.getText().toString().trim();
        // Buy price and loan total are optional. Empty text or a lone "." stores null instead of
        // 0.
        if (TextUtils.isEmpty(buyMoneyStr) || buyMoneyStr.equals(".")) {
            houseInfo.setBuyPrice(null);
        } else {
            houseInfo.setBuyPrice(Double.parseDouble(buyMoneyStr));
        }

        // 商贷总额
        String goodsMoneyStr = goodsMoneyInput.getText().toString().trim();
        if (TextUtils.isEmpty(goodsMoneyStr) || goodsMoneyStr.equals(".")) {
            houseInfo.setLoanTotalPrice(null);
        } else {
            houseInfo.setLoanTotalPrice(Double.parseDouble(goodsMoneyStr));
        }

        // cityCode
        houseInfo.setCityCode(CitySwitchTool.getCityCode());

        // WriteMapNullValue keeps null-valued fields in the JSON as null instead of leaving them
        // out, so cleared prices are sent explicitly.
        String houseInfoStr = JSON.toJSONString(houseInfo, SerializerFeature.WriteMapNullValue);
        Log.e(tag2, houseInfoStr);

        // Save is disabled while the request is pending. Only showSubmitFailed turns it back on;
        // success hides it.
        defaultTitleBarStyle.setRightTextViewEnable(false);
        defaultTitleBarStyle.setRightTextViewTextColor(ContextCompat.getColor(this, R.color.grey_cacaca));
        requestSave(houseInfoStr);
    }

    private void requestSave(String houseInfoStr) {
        // setLoading2(true) is called before the request is sent.
        setLoading2(true);
        LJApi.getInstance().saveSellHouse(houseInfoStr, new IHttpResult<SaveSellHouseResponseBean>() {


            @Override
            public void onSuccess(SaveSellHouseResponseBean responseBean) {
                // The success panel is shown first. Then the edited record itself is posted, so
                // listeners get the values that were just saved.
                showSubmitSuccess(responseBean);
                EventManager.getInstance().post(
                        new ProprietorRefreshSellInfoEvent(houseInfo));
            }

            @Override
            public void onFailed(HttpCode httpCode) {
                // On failure the form stays as it is, with the edits still in houseInfo, so the
                // user can save again.
                showSubmitFailed();
            }
        });
    }

    private void showSubmitSuccess(SaveSellHouseResponseBean responseBean) {
        // From here on, back and the left button finish with RESULT_OK without asking.
        submitted = true;
        showContent();
        submitSuccessView.setVisibility(View.VISIBLE);
        scrollView.setVisibility(View.GONE);
        // Each server message replaces the panel text only when it is non-empty; otherwise the
        // layout text stays.
        if (responseBean != null && !TextUtils.isEmpty(responseBean.getMessage())) {
            message1View.setText(responseBean.getMessage());
        }
        if (responseBean != null && !TextUtils.isEmpty(responseBean.getMessage2())) {
            message2View.setText(responseBean.getMessage2());
        }


        // Save is hidden rather than disabled, since the form is gone once the panel replaces the
        // scroll view.
        defaultTitleBarStyle.setRightTextViewVisible(View.GONE);
        submitBackView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The panel's back button always reports success to the caller.
                finishWithResult(true);
            }
        });
    }

    private void showSubmitSuccess(RespResult respResult) {
        submitted = true;
        showContent();
        submitSuccessView.setVisibility(View.VISIBLE);
        scrollView.setVisibility(View.GONE);
        if (respResult != null && !TextUtils.isEmpty(respResult.getMessage())) {
            message1View.setText(respResult.getMessage());
        }
        if (respResult != null && !TextUtils.isEmpty(respResult.getMessage2())) {
            message2View.setText(respResult.getMessage2());
        }


        defaultTitleBarStyle.setRightTextViewVisible(View.GONE);
        submitBackView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                finishWithResult(true);
            }
        });
    }

    private void showSubmitFailed() {
        showContent();
        // Save is turned back on in green so the same data can be sent again, and a toast tells
        // the user to retry.
        defaultTitleBarStyle.setRightTextViewEnable(true);
        defaultTitleBarStyle.setRightTextViewTextColor(ContextCompat.getColor(this, R.color.lj_green));
        LToast.show("信息修改提交失败，请重试");
    }

    /**
     * Runs after every edit of the area, buy-price and loan fields. Deleting from the Editable
     * here fires this watcher again on the shorter text, so each rule is checked again until the
     * text passes. A value over 1,000,000 puts back the last accepted text; each input keeps its
     * own last accepted text.
     */
    private void validateInput(EditText etv, Editable etvEditable, TextView essUnitTextView) {
        // if input>1000000 then exclude input
        if (!TextUtils.isEmpty(etvEditable.toString()) && !etvEditable.toString().equals(".")) {
            // A value over 1,000,000 is rejected before the format rules. A single trailing dot is
            // cut for parsing only, so "12." is read as 12.
            String areastr = etvEditable.toString();
            if (areastr.endsWith(".")) {
                areastr = areastr.substring(0, areastr.length() - 1);
            }
            try {
                Double d = Double.valueOf(areastr);
                // Example: typing a seventh digit into "123456" gives 1234567. That is over the
                // limit, so the field reverts to "123456".
                if (d > 1000000) {
                    // setTextKeepState fires this watcher again with the restored text. If no text
                    // was ever accepted for this field, the map gives null and the field becomes
                    // empty.
                    etv.setTextKeepState(lastTexts.get(etv));
                    essUnitTextView.setVisibility(View.VISIBLE);
                    return;
                }
            } catch (NumberFormatException e) {
                // Text that is not a number skips the limit check and goes on to the length and
                // zero rules below.
                e.printStackTrace();
            }
        }
        String areastr;
        // The rules below work on the trimmed text. Any deletion edits the Editable directly and
        // so starts a nested validation of the shorter text.
        areastr = etvEditable.toString().trim();
        Log.e(tag2, "v= " + areastr);
        // show/hide unit
        if (TextUtils.isEmpty(areastr)) {
            etv.setHint("请输入");
            essUnitTextView.setVisibility(View.GONE);
        } else {
            etv.setHint(null);
            essUnitTextView.setVisibility(View.VISIBLE);
            // This matches "0." anywhere, so "10.5" also takes this branch. Here only the decimal
            // part is limited and the integer part is not checked.
            if (areastr.contains("0.")) {
                // A bare "0." is left alone, so the user can go on to type decimals.
                if (areastr.equals("0.")) {
                } else if (isDecimalPartTooLong(areastr)) {
                    deleteCharBeforeCursor(etv);
                }
            } else if (areastr.contains(".")) {
                // The checks stop at the first that is true. stripLeadingZero runs, and may
                // delete, only when both length checks pass; for example, "05.5" becomes "5.5".
                if (isIntegerPartTooLong(areastr) || isDecimalPartTooLong(areastr) || stripLeadingZero(areastr, etv)) {
                    deleteCharBeforeCursor(etv);
                }
            } else { // last char is digi
                // Digits only: the seventh digit is removed, but a value over 1,000,000 was
                // already turned back above. Otherwise a leading zero is stripped, so "07" becomes
                // "7".
                if (isTooLong(areastr)) {
                    deleteCharBeforeCursor(etv);
                } else if (stripLeadingZero(areastr, etv)) {
                    deleteCharBeforeCursor(etv);
                }
            }

            // Records this text as the field's fallback for the over-limit rule above.
            lastTexts.put(etv, areastr);
        }
        // Reached on every path except the over-limit return, including when the field becomes
        // empty.
        markModified();
    }

    private void moveCursorToEnd(EditText editText) { // move cursor to the end
        String areastr = editText.getText().toString().trim();
        if (!TextUtils.isEmpty(areastr)) {
            // With text present, the cursor goes to the end, so typing adds to the value. An empty
            // field keeps the cursor where it is.
            editText.setSelection(editText.getText().length());
        }
    }

    private void focusEditText(EditText editText) {
        // Focus is turned back on here because releaseFocus turned it off for the field.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        editText.setSelection(editText.getText().length());
    }

    private void showKeyboard(EditText editText) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // The soft keyboard is shown for this field with no flags.
        imm.showSoftInput(editText, 0);
    }

    private void hideKeyboardAndClearFocus() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Any view's window token would do. roomView is used only as a view that is attached to
        // this window.
        imm.hideSoftInputFromWindow(roomView.getWindowToken(), 0);
        releaseFocus(areaInput);
        releaseFocus(buyMoneyInput);
        releaseFocus(goodsMoneyInput);
    }

    private void releaseFocus(EditText editText) {

        // Only the focused field is changed. Turning focusable off drops its focus. Turning
        // focusable in touch mode on again makes it focusable again, so a later tap can still edit
        // it.
        if (editText.hasFocus()) {
            editText.setFocusable(false);
            editText.setFocusableInTouchMode(true);
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Unsaved edits stop the back key here and show the confirmation; returning true
                // keeps onBackPressed from running.
                if (modified && !submitted) {
                    confirmDiscardChanges();
                    return true;
                }

                break;
            default:
                break;
        }
        // With no unsaved edits, the key goes to the base class, which leads to onBackPressed.
        return super.onKeyDown(keyCode, event);
    }

    private void confirmDiscardChanges() {
        new AlertDialog(activity).builder().setTitle("信息未保存").setMsg("您的修改未保存，确认离开吗？")
                .setPositiveButton("确认", new View.OnClickListener() {

                    @Override
                    @Instrumented
                    public void onClick(View arg0) {
                        VdsAgent.onClick(this, arg0);
                        // Confirming leaves with RESULT_CANCELED; the edits already written into
                        // houseInfo are not sent anywhere.
                        finishWithResult(false);
                    }
                }).setNegativeButton("取消", new View.OnClickListener() {

            @Override
            @Instrumented
            public void onClick(View arg0) {
                VdsAgent.onClick(this, arg0);
            }
        }).show();
    }

    private void showErrorDialog(String msg) {
        // One confirm button whose handler only calls VdsAgent.onClick. It is used for the area
        // check in submit.
        new AlertDialog(activity).builder().setMsg(msg).setPositiveButton("确认", new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
            }
        }).show();
    }

    /**
     * 600ms 内的连续点击不会生效
     */
    public static boolean isDebounced() {
        long currentTime = System.currentTimeMillis();
        // The gap is measured from the last accepted tap, since an ignored tap does not move
        // lastClickTime. Taps at 1000, 1300 and 1700 ms are accepted, ignored (300 ms), then
        // accepted (700 ms). A zero or negative gap counts as a new tap.
        if (0 < (currentTime - lastClickTime) && (currentTime - lastClickTime) < 600) {
            return true;
        }
        // Only accepted taps update the shared timestamp.
        lastClickTime = currentTime;
        return false;
    }

}
