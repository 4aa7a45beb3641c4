/*
 * Builds the search page's top bar: a house-type label that opens a drop-down, a keyword box with
 * a clear icon, and a cancel button. User actions are reported through one
 * OnSearchTitleActionListener. The constructor inflates the views, collects the city's function
 * list from HomePageConfig, and then builds the popup, whose rent and new-house rows are shown
 * only when matching function codes exist. Typing reports each trimmed change and Enter submits
 * the trimmed text. Picking a house type sets the label, closes the popup and reports a type code.
 */
package com.module.search.view;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.framework.component.module.homepage.HomePageConfig;
import com.framework.component.module.homepage.bean.FunctionBean;
import com.framework.component.module.homepage.bean.FunctionsBean;
import com.framework.component.util.KeyboardUtils;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.cydetec.sh.android.R;
import com.cydetec.sh.android.callback.TextWatcherWrapper;
import com.cydetec.sh.android.utils.UIUtils;
import com.cydetec.sh.android.view.SearchHouseTypePopupWindow;
import com.module.search.activity.SearchActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索页面输入字眼，以及文字字眼搜索页面顶部的Titlebar
 */

public class SearchTitleBarStyle extends RelativeLayout implements View.OnClickListener, View.OnKeyListener{

    private TextView houseTypeText;

    private EditText searchEditText;

    private ImageView clearIcon;

    private TextView cancelText;

    /**
     * Filled once in the constructor; it stays empty when the config returns no function groups.
     */
    private List<FunctionBean> functionBeans;

    private SearchHouseTypePopupWindow houseTypePopup;

    private Context context;

    /**
     * May be null; every callback checks it before use.
     */
    private OnSearchTitleActionListener titleActionListener;

    /**
     * There is only a code constructor and none taking an AttributeSet, so this view cannot be
     * inflated from XML.
     */
    public SearchTitleBarStyle(Context context) {
        super(context);
        this.context = context;
        initViews(context);
        // Must run before initHouseTypePopup, which reads functionBeans to decide which rows to
        // show.
        loadFunctions();
        initHouseTypePopup(context);
    }

