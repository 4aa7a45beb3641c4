/*
 * A screen that holds the watched-houses list fragment and gives that fragment the results of
 * activities it launched. The fragment draws its own title bar, so this activity turns off the
 * base title bar.
 */
package com.module.house.watched.list;

import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;

import com.framework.component.module.base.BaseActivity;
import com.cydetec.sh.android.R;

public class WatchedHousesActivity extends BaseActivity {
    WatchedHousesFragment fragment=null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_second_hand);

        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        // The reference is kept so that onActivityResult can forward results to this same
        // instance.
        fragment=new WatchedHousesFragment();
         transaction.replace(R.id.secondhand_replace, fragment);
        transaction.commit();
    }

    @Override
    protected boolean useTitleBar() {
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded because the fragment reloads its list when it receives resultCode 1.
        fragment.onActivityResult(requestCode,resultCode,data);
    }
}
