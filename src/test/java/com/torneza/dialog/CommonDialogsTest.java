package com.torneza.dialog;

import android.app.Dialog;

import com.torneza.android.R;
import com.torneza.android.qaIndex.AskCommitActivity;
import com.torneza.android.start.ServedApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * 8.14: the common alert dialog as the screens open it: leaving a question before it is sent asks
 * first; staying keeps the screen, stopping closes it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = ServedApplication.class)
public class CommonDialogsTest {

    @Test
    public void leavingAnUnsentQuestionAsksAndOnlyStopClosesTheScreen() {
        AskCommitActivity commit = Robolectric.buildActivity(AskCommitActivity.class, AskCommitActivity.createIntent(
                RuntimeEnvironment.getApplication(), "Is the school near?", "", null)).setup().get();
        commit.onBackPressed();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask instanceof MyAlertDialog);
        assertEquals(commit.getString(R.string.text_msg_cancel_intent),
                ((android.widget.TextView) ask.findViewById(R.id.tv_content)).getText().toString());
        ask.findViewById(2131755782).performClick();
        assertFalse(ask.isShowing());
        assertFalse(commit.isFinishing());

        commit.onBackPressed();
        Dialog again = ShadowDialog.getLatestDialog();
        assertEquals(commit.getString(R.string.text_stop), ((android.widget.TextView) again.findViewById(R.id.btn_cancel)).getText().toString());
        again.findViewById(R.id.btn_cancel).performClick();
        assertTrue(commit.isFinishing());
    }
}
