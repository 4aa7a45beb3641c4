package com.torneza.android.account;

import com.framework.component.feedback.MyThreadActivity;

/** The feedback screen the host's route and the plug-in's feedback push open: the feedback thread. */
public class UserFeedBackNewActivity extends MyThreadActivity {
}
