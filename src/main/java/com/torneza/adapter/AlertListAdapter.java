package com.torneza.adapter;

import android.content.Context;
import java.util.List;

public class AlertListAdapter {

    public AlertListAdapter(Context p0) {
    }

    public AlertListAdapter() {
    }

    public void setItems(List<CharSequence> p0) {
    }
}
