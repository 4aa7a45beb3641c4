package com.torneza.adapter;

import android.content.Context;
import com.torneza.bean.DialogAdapterBean;
import java.util.List;

public class DialogListAdapter {

    public DialogListAdapter(Context p0) {
    }

    public DialogListAdapter() {
    }

    public void setItems(List<DialogAdapterBean> p0) {
    }

    public void setSelectedPosition(int p0) {
    }
}
