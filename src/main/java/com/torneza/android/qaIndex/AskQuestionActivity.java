package com.torneza.android.qaIndex;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.torneza.middlewarelibrary.base.BaseActivity;

/**
 * Asks an expert a question: it shows {@code AskQuestionActivity$AskQuesionFragment} for the expert
 * that a web page named (its uid, name and page).
 */
public class AskQuestionActivity extends BaseActivity {
    private Bundle arguments;

    /** The expert's uid and name as the page's bridge hands them over, and the page's URL. */
    public static Intent createIntent(Context context, String expertUid, String expertName, String expertPage) {
        Intent intent = new Intent(context, AskQuestionActivity.class);
        intent.putExtra("expertUid", expertUid);
        intent.putExtra("expertName", expertName);
        intent.putExtra("expert_page", expertPage);
        return intent;
    }

    @Override
    protected void initIntentData(Bundle data) {
        super.initIntentData(data);
        arguments = data;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(View.generateViewId());
        setContentView(container);
        if (savedInstanceState == null) {
            AskQuestionActivity$AskQuesionFragment fragment = new AskQuestionActivity$AskQuesionFragment();
            fragment.setArguments(arguments);
            getSupportFragmentManager().beginTransaction().add(container.getId(), fragment).commit();
        }
    }

    /** Back goes to the question fragment first, which asks before a typed question is dropped. */
    @Override
    public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        for (android.support.v4.app.Fragment f : getSupportFragmentManager().getFragments()) {
            if (f instanceof AskQuestionActivity$AskQuesionFragment
                    && ((AskQuestionActivity$AskQuesionFragment) f).onKeyDown(keyCode, event)) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
