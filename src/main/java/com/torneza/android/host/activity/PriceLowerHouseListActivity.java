/*
 * Hosts two tabs, each holding a PriceLowerHouseListFragment for one house code, under a header
 * fragment and a back button. initIntentData supplies the house code. onCreate sets the layout,
 * keeps the support fragment manager, and calls initViews, which wires the clicks, places the
 * header and opens the first tab. Each tab's fragment is built lazily with the house code and type
 * 1 or 2. Switching hides the current fragment and shows the other instead of replacing it, so
 * each list keeps its loaded state.
 */
package com.torneza.android.host.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.torneza.android.R;
import com.torneza.android.host.fragment.PriceLowerHouseListFragment;
import com.torneza.middlewarelibrary.base.BaseActivity;
import com.torneza.middlewarelibrary.base.ChatCapionButtonFragment;
import com.torneza.middlewarelibrary.util.UIUtils;
import com.torneza.view.MyTextView;

/**
 * @DESC 比行情便宜的房源列表
 */
public class PriceLowerHouseListActivity extends BaseActivity {

    public static final int TAB_FIRST = 1;
    public static final int TAB_SECOND = 2;
    private MyTextView tabFirstView;
    private MyTextView tabSecondView;

    private Fragment currentFragment;
    private PriceLowerHouseListFragment firstFragment;
    private PriceLowerHouseListFragment secondFragment;
    private ChatCapionButtonFragment headerFragment;
    private FragmentManager fragmentManager;

    private String houseCode;
    /**
     * Starts at 0, which is neither tab, so the first switchTab call is never skipped.
     */
    private int currentTab;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2130969046);
        initFragmentManager();
        initViews();
    }

    @Override
    protected void initIntentData(Bundle savedInstanceData) {
        // A missing house_code key yields an empty string, which is passed on to both fragments
        // unchanged.
        houseCode = savedInstanceData.getString("house_code", "");
    }

    private void initFragmentManager(){
        fragmentManager = getSupportFragmentManager();
    }

    private void initViews() {
        tabFirstView = (MyTextView) findViewById(R.id.textview_tab);
        tabSecondView = (MyTextView) findViewById(R.id.textview_tab_two);

        // The tabs and the back button all use this activity's onClick.
        tabFirstView.setOnClickListener(this);
        tabSecondView.setOnClickListener(this);
        findViewById(R.id.iv_back).setOnClickListener(this);
        initHeader();
        // Called after the header so the first list shows when the screen opens.
        switchTab(TAB_FIRST);
    }

    private void initHeader() {
        Bundle headerInfo = new Bundle();
        headerInfo.putInt("id", 2130838460);
        
        headerFragment = new ChatCapionButtonFragment();
        headerFragment.setArguments(headerInfo);
        replaceFragment(R.id.header, headerFragment, false);
    }

    @Override
    protected int onSetTintColor() {
        return 2131623962;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.textview_tab:
                switchTab(TAB_FIRST);
                break;
            case R.id.textview_tab_two:
                switchTab(TAB_SECOND);
                break;
        }
    }


    private void switchTab(int position) {
        // A repeated tap on the tab already shown is ignored and commits nothing.
        if(currentTab != position){
            currentTab = position;
            FragmentTransaction ft = fragmentManager.beginTransaction();
            // Null only on the first switch. Afterwards the outgoing fragment is hidden, not
            // removed, and stays in the manager.
            if(currentFragment != null){
                ft.hide(currentFragment);
            }
            Bundle args;
            switch (position){
                case TAB_FIRST:
                    // The active tab gets the selected text color and background and the other tab
                    // the plain ones; the second case reverses them.
                    tabFirstView.setTextColor(UIUtils.getColor(2131624281));
                    tabFirstView.setBackgroundResource(2130838588);
                    tabSecondView.setTextColor(UIUtils.getColor(2131624152));
                    tabSecondView.setBackgroundResource(2130838591);
                    // Created only on the first visit; later visits reuse the same fragment
                    // already in R.id.content.
                    if(firstFragment == null){
                        args = new Bundle();
                        args.putString("house_code", houseCode);
                        // The type value, 1 here and 2 for the second tab, is all that separates
                        // the two fragments' arguments.
                        args.putInt("type",1);

                        firstFragment = new PriceLowerHouseListFragment();
                        firstFragment.setArguments(args);
                        ft.add(R.id.content,firstFragment);
                    }
                    currentFragment = firstFragment;
                    ft.show(firstFragment);
                    // The hide of the previous fragment and the show of this one are committed
                    // together.
                    ft.commit();

                    break;
                case TAB_SECOND:
                    tabFirstView.setTextColor(UIUtils.getColor(2131624152));
                    tabFirstView.setBackgroundResource(2130838589);
                    tabSecondView.setTextColor(UIUtils.getColor(2131624281));
                    tabSecondView.setBackgroundResource(2130838590);
                    // Created only the first time the second tab is opened, so its list is not
                    // loaded until the user asks for it.
                    if(secondFragment == null){
                        args = new Bundle();
                        args.putString("house_code", houseCode);
                        args.putInt("type",2);

                        secondFragment = new PriceLowerHouseListFragment();
                        secondFragment.setArguments(args);
                        ft.add(R.id.content,secondFragment);
                    }
                    currentFragment = secondFragment;
                    ft.show(secondFragment);
                    ft.commit();

                    break;
            }
        }
    }

}
