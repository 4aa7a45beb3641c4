package com.torneza.moduleothers;

import com.torneza.middlewarelibrary.base.BaseActivity;

public class AboutUsActivity extends BaseActivity {
}
