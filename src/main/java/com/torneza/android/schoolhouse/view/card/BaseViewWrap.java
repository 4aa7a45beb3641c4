package com.torneza.android.schoolhouse.view.card;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import com.torneza.android.schoolhouse.model.CommentsBean;
import java.util.List;

public class BaseViewWrap {
    public BaseViewWrap(Context context) {
    }
    public BaseViewWrap(Context context, AttributeSet attributeSet) {
    }
    public BaseViewWrap(Context context, AttributeSet attributeSet, int value) {
    }
    public Context getContext() {
        return null;
    }
    public void initViews(View view) {
    }
    public int getLayoutId() {
        return 0;
    }
    public List<String> getResources() {
        return null;
    }
    public void setData(List<CommentsBean> data) {
    }
}
