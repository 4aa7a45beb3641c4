/*
 * Hosts one of two list fragments in root_container, chosen by the "type" extra. TYPE_COMMUNITY
 * loads CommunitySchoolListFragment with the "name" extra; any other value, including the default
 * 0, loads PrimaryRecruitListFragment with the "id" extra. createIntent builds the id variant for
 * the caller to start, while startCommunityList builds and starts the community variant itself.
 */
package com.torneza.android.schoolhouse.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.torneza.android.R;
import com.torneza.android.schoolhouse.fragment.CommunitySchoolListFragment;
import com.torneza.android.schoolhouse.fragment.PrimaryRecruitListFragment;
import com.torneza.middlewarelibrary.base.BaseActivity;

public class PrimaryRecruitListActivity extends BaseActivity {

    private final static int TYPE_COMMUNITY = 100;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_primary_recruit);

        FragmentManager fragmentManager = getSupportFragmentManager();
        Bundle bundle = new Bundle();

        // A missing "type" extra reads as 0, which takes the id branch.
        int type = getIntent().getIntExtra("type", 0);
        if (type == TYPE_COMMUNITY) {
            bundle.putString("name", getIntent().getStringExtra("name"));
            CommunitySchoolListFragment fragment = new CommunitySchoolListFragment();
            fragment.setArguments(bundle);
            // commitAllowingStateLoss lets the swap go ahead even when the activity state has
            // already been saved.
            fragmentManager.beginTransaction().replace(R.id.root_container, fragment).commitAllowingStateLoss();
        } else {
            bundle.putString("id", getIntent().getStringExtra("id"));
            Fragment fragment = new PrimaryRecruitListFragment();
            fragment.setArguments(bundle);
            fragmentManager.beginTransaction().replace(R.id.root_container, fragment).commitAllowingStateLoss();
        }
    }

    @Override
    public String getUICode() {
        return "middleschooldetail/primaryschool";
    }

    public static Intent createIntent(Context context, String id) {
        Intent intent = new Intent(context, PrimaryRecruitListActivity.class);
        intent.putExtra("id", id);
        return intent;
    }

    public static void startCommunityList(Context context, String name) {
        Intent intent = new Intent(context, PrimaryRecruitListActivity.class);
        intent.putExtra("type", TYPE_COMMUNITY);
        intent.putExtra("name", name);
        context.startActivity(intent);
    }

}
