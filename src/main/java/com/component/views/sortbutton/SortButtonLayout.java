/*
 * An image button that owns a SortDialog and opens it on click. At construction it fills the
 * dialog with the hosting activity's sort codes, headed by a default entry. Callers reach the
 * dialog only through this view's reset, listener and check methods, each forwarded unchanged.
 * Outside the layout editor the view must be created in a BaseListActivity, or construction
 * throws.
 */
package com.component.views.sortbutton;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.framework.component.module.filter.BaseListActivity;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.cydetec.sh.android.R;
import com.cydetec.sh.android.bean.SorlCode;

import java.util.ArrayList;
import java.util.List;

public class SortButtonLayout extends ImageView implements View.OnClickListener {

    private SortDialog sortDialog;

    public SortButtonLayout(Context context) {
        super(context);
        initView();
    }

    public SortButtonLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SortButtonLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        setImageResource(R.drawable.bg_sort);
        // Skipped in the layout editor, where the context is not the activity and getSorlCodes
        // would throw; sortDialog then stays null.
        if (!isInEditMode()) {
            updateSortDialog();
        }
        setOnClickListener(this);
    }

    private void updateSortDialog() {
        if (sortDialog == null) {
            // Created only once, so a later call would refill the same dialog instead of replacing
            // it.
            sortDialog = new SortDialog(getContext());
        }
        List<SorlCode> sorlCodes = getSorlCodes();
        sortDialog.setData2(sorlCodes);
    }

    @NonNull
    private List<SorlCode> getSorlCodes() {
        Context context = getContext();
        if (context instanceof BaseListActivity) {
            BaseListActivity activity = (BaseListActivity) context;
            List<SorlCode> sortCodes = activity.getSortCodes();
            // Copied into a new list so that inserting the default entry leaves the activity's own
            // list unchanged. For example, codes [A, B] become [默认排序, A, B], and the dialog shows
            // them in that order.
            List<SorlCode> sorlCodes = new ArrayList<>(sortCodes);
            SorlCode defaultCode = new SorlCode();
            defaultCode.text = "默认排序";
            sorlCodes.add(0, defaultCode);
            return sorlCodes;
        }
        throw new UnsupportedOperationException("Add Class type what you want");
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // Reports the click to the VdsAgent SDK before the dialog is shown.
        VdsAgent.onClick(this, v);
        sortDialog.show();
    }

    public void resetSelection() {
        sortDialog.reset();
    }

    public void setSortItemClickListener(SortItemClickListener listener) {
        sortDialog.setSortItemClickListener(listener);
    }

    public void setItemChecked(SorlCode code) {
        sortDialog.selectCode(code);
    }
}
