/*
 * Hosts the viewing-record list screen. onCreate sets the layout and puts a
 * MySeeRecordListFragment, made with argument 2, into the content container. It also makes the
 * title's back view finish the activity. getUICode reports a fixed screen code.
 */
package com.torneza.android.account;

import android.os.Bundle;
import android.view.View;

import com.torneza.android.R;
import com.torneza.android.account.fragment.MySeeRecordListFragment;
import com.torneza.middlewarelibrary.base.BaseActivity;

public class MySeeRecordListActivity extends BaseActivity {

    private MySeeRecordListFragment listFragment;

    @Override
    public String getUICode() {
        return "profile/houserecord";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_see_record_list);
        // The field starts null on each new activity object, so a fragment is made on every
        // onCreate before it is placed in the container.
        if (listFragment == null) {
            listFragment = MySeeRecordListFragment.newInstance(2);
        }
        replaceFragment(R.id.content_id, listFragment, false);
        findViewById(R.id.tv_title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
