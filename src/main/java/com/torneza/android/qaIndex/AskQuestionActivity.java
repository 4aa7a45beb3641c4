package com.torneza.android.qaIndex;

public class AskQuestionActivity extends com.torneza.middlewarelibrary.base.BaseActivity {
    public static android.content.Intent createIntent(android.support.v4.app.FragmentActivity p0, java.lang.String p1, java.lang.String p2, java.lang.String p3) {
        return null;
    }
}
