/*
 * Drives the screen where an owner fills in and submits a house listing. The subdistrict comes
 * from a search screen, and the building comes from a bottom popup list or a building-creation
 * screen. Both arrive through onActivityResult and are handed to the presenter. The presenter
 * answers through the View callbacks: showBuildingList, showPriceInfo, showEstimatedPrice,
 * resetForm and restoreFields. Fields are unlocked in order: room number needs subdistrict and
 * building, and price also needs room number. The submit button depends on a text watcher plus a
 * gender choice. On submit, the entered values are read back and passed to presenter.submitHouse,
 * which ends in openHouseState.
 */
package com.module.proprietor.publish;

import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dev.framework.util.LToast;
import com.framework.component.module.base.BaseActivity;
import com.framework.component.module.base.DefaultTitleBarStyle;
import com.framework.component.module.house.ownercenter.state.AuditFailReasonActivity;
import com.framework.component.module.house.ownercenter.state.OwnerHouseStateActivity;
import com.framework.component.ui.dialog.CommonDialog;
import com.framework.component.util.CitySwitchTool;
import com.framework.component.util.DialogUtils;
import com.framework.component.util.KeyboardUtils;
import com.framework.component.util.LoginManager;
import com.cydetec.sh.android.R;
import com.cydetec.sh.android.application.AppApplication;
import com.cydetec.sh.android.callback.TextWatcherWrapper;
import com.cydetec.sh.android.ownerscenter.activity.SearchSubdistrictActivity;
import com.cydetec.sh.android.ownerscenter.activity.SellHouseAgreementActivity;
import com.cydetec.sh.android.ownerscenter.adapter.PopBuildingNumberAdapter;
import com.cydetec.sh.android.ownerscenter.bean.BuildingInfo;
import com.cydetec.sh.android.utils.UIUtils;
import com.module.event.LoginEvent;

import java.util.List;

/**
 * 提交房源
 */
public class PublishHouseActivity extends BaseActivity implements View.OnClickListener, View.OnTouchListener, PublishHouseContract.View {

    /**
     * List inside the building popup; it is only assigned in initBuildingNumberPopup, which is why
     * scrollToTop checks it for null.
     */
    ListView buildingNumberList;

    private PublishHouseContract.Presenter presenter;

