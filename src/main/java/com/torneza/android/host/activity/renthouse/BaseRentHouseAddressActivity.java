package com.torneza.android.host.activity.renthouse;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.torneza.middlewarelibrary.base.BaseActivity;

/**
 * One step of picking the address of a house to let (building, unit): a title, a search box that
 * filters the loaded list, the list, an empty panel with a hint, and a manual-input entry for an
 * address the list lacks. A subclass fills the texts in initViews, loads in loadData, filters in
 * onSearch on every change of the search text and opens manual input in goManualInput.
 */
public abstract class BaseRentHouseAddressActivity extends BaseActivity implements TextWatcher {

    protected TextView titleText;
    protected EditText searchEdit;
    protected ManualInputView manualInputView;
    protected TextView hintText;
    protected ListView listView;
    protected View emptyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(buildContentView());
        initViews();
        loadData();
    }

    private View buildContentView() {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        titleText = new TextView(this);
        root.addView(titleText, matchWrap());
        searchEdit = new EditText(this);
        searchEdit.setSingleLine(true);
        searchEdit.addTextChangedListener(this);
        root.addView(searchEdit, matchWrap());

        FrameLayout content = new FrameLayout(this);
        listView = new ListView(this);
        content.addView(listView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        hintText = new TextView(this);
        hintText.setVisibility(View.GONE);
        emptyView = hintText;
        content.addView(hintText, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        manualInputView = new ManualInputView(this);
        manualInputView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goManualInput();
            }
        });
        root.addView(manualInputView, matchWrap());
        return root;
    }

    private static LinearLayout.LayoutParams matchWrap() {
        return new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /** Fills the texts and sets the list up. */
    protected void initViews() {
    }

    /** Loads the step's list. */
    protected void loadData() {
    }

    /** Filters the loaded list by the search text. */
    protected void onSearch(String keyword) {
    }

    /** Opens the manual input of the address. */
    protected void goManualInput() {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        onSearch(s.toString().trim());
    }

    /** The manual-input entry: a line that shows what to type when the list lacks the address. */
    public static class ManualInputView extends TextView {
        public ManualInputView(Context context) {
            super(context);
        }
    }
}
