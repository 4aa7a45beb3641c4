/*
 * Screen that hosts a ChatOldListFragment: onCreate sets the layout, registers the activity with
 * ActivityMapManager, then places the fragment with a bundle holding the incoming house card and a
 * chat_old_flag of 1.
 */
package com.cydetec.sh.android.activity;

import android.os.Bundle;

import com.cydetec.sh.android.R;
import com.cydetec.sh.android.bean.HouseCardBean;
import com.cydetec.sh.android.bean.ImScanHouseCard;
import com.cydetec.sh.android.fragment.ChatOldListFragment;
import com.cydetec.sh.android.manager.ActivityMapManager;

/**
 * title:老房房源列表
 */
public class ChatOldListActivity extends BaseActivityForTheme {
    public HouseCardBean mHouseCardBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_old_list);
        ActivityMapManager.register(this);
        initView();
        initData();
    }

    private void initData() {
        System.out.println("");
    }

    private void initView() {
        ChatOldListFragment chatOldListFragment = new ChatOldListFragment();

        // The card is passed on as received, so a launch without a "houseCard" extra hands the
        // fragment null.
        ImScanHouseCard houseCard = (ImScanHouseCard) getIntent().getSerializableExtra("houseCard");

        Bundle param = new Bundle();
        param.putInt("chat_old_flag", 1);
        param.putSerializable("houseCard", houseCard);
        chatOldListFragment.setArguments(param);
        // Uses the platform FragmentManager, so ChatOldListFragment must be a platform fragment,
        // not a support one.
        getFragmentManager().beginTransaction().replace(R.id.fl_chat_old_list, chatOldListFragment).commit();
    }
}
