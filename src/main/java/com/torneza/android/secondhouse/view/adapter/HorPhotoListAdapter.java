package com.torneza.android.secondhouse.view.adapter;

import android.content.Context;
import java.util.Collection;

public class HorPhotoListAdapter {
    public HorPhotoListAdapter(Context context) {
    }
    public void setData(Collection data) {
    }
}
