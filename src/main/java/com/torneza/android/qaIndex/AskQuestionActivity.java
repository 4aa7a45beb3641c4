package com.torneza.android.qaIndex;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import com.torneza.middlewarelibrary.base.BaseActivity;

public class AskQuestionActivity extends BaseActivity {
    public static Intent createIntent(FragmentActivity fragmentActivity, String value, String value2, String value3) {
        return null;
    }
}