    /**
     * Values returned by the subdistrict search and building creation screens. onActivityResult
     * takes the subdistrict ones from the search only, and resetForm or restoreFields write them
     * back into the fields.
     */
    private String subdistrictName, subdistrictAddress, subdistrictId, buildingNo, roomNo, buildingId, priceRangeTip;
    /**
     * Read from every RESULT_OK result; when true, submit sends an empty id instead of the stored
     * subdistrictId or buildingId. Picking a building from the popup clears buildingManuallyAdded.
     */
    private boolean addressManuallyAdded, buildingManuallyAdded;
    /**
     * type comes from the launching intent (default TYPE_DISTRICT) and is forwarded to the
     * presenter and the search screen. estimatedPrice above zero makes touching the price field
     * reveal the estimated-price group; every reset sets it back to zero.
     */
    private int type, estimatedPrice;
    private PopBuildingNumberAdapter buildingNumberAdapter;
    private PopupWindow buildingNumberPopup;
    private View rootView;
    RelativeLayout groupDistrictName, groupDistrictAddress;
    EditText districtAddressEdit, districtSelectEdit;
    RelativeLayout groupBuildingNo;
    EditText buildingNoEdit;
    TextView estimatedPricePrompt, priceUnitText, priceText, agreementText, submitText;
    RelativeLayout groupRoomNo, groupPrice, groupName, groupPhoneNo, groupEstimatedPrice;
    EditText priceEdit, roomNoEdit, phoneNoEdit, nameEdit;
    ImageView maleImage, femaleImage, agreementImage;
    boolean maleSelected, femaleSelected;
    /**
     * formValid records whether room, price and name are filled, so a later gender click can
     * enable submit. shouldScrollToTop is set after a screen result and cleared once a building
     * load is requested by touch.
     */
    private boolean formValid, shouldScrollToTop;
    /**
     * onActivityResult only tells the building-creation code (1) apart from any other code;
     * anything else is treated as a subdistrict result.
     */
    private int subdistrictRequestCode = 0, createBuildingRequestCode = 1;
    /**
     * Starts true, matching agreementImage being preselected in initViews.
     */
    boolean agreedToTerms = true;
    /**
     * Total distance rootView has been scrolled up to keep the name field above the soft keyboard;
     * zero means unscrolled.
     */
    private int scrollOffset = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_publish_house);
        // initViews must run first, because bindListeners and initBuildingNumberPopup dereference
        // the view fields it assigns.
        initViews();
        bindListeners();
        initBuildingNumberPopup();

        // KEY_TYPE_ALT and KEY_TYPE hold the same extra key string.
        type = getIntent().getIntExtra(PublishHouseContract.KEY_TYPE_ALT, PublishHouseContract.TYPE_DISTRICT);
        presenter = new PublishHousePresenter(this, type);
        presenter.start();

        // Runs after initViews because it may write to phoneNoEdit immediately.
        checkLoginState();
    }

    /**
     * With no login info, it starts login with code 30004 and fills the phone later in
     * onEventMainThread; otherwise it fills the phone from the stored mobile now.
     */
    private void checkLoginState() {
        if (null == AppApplication.loginInfo) {//未登录，跳转到登录页面
            LoginManager.getInstance().login(this, 30004);
        } else {//已经登录了，直接设置手机号
            phoneNoEdit.setText(AppApplication.loginInfo.mobile);
        }
    }

    /**
     * Reacts only to events carrying 30004, the code checkLoginState passed, so login events from
     * other flows leave the phone field alone.
     */
    public void onEventMainThread(LoginEvent event) {
        if (30004 == event.getCode()) {
            phoneNoEdit.setText(AppApplication.loginInfo.mobile);
        }
    }

    /**
     * The popup is built once and reused: 480dp tall, full width and focusable. Cancel only closes
     * it, the input link goes to building creation, and a row click fills the building. Every
     * dismissal path ends in onDismiss, which undoes the dimming.
     */
    private void initBuildingNumberPopup() {
        View view = LayoutInflater.from(this).inflate(R.layout.pop_building_number, null);
        buildingNumberList = view.findViewById(R.id.lv_building_number);
        buildingNumberList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        buildingNumberAdapter = new PopBuildingNumberAdapter(this);
        buildingNumberList.setAdapter(buildingNumberAdapter);
        buildingNumberPopup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, UIUtils.dp2px(480), true);

        view.findViewById(R.id.text_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buildingNumberPopup.dismiss();
            }
        });
        view.findViewById(R.id.text_input_building_no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openCreateBuilding();
                buildingNumberPopup.dismiss();
            }
        });

        buildingNumberList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                buildingNumberPopup.dismiss();
                // Takes the id of the picked row for submit and clears the manual flag, so submit
                // sends this id rather than an empty one.
                buildingId = buildingNumberAdapter.getBuilding(position).id;
                buildingManuallyAdded = false;
                buildingNoEdit.setText(buildingNumberAdapter.getBuilding(position).name);
                // After 400 ms the room field is focused and clicked. performClick goes through
                // onClick's edit_room_no case, which now sees building text filled and makes the
                // field focusable.
                roomNoEdit.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        roomNoEdit.requestFocus();
                        roomNoEdit.performClick();
                    }
                }, 400);
            }
        });

        buildingNumberPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Restores full window opacity after showBuildingList dimmed it to 0.5.
                setWindowAlpha(1.0f);
            }
        });
    }

    private void bindListeners() {
        // The room field uses a click listener, while price, building and subdistrict use touch
        // listeners. onTouch consumes every event, so those three fields never take focus by plain
        // touch.
        roomNoEdit.setOnClickListener(this);
        priceEdit.setOnTouchListener(this);
        buildingNoEdit.setOnTouchListener(this);
        districtSelectEdit.setOnTouchListener(this);//触发选择小区的动作。

        submitText.setOnClickListener(this);
        maleImage.setOnClickListener(this);
        femaleImage.setOnClickListener(this);
        agreementImage.setOnClickListener(this);
        agreementText.setOnClickListener(this);

        TextWatcherWrapper watcher = new TextWatcherWrapper() {
            @Override
            public void afterTextChanged(Editable s) {
                // Room and name are trimmed, so whitespace-only counts as empty; price is not
                // trimmed. Example: room "12", price "300", name "Li" with no gender makes
                // formValid true but leaves submit untouched until a gender image is clicked.
                if (roomNoEdit.getText().toString().trim().length() != 0 && priceEdit.getText().length() != 0 && nameEdit.getText().toString().trim().length() != 0) {
                    //如果必须输入的内容已经输入了，并且已经确定了性别。就可以提交房源了
                    formValid = true;
                    if (maleSelected || femaleSelected) {
                        submitText.setEnabled(true);
                    }
                } else {
                    submitText.setEnabled(false);
                    formValid = false;
                }
            }
        };

        roomNoEdit.addTextChangedListener(watcher);
        priceEdit.addTextChangedListener(watcher);
        nameEdit.addTextChangedListener(watcher);

        // Keyboard height is the root view height minus the visible frame bottom, and anything
        // above 150 px is treated as the keyboard being shown. Example: height 1920 and r.bottom
        // 1100 give 820, so the keyboard is up. If the name field's top is 1050 and its height
        // 100, then distance is 1150 − 1100 = 50. scrollOffset becomes 50 and the root scrolls by
        // 50. The next layout reads the scrolled position, so distance is no longer positive and
        // scrolling stops.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                rootView.getWindowVisibleDisplayFrame(r);
                int screenHeight = rootView.getRootView().getHeight();
                int keypadHeight = screenHeight - r.bottom;

                if (nameEdit.isFocused()) {//如果在输入姓名
                    if (keypadHeight > 150) {//显示了软键盘
                        int[] loc = new int[2];
                        nameEdit.getLocationInWindow(loc);
                        int distance = loc[1] + nameEdit.getHeight() - r.bottom;
                        if (distance > 0) {//被遮挡了，滚动遮挡的距离
                            scrollOffset += distance;
                            rootView.scrollTo(0, scrollOffset);
                        }
                    } else {//隐藏了软键盘，强制滚动到初始位置
                        // Hiding the keyboard or leaving the name field always snaps back to the
                        // unscrolled position and zeroes the running offset.
                        scrollOffset = 0;
                        rootView.scrollTo(0, 0);
                    }
                } else {//不在输入姓名了，滚动到初始位置
                    scrollOffset = 0;
                    rootView.scrollTo(0, 0);
                }
            }
        });
    }

    /**
     * 查找各控件
     */
    private void initViews() {
        groupDistrictName = (RelativeLayout) findViewById(R.id.group_district_name);
        groupDistrictAddress = (RelativeLayout) findViewById(R.id.group_district_address);
        groupBuildingNo = (RelativeLayout) findViewById(R.id.group_building_no);
        groupRoomNo = (RelativeLayout) findViewById(R.id.group_room_no);
        groupPrice = (RelativeLayout) findViewById(R.id.group_price);
        groupName = (RelativeLayout) findViewById(R.id.group_name);
        groupPhoneNo = (RelativeLayout) findViewById(R.id.group_phone_no);
        groupEstimatedPrice = (RelativeLayout) findViewById(R.id.group_estimated_price);

        districtSelectEdit = (EditText) findViewById(R.id.text_select_district);
        buildingNoEdit = (EditText) findViewById(R.id.edit_building_no);
        estimatedPricePrompt = (TextView) findViewById(R.id.estimated_price_prompted);
        priceUnitText = (TextView) findViewById(R.id.text_price_unit);
        districtAddressEdit = (EditText) findViewById(R.id.text_district_address);
        agreementText = (TextView) findViewById(R.id.text_agreement);
        submitText = (TextView) findViewById(R.id.text_submit);
        priceText = (TextView) findViewById(R.id.text_price);
        priceEdit = (EditText) findViewById(R.id.edit_price);
        roomNoEdit = (EditText) findViewById(R.id.edit_room_no);
        phoneNoEdit = (EditText) findViewById(R.id.edit_phone_no);
        nameEdit = (EditText) findViewById(R.id.edit_name);

        maleImage = (ImageView) findViewById(R.id.image_gender_male);
        femaleImage = (ImageView) findViewById(R.id.image_gender_female);
        agreementImage = (ImageView) findViewById(R.id.image_agreement);
        // Preselected so the image agrees with agreedToTerms starting true.
        agreementImage.setSelected(true);

        rootView = findViewById(R.id.group_root);
        // Html.fromHtml renders the <u> tag as an underline on the agreement title; tapping the
        // text opens the agreement screen in onClick.
        agreementText.setText(Html.fromHtml("同意<u>《示例房地产出售/出租一般委托协议》</u>"));
    }


    @Override
    protected boolean useTitleBar() {
        return true;
    }

    @Override
    protected boolean useBaseLayout() {
        return true;
    }

    /**
     * 在这里设置标题
     *
     * @param style
     */
    @Override
    protected void onTitleBarStyleCreated(DefaultTitleBarStyle style) {
        // The title carries the currently selected city name.
        style.setTitleTextView("发布房源(" + CitySwitchTool.getCityName() + ")");
        style.setLeftImage(R.drawable.btn_back_normal);
        style.setRightImage(R.drawable.icon_explain);
        style.setRightImageVisibility(View.VISIBLE);
    }

    @Override
    public void onRightClick(View view) {
        // Reuses the fail-reason screen as a plain text page, passing the title and the publishing
        // tips through the "title" and "content" extras.
        Intent intent = new Intent(this, AuditFailReasonActivity.class);
        intent.putExtra("title", "房源发布技巧");
        intent.putExtra("content", "1.小区：输入关键词后，请优先选择系统推荐小区，选择系统推荐小区可以查看参考价格信息。无系统推荐，也可以手动输入。\n2.楼栋室号：准确填写楼栋室号，可以加速房源上架速度。\n3.期望售价：建议参考小区的挂牌均价。合理的价格，可以更快出售房源。\n4.信息修改：申请通过之后，就可以在业主中心里随心修改房源的信息了，包括价格、面积、朝向等等。\n5. 如您已在门店挂牌，则在app上填写正确的信息并提交后，就能随时管理自己的房源了。");
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        // The gender cases are mutually exclusive, and clicking the already selected gender does
        // nothing. Once a gender is chosen, both can never be unselected again.
        switch (v.getId()) {
            case R.id.image_gender_female:
            case R.id.text_gender_female:
                if (!femaleSelected) {
                    femaleSelected = true;
                    femaleImage.setSelected(true);
                    maleSelected = false;
                    maleImage.setSelected(false);

                    // Submit is enabled only if the text watcher already judged the required
                    // fields filled.
                    if (formValid) {
                        submitText.setEnabled(true);
                    }
                }
                break;
            case R.id.image_gender_male:
            case R.id.text_gender_male:
                if (!maleSelected) {
                    maleSelected = true;
                    maleImage.setSelected(true);
                    femaleSelected = false;
                    femaleImage.setSelected(false);
                    if (formValid) {
                        submitText.setEnabled(true);
                    }
                }
                break;
            case R.id.image_agreement:
                agreedToTerms = !agreedToTerms;
                agreementImage.setSelected(agreedToTerms);
                break;
            case R.id.text_agreement:
                startActivity(new Intent(this, SellHouseAgreementActivity.class));
                break;
            case R.id.edit_room_no:
                // Once the room field is made focusable here, this branch never reverts it; only
                // resetForm does.
                if (presenter.isFieldFilled(districtSelectEdit, groupDistrictName)
                        && presenter.isFieldFilled(buildingNoEdit, groupBuildingNo)) {//小区和楼栋必须输入才能输入室号
                    roomNoEdit.setFocusableInTouchMode(true);
                }
                break;
            case R.id.text_submit:
                if (submitText.isEnabled()) {//已经准备好了，可以提交了
                    String id;
                    // The price text is parsed as an integer; a value of zero, e.g. "0" or "00",
                    // stops submission with the tip built in showPriceInfo.
                    if (Integer.valueOf(priceEdit.getText().toString()) == 0) {
                        LToast.show(priceRangeTip);
                        return;
                    }

                    if (!agreedToTerms) {
                        LToast.show("请同意委托协议");
                        return;
                    }
                    // A manually created building has no server id, so an empty string is sent.
                    if (buildingManuallyAdded) {
                        id = "";
                    } else {
                        id = buildingId;
                    }

                    String buildingNo = buildingNoEdit.getText().toString();
                    String price = priceEdit.getText().toString();
                    String phoneNo = phoneNoEdit.getText().toString();
                    String districtId;
                    // Same rule for the subdistrict: a manually added one is sent with an empty
                    // id.
                    if (addressManuallyAdded) {
                        districtId = "";
                    } else {
                        districtId = subdistrictId;
                    }

                    String district = districtSelectEdit.getText().toString();
                    String districtAddress = districtAddressEdit.getText().toString();
                    String roomNo = roomNoEdit.getText().toString();
                    String name = nameEdit.getText().toString();
                    // Male maps to 0 and anything else to 1, matching the ownerGender codes in the
                    // contract.
                    int gender = maleSelected ? 0 : 1;
                    presenter.submitHouse(id, buildingNo, price, phoneNo, districtId, district, districtAddress, roomNo, name, gender);
                }
                break;
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only ACTION_DOWN is acted on, so one touch opens a screen or loads a list once rather
        // than on every move or up event.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {//按下的时候才做处理
            switch (v.getId()) {
                case R.id.text_select_district://触摸之后，跳到搜索小区的页面
                    Intent intent = new Intent(this, SearchSubdistrictActivity.class);
                    intent.putExtra(PublishHouseContract.KEY_TYPE_ALT, type);
                    // The current name is passed so the search screen can start from it.
                    intent.putExtra("SubdistrictName", subdistrictName);
                    startActivityForResult(intent, subdistrictRequestCode);
                    break;
                case R.id.edit_building_no:
                    // Building lookup needs a filled subdistrict. The keyboard is hidden first,
                    // and the presenter's load answers through showBuildingList.
                    if (presenter.isFieldFilled(districtSelectEdit, groupDistrictName)) {//小区已选择的条件下才能进行楼栋搜索
                        hideKeyboard();
                        presenter.loadBuildingList();
                        shouldScrollToTop = false;
                    }
                    break;
                case R.id.edit_price:
                    // Price entry needs subdistrict, building and room all filled. The field is
                    // then made focusable, focused and given the keyboard by hand, because onTouch
                    // swallows the normal touch.
                    if (presenter.isFieldFilled(districtSelectEdit, groupDistrictName) &&
                            presenter.isFieldFilled(buildingNoEdit, groupBuildingNo) && presenter.isFieldFilled(roomNoEdit, groupRoomNo)) {
                        //小区、楼栋和室号都已输入，才能输入价格
                        priceEdit.setFocusableInTouchMode(true);
                        priceEdit.requestFocus();
                        KeyboardUtils.showSoftInput(priceEdit);
                        if (estimatedPrice > 0) {
                            groupEstimatedPrice.setVisibility(View.VISIBLE);
                        }
                    }
                    break;
            }
        }

        // Returning true consumes every touch on these fields, which keeps them from focusing or
        // opening the keyboard on their own.
        return true;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK is handled, and the extras are read on the assumption that data is
        // non-null. Both manual flags, buildingNo and roomNo are taken from every successful
        // result.
        switch (resultCode) {
            case RESULT_OK://成功选择
                // 小区名是在重新选择或者新建了小区之后返回的，因此都需要重新加载数据包括楼栋号和参考价格等等
                addressManuallyAdded = data.getBooleanExtra(PublishHouseContract.KEY_ADDRESS_MANUALLY_ADDED, false);
                buildingManuallyAdded = data.getBooleanExtra(PublishHouseContract.KEY_BUILDING_MANUALLY_ADDED, false);
                if (requestCode != createBuildingRequestCode) {//楼栋回调不带小区，保留已选的小区
                    subdistrictName = data.getStringExtra("SubdistrictName");
                    subdistrictId = data.getStringExtra("SubdistrictId");
                    subdistrictAddress = data.getStringExtra("SubdistrictAddress");
                }
                buildingNo = data.getStringExtra(PublishHouseContract.KEY_BUILDING_NO);
                roomNo = data.getStringExtra(PublishHouseContract.KEY_ROOM_NO);

                // Makes the next first-page building list scroll back to the top.
                shouldScrollToTop = true;

                if (requestCode == createBuildingRequestCode) {//是楼栋回调
                    // A building result keeps the subdistrict and only rewrites the building and
                    // room text.
                    refreshBuildingRoom();
                } else {//选择完毕之后，需要走一套下面的代码
                    estimatedPrice = 0;
                    // The estimate from the previous subdistrict is cleared before the presenter
                    // reloads data for the new one.
                    presenter.onSubdistrictSelected(subdistrictId, addressManuallyAdded);
                }
                break;
            case RESULT_CANCELED:
                break;
        }
    }

    /**
     * 重置各字段
     */
    @Override
    public void resetForm() {
        // Shows the address row only when the selected subdistrict has an address. Building, room
        // and price are emptied, room and price are locked until their gates pass again, and the
        // stored buildingId is dropped.
        districtSelectEdit.setText(subdistrictName);//小区名
        if (!TextUtils.isEmpty(subdistrictAddress)) {//为空的时候，隐藏地址输入框
            groupDistrictAddress.setVisibility(View.VISIBLE);
            districtAddressEdit.setText(subdistrictAddress);//小区地址
        } else {
            groupDistrictAddress.setVisibility(View.GONE);
        }
        districtAddressEdit.setFocusableInTouchMode(false);//是否手动都是不可以编辑的

        buildingNoEdit.setText("");//楼栋号
        buildingNoEdit.requestFocus();//焦点放在楼栋号

        roomNoEdit.setText("");//室号
        roomNoEdit.setFocusableInTouchMode(false);//一开始不能编辑

        priceEdit.setText("");//期望定价
        priceEdit.setFocusableInTouchMode(false);//一开始不可编辑

        groupEstimatedPrice.setVisibility(View.GONE);//推荐价格隐藏
        estimatedPrice = 0;

        buildingId = null;
    }

    /**
     * 恢复上次离开页面时输入的内容
     */
    @Override
    public void restoreFields() {
        // Unlike resetForm, the address row is always shown and building and room come back from
        // the last result, with null turned into "". The price field is not touched.
        districtSelectEdit.setText(!TextUtils.isEmpty(subdistrictName) ? subdistrictName : "");
        groupDistrictAddress.setVisibility(View.VISIBLE);
        districtAddressEdit.setText(!TextUtils.isEmpty(subdistrictAddress) ? subdistrictAddress : "");

        buildingNoEdit.setText(!TextUtils.isEmpty(buildingNo) ? buildingNo : "");
        roomNoEdit.setText(!TextUtils.isEmpty(roomNo) ? roomNo : "");
        groupEstimatedPrice.setVisibility(View.GONE);//推荐价格隐藏
        estimatedPrice = 0;
        buildingId = null;
    }

    /**
     * 设置房号
     */
    public void refreshBuildingRoom() {
        // Writes the building and room stored by onActivityResult, turning null into "".
        buildingNoEdit.setText(!TextUtils.isEmpty(buildingNo) ? buildingNo : "");
        roomNoEdit.setText(!TextUtils.isEmpty(roomNo) ? roomNo : "");
    }

    @Override
    public void showEstimatedPrice(int price, String text) {
        // Stores the price that onTouch checks; the prompt text is set now but its group is shown
        // only when the price field is touched.
        estimatedPrice = price;
        estimatedPricePrompt.setText(text);
    }

    /**
     * 弹出楼栋列表
     *
     * @param buildings
     */
    @Override
    public void showBuildingList(List<BuildingInfo> buildings) {
        // Scrolls to the top only for a first-page load after a fresh selection. The popup is
        // shown from the bottom with the window dimmed to 0.5, and onDismiss undoes the dimming.
        if (presenter.isFirstPage() && shouldScrollToTop) {//首页数据且刚重新选择过，列表回到顶部
            buildingNumberList.smoothScrollToPosition(0);
        }
        buildingNumberAdapter.setData(buildings);

        buildingNumberPopup.setFocusable(true);
        buildingNumberPopup.setBackgroundDrawable(new ColorDrawable(0));
        buildingNumberPopup.setOutsideTouchable(false);
        buildingNumberPopup.setAnimationStyle(R.style.PopupWindowAnim);
        buildingNumberPopup.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
        setWindowAlpha(0.5f);
    }

    private void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // The alpha applies to the activity window behind the popup. FLAG_DIM_BEHIND is added on
        // every call and never cleared here.
        lp.alpha = alpha;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    @Override
    public void showPriceInfo(String s, String unit) {
        priceText.setText(s);
        priceEdit.setHint("请输入" + s);
        priceUnitText.setText(unit);
        // Builds the zero-price message from the label and unit. Example: label "P" and unit "U"
        // give "P不得<1U".
        priceRangeTip = s + "不得<1" + unit;
    }

    @Override
    public void openCreateBuilding() {
        // The label extra marks the creation screen as building mode, and its result comes back
        // under createBuildingRequestCode.
        Intent intent = new Intent(this, CreateDistrictActivity.class);
        intent.putExtra(PublishHouseContract.KEY_TYPE, PublishHouseContract.BUILDING_TYPE_LABEL);
        startActivityForResult(intent, createBuildingRequestCode);
    }

    @Override
    public void showToast(String text) {
        LToast.show(text);
    }

    @Override
    public void setSubmitEnabled(boolean enabled) {
        submitText.setEnabled(enabled);
    }

    @Override
    public void openHouseState(String id) {
        Intent intent = new Intent(this, OwnerHouseStateActivity.class);
        intent.putExtra("applyId", id);
        intent.putExtra("imageId", R.drawable.btn_close);
        startActivity(intent);
        // Finishing means back from the state screen does not return to the already submitted
        // form.
        finish();
    }

    private void hideKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            // Uses the decor view's token so the keyboard closes whichever field held focus.
            inputMethodManager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    @Override
    public void onBackPressed() {
        // Confirmation is asked only when the subdistrict text, a gender or the name is present;
        // room or price alone exit directly.
        if (!TextUtils.isEmpty(districtSelectEdit.getText()) || maleSelected || femaleSelected || !TextUtils.isEmpty(nameEdit.getText())) {//已经选择或输入了内容，退出前需要确认
            DialogUtils.showColorCommonDialog(this, "放弃发布房源", "", false, "取消", "确定",
                    UIUtils.getColor3(R.color.black_394043), UIUtils.getColor3(R.color.black_394043), new CommonDialog.OnCommonDialogClickListener() {
                        @Override
                        public void onClick2(View bt, CommonDialog dialog) {
                            // The second dialog button closes the dialog and leaves the screen.
                            dialog.dismiss();
                            finish();
                        }
                    });
        } else {
            finish();
        }
    }

    /**
     * Intentionally empty: the presenter is created and kept in onCreate.
     */
    @Override
    public void setPresenter(PublishHouseContract.Presenter presenter) {
    }

    @Override
    public void scrollToTop() {
        if (buildingNumberList != null) {
            // setSelection jumps without animation, unlike the smooth scroll in showBuildingList.
            buildingNumberList.setSelection(0);
        }
    }
}
