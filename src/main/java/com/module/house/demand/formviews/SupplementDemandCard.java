/*
 * A card for free-text notes added to the demand, with a live character count shown as n/50. Each
 * edit is wrapped in one SelectBean and reported to the IFormSelected callback under key 6, the
 * key SubmitForm.bindData reads for its notes box. Saved text arrives through setFormData.
 * clearDraw writes it back into the field with the watcher detached, so the backfill is not
 * reported.
 */
package com.module.house.demand.formviews;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bean.house.demandhouse.FormBean;
import com.bean.house.demandhouse.SelectBean;
import com.cydetec.sh.android.R;
import com.module.house.demand.interfaces.IDrawView;
import com.module.house.demand.interfaces.IFormSelected;

import java.util.ArrayList;
import java.util.List;

public class SupplementDemandCard extends RelativeLayout implements IDrawView{
    private View tagsView;
    private EditText editText;
    private TextView indicatorText;

    private IFormSelected callback;

    public SupplementDemandCard(Context context) {
        this(context, null);
    }

    public SupplementDemandCard(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors delegate here with null attributes and style 0, so init runs once
     * per instance.
     */
    public SupplementDemandCard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        inflate(context, R.layout.layout_demandhouse_form_feature_supplement, this);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setBackgroundResource(R.drawable.shape_rect_shadow_white);
        findViews();
        // textWatcher is an instance field initializer, so it is already set when init runs from
        // the constructor.
        editText.addTextChangedListener(textWatcher);
    }

    @Override
    public void commitDraw() {

    }

    @Override
    public void clearDraw() {
        // The backfill happens once: extras is cleared after use, so later calls do nothing until
        // setFormData supplies new data; only the first bean's label is used.
        if (extras != null && extras.size() > 0) {
            SelectBean bean = extras.get(0);
            // Detached so setText does not trigger afterTextChanged and send the backfilled text
            // to the callback.
            editText.removeTextChangedListener(textWatcher);
            String extra = bean.getLabel();
            editText.setText(extra);
            // The counter shows the raw length; a 12-character label shows 12/50.
            int len = extra.length();
            indicatorText.setText(String.format("%d/50", len));
            editText.addTextChangedListener(textWatcher);
            extras = null;
        }
    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Counts untrimmed text, while getSupplementDemand trims, so the two can differ by
            // surrounding spaces.
            int curLen = s.length();
            indicatorText.setText(String.format("%d/50", curLen));
            if (callback != null) {
                List<SelectBean> items = new ArrayList<>();
                SelectBean extra = new SelectBean();
                extra.setExtra(s.toString());
                extra.setLabel(s.toString());
                items.add(extra);
                // The same text goes in both extra and label of the single bean.
                callback.onItemsLoaded(6, items);
            }
        }
    };

    private void findViews() {
        editText = (EditText) findViewById(R.id.edit_text);
        indicatorText = (TextView) findViewById(R.id.text_edit_indication);
        tagsView = findViewById(R.id.text_to_tags);
    }

    void setToTagsListener(OnClickListener listener) {
        tagsView.setOnClickListener(listener);
    }

    /**
     * Reads the field directly, independent of what the callback last received.
     */
    public String getSupplementDemand() {
        return editText.getText().toString().trim();
    }

    /**
     * 用于保存回填的补充描述信息
     */
    List<SelectBean> extras;

    @Override
    public void setFormData(FormBean data) {
        // Only stored; nothing is shown until clearDraw runs.
        extras = data.getExtras();
    }

    @Override
    public void setCallBack(IFormSelected callback) {
        this.callback = callback;
    }
}
