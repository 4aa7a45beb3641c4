package com.cydetec.sh.android.activity;

import com.torneza.android.GuidanceActivity;

/**
 * The first-run welcome of the plug-in: the app's guide pages, which then open the home screen.
 */
public class WelcomeActivity extends GuidanceActivity {
}
