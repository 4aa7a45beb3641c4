package com.torneza.android.secondhouse.view.adapter;

public class HorPhotoListAdapter {
    public HorPhotoListAdapter(android.content.Context p0) {
    }
    public void setData(java.util.Collection p0) {
    }
}
