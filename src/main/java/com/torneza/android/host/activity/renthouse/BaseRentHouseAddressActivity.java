package com.torneza.android.host.activity.renthouse;

import android.view.View;
import android.widget.EditText;
import com.torneza.middlewarelibrary.base.BaseActivity;

public class BaseRentHouseAddressActivity extends BaseActivity {
    public String titleText;
    public EditText searchEdit;
    public View manualInputView;
    public String hintText;
    public View listView;
    public View emptyView;

}
