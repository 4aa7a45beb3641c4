/*
 * Shows a screen that hosts a FollowSecondFragment, placed on creation into the secondhand_replace
 * container of the activity_home_second_hand layout.
 */
package com.cydetec.sh.android.activity;

import android.app.FragmentTransaction;
import android.os.Bundle;

import com.cydetec.sh.android.R;
import com.cydetec.sh.android.fragment.FollowSecondFragment;

public class MyFollowActivity extends BaseActivityForTheme
{
  @Override
  protected void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    setContentView(R.layout.activity_home_second_hand);
    FragmentTransaction localFragmentTransaction = getFragmentManager().beginTransaction();
    // replace puts a new fragment instance in the container on every onCreate, including after the
    // activity is recreated.
    localFragmentTransaction.replace(R.id.secondhand_replace, new FollowSecondFragment());
    localFragmentTransaction.commit();
  }
}