    private void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_search_titlebar, this);
        houseTypeText = (TextView) findViewById(R.id.tv_house_type);
        searchEditText = (EditText) findViewById(R.id.et_search);
        clearIcon = (ImageView) findViewById(R.id.iv_clear);
        cancelText = (TextView) findViewById(R.id.tv_cancel);

        houseTypeText.setOnClickListener(this);
        clearIcon.setOnClickListener(this);
        cancelText.setOnClickListener(this);

        // EditText的key监听
        searchEditText.setOnKeyListener(this);
        // EditText的输入监听
        searchEditText.addTextChangedListener(new TextWatcherWrapper() {
            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon follows the raw text, so spaces alone still show it. The listener
                // gets the trimmed text, e.g. "  abc " gives "abc" and an all-space entry gives
                // "".
                setClearViewVisibility(s.toString());
                // 回调给搜索的处理方更新数据，这里不做消抖处理
                if (titleActionListener != null) {
                    titleActionListener.onSearchTextChanged(s.toString().trim());
                }
            }
        });
    }

    /**
     * 设置ClearView的可显示状态
     */
    private void setClearViewVisibility(String text) {
        // INVISIBLE rather than GONE keeps the icon's space in the layout.
        int visibility = TextUtils.isEmpty(text) ? INVISIBLE : VISIBLE;
        clearIcon.setVisibility(visibility);
    }

    /**
     * 加载数据，拿城市配置中的functions
     */
    private void loadFunctions() {
        functionBeans = new ArrayList<>();
        // Flattens the function list of every non-null group. The getFunctionsAt(0) fallback runs
        // only when the config list exists but yields nothing; with no config list at all,
        // functionBeans stays empty and both popup rows are hidden.
        if (HomePageConfig.getInstance().getFunctions2() != null) {
            for (FunctionsBean bean : HomePageConfig.getInstance().getFunctions2()) {
                if (bean != null && bean.getFunctionList() != null) {
                    functionBeans.addAll(bean.getFunctionList());
                }
            }
            if (functionBeans.size() == 0) {
                functionBeans.addAll(HomePageConfig.getInstance().getFunctionsAt(0));
            }
        }
    }

    /**
     * 初始化PopupWindow
     */
    private void initHouseTypePopup(Context context) {
        houseTypePopup = new SearchHouseTypePopupWindow(context, this);

        // 处理是否显示"租房"
        int rentVisibility =  hasRentFunction() ? VISIBLE : GONE;
        // GONE removes the row entirely rather than leaving a blank space.
        houseTypePopup.setRentLayoutVisibility(rentVisibility);

        // 处理是否显示"新房"
        int newVisibility = hasNewHouseFunction() ? VISIBLE : GONE;
        houseTypePopup.setNewLayoutVisibility(newVisibility);
    }

    /**
     * 是否有新房功能点
     */
    private boolean hasNewHouseFunction() {
        // A linear scan that stops at the first "xinfang" code; TextUtils.equals also accepts a
        // null code.
        boolean hasNewHouse = false;
        for (FunctionBean functionBean : functionBeans) {
            if (TextUtils.equals(functionBean.getFunctionCode(), "xinfang")) {
                hasNewHouse = true;
                break;
            }
        }
        return hasNewHouse;
    }

    /**
     * 是否有租房功能点
     */
    private boolean hasRentFunction() {
        // The same scan as hasNewHouseFunction, looking for "zufang" instead.
        boolean hasRentFunction = false;
        for (FunctionBean functionBean : functionBeans) {
            if (TextUtils.equals(functionBean.getFunctionCode(), "zufang")) {
                hasRentFunction = true;
                break;
            }
        }
        return hasRentFunction;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.tv_house_type:
                // When the popup is a PopupWindow, it is shown through VdsAgent; otherwise it is
                // shown directly. Either way it drops below the type label with no offset.
                if (houseTypePopup instanceof PopupWindow) {
                    VdsAgent.showAsDropDown((PopupWindow) houseTypePopup, houseTypeText, 0, 0);
                } else {
                    houseTypePopup.showAsDropDown(houseTypeText, 0, 0);
                }
                break;

            // Each house-type case sets the label from a string resource and then passes its code
            // (ershoufang, xinfang or zufang) to switchHouseType.
            case R.id.tv_second_house:
                houseTypeText.setText(UIUtils.getString6(R.string.house_secondhand));

                switchHouseType("ershoufang");
                break;

            case R.id.tv_new_house:
                houseTypeText.setText(UIUtils.getString6(R.string.house_new));

                switchHouseType("xinfang");
                break;

            case R.id.tv_rent_house:
                houseTypeText.setText(UIUtils.getString6(R.string.house_rent));

                switchHouseType("zufang");
                break;

            // The listener therefore receives "" and the clear icon becomes invisible.
            case R.id.iv_clear:
                // 置空输入框(会触发TextWatcher)
                searchEditText.setText("");
                break;

            case R.id.tv_cancel:
                // 取消搜索
                KeyboardUtils.hideSoftInput(searchEditText);
                // Only an Activity context is finished, and the static
                // SearchActivity.searchKeyword is reset to "search_all" after the finish request.
                // With any other context, cancel only hides the keyboard.
                if (context instanceof Activity) {
                    ((Activity) context).finish();

                    SearchActivity.searchKeyword = "search_all";
                }
                break;

                default:
                    break;
        }
    }

    /**
     * Returns true only for the Enter key-down, consuming it. Every other key, and Enter's key-up,
     * goes on to the EditText.
     */
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // EditText的Key事件
        // 主要是用来对软键盘的搜索按钮点击进行处理
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
            //隐藏软键盘
            KeyboardUtils.hideSoftInput(searchEditText);

            // The submitted text is the trimmed box content and may be empty.
            if (titleActionListener != null) {
                // 回调给搜索的处理方，进行搜索动作
                titleActionListener.onSearchSubmit(getSearchStr());
            }
            return true;
        }
        return false;
    }

    /**
     * 如果有输入关键字的话，显示关键字
     *
     * @param text String
     */
    public void setSearchText(String text) {
        // Null or empty text leaves the box unchanged rather than clearing it. Otherwise setText
        // fires the watcher, so the listener hears the trimmed text, and the cursor moves to the
        // end.
        if (!TextUtils.isEmpty(text)) {
            searchEditText.setText(text);
            searchEditText.setSelection(text.length());
        }
    }

    /**
     * 外部设定houseType是否可显示
     */
    public void setHouseTypeViewVisible(int visibility) {
        houseTypeText.setVisibility(visibility);
    }

    /**
     * 设置搜索框的Hint文字
     *
     * @param searchViewHint String
     */
    public void setSearchViewHint(String searchViewHint) {
        searchEditText.setHint(searchViewHint);
    }

    /**
     * 设置监听器，用来监听SearchTitleBarStyle的动作回调
     *
     * @param titleActionListener {@link OnSearchTitleActionListener}
     */
    public void setOnSearchTitleActionListener(OnSearchTitleActionListener titleActionListener) {
        this.titleActionListener = titleActionListener;
    }

    /**
     * 获取搜索的关键字
     *
     * @return String
     */
    public String getSearchStr() {
        // Whitespace is trimmed, matching what the text-change callback reports.
        return searchEditText.getText().toString().trim();
    }

    /**
     * 切换房屋类型
     */
    private void switchHouseType(String houseType) {
        // 首先进行关闭
        houseTypePopup.dismiss();

        // The type code is reported after the popup is dismissed.
        if (titleActionListener != null) {
            // 切换至house_type对应的搜索
            titleActionListener.onHouseTypeSelected(houseType);
        }
    }

    public void showKeyboard() {
        KeyboardUtils.hideSoftInput(searchEditText);
    }

    public void hideKeyboard() {
        KeyboardUtils.showSoftInput(searchEditText);
    }

    /**
     * 搜索相关的动作监听回调
     * 1. 键盘搜索按钮的事件回调
     * 2. EditText文字改变的回调
     * 3. 房屋类型切换的回调
     */
    public interface OnSearchTitleActionListener {

        // 键盘搜索按钮回调
        void onSearchSubmit(String searchStr);

        // 搜索文字改变回调
        void onSearchTextChanged(String searchStr);

        // 房屋类型变更回调
        void onHouseTypeSelected(String houseType);
    }
}
