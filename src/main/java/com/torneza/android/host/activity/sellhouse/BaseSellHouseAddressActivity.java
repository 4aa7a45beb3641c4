package com.torneza.android.host.activity.sellhouse;

import android.content.Intent;
import com.cydetec.sdk.analytics.dependency.AnalyticsPageInfo;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.torneza.android.R;
import com.torneza.middlewarelibrary.base.BaseActivity;
import com.torneza.middlewarelibrary.view.MyTitleBar;

/**
 * One step of picking a house's address (building, unit, doorplate): a title bar, header texts, a
 * search box that filters the loaded list, the list (a plain or an expandable one), an empty panel
 * with a hint, and a manual-input entry for an address the list lacks.
 *
 * The screen is built here; a subclass reads its extras in initIntentData, fills the texts in
 * initViews (or initContentViews), loads in loadData (or the step's own load hook), filters on
 * every change of the search text, and opens manual input or a help dialog on their taps. The
 * steps name these hooks differently, so each default hands on to the step-specific one.
 */
public abstract class BaseSellHouseAddressActivity extends BaseActivity implements TextWatcher, AnalyticsPageInfo {

    protected MyTitleBar titleBar;
    protected EditText searchInput;
    protected TextView titleText;
    protected TextView subTitleText;
    protected TextView headerText;
    protected TextView headerTextAlt;
    protected TextView unitLabel;
    protected TextView manualUnitLabel;
    protected TextView manualInputText;
    protected TextView hintText;
    protected ListView listView;
    protected View emptyView;
    /** The manual-input row, shown under the list. */
    protected View footerView;

    /** The flow the step belongs to (100 price estimate, 101 publish), from the extra "type". */
    protected int pageType;
    protected int type;
    protected String communityId;
    protected String analyticsPageId;
    protected String pageId;

    @Override
    protected void initIntentData(Bundle intentData) {
        super.initIntentData(intentData);
        pageType = intentData.getInt("type", 0);
        type = pageType;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentRoot = (LinearLayout) buildContentView();
        setContentView(contentRoot);
        initViews();
        initContentViews();
        loadData();
    }

    private LinearLayout contentRoot;

    /** The manual-input row sits under the list, unless the step made it its list's footer. */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        if (((ExpandableListView) contentRoot.findViewById(R.id.fb_expand_list)).getFooterViewsCount() == 0) {
            contentRoot.addView(footerView, matchWrap());
        }
    }

    private View buildContentView() {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);

        titleBar = new MyTitleBar(this);
        root.addView(titleBar, matchWrap());
        titleText = addText(root);
        subTitleText = addText(root);
        headerText = addText(root);
        headerTextAlt = addText(root);
        searchInput = new EditText(this);
        searchInput.setSingleLine(true);
        searchInput.addTextChangedListener(this);
        root.addView(searchInput, matchWrap());
        unitLabel = addText(root);

        FrameLayout content = new FrameLayout(this);
        listView = new ListView(this);
        content.addView(listView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ExpandableListView expandableList = new ExpandableListView(this);
        expandableList.setId(R.id.fb_expand_list);
        content.addView(expandableList, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        LinearLayout empty = new LinearLayout(this);
        empty.setOrientation(LinearLayout.VERTICAL);
        hintText = addText(empty);
        hintText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPromptDialog();
            }
        });
        empty.setVisibility(View.GONE);
        emptyView = empty;
        content.addView(empty, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        LinearLayout manual = new LinearLayout(this);
        manual.setOrientation(LinearLayout.HORIZONTAL);
        manualUnitLabel = addText(manual);
        manualInputText = addText(manual);
        manual.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToManualInput();
            }
        });
        footerView = manual;
        return root;
    }

    private TextView addText(ViewGroup parent) {
        TextView text = new TextView(this);
        parent.addView(text, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return text;
    }

    private static LinearLayout.LayoutParams matchWrap() {
        return new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * The next step's pick (the address so far: 2 from the doorplate step, RESULT_OK from a step
     * that passes it on) goes back to the screen that asked this step as RESULT_OK, which the
     * evaluation and asset screens wait for (the sell and rent forms take any code).
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Bundle data) {
        if (data != null && (resultCode == 2 || resultCode == RESULT_OK)) {
            setResult(RESULT_OK, new Intent().putExtras(data));
            finish();
        }
    }

    /** Fills the texts and sets the list up. */
    protected void initViews() {
    }

    protected void initContentViews() {
    }

    /** Loads the step's list. */
    protected void loadData() {
        loadUnits();
        loadBuildings();
    }

    protected void loadUnits() {
    }

    protected void loadBuildings() {
    }

    /** Filters the loaded list by the search text. */
    protected void onSearchTextChanged(String text) {
        filterUnits(text);
        filterBuildings(text);
    }

    protected void filterUnits(String text) {
    }

    protected void filterBuildings(String text) {
    }

    /** Opens the manual input of the address. */
    protected void goToManualInput() {
    }

    /** Explains what to do when the address is not in the list. */
    protected void showPromptDialog() {
    }

    /** Page id of the step for the page-view statistics. */
    public String getAnalyticsPageId() {
        return pageId != null ? pageId : analyticsPageId;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        onSearchTextChanged(s.toString().trim());
    }
}
