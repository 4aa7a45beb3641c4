/*
 * A swipeable guide pager whose radio-button indicator follows the selected page. One action
 * button below it is set up from the type stored in the "id" argument. Type 10 labels it for login
 * and starts the login screen for a result with request code 300. Type 20 labels it for scheduling
 * and opens the waiting list. Any other type leaves the layout's text and makes the button do
 * nothing.
 */
package com.torneza.android.houseshowing.fragment;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.torneza.adapter.GuidePagerSeeHouseAdapter;
import com.torneza.android.R;
import com.torneza.android.account.UserLoginActivity;
import com.torneza.android.houseshowing.HouseNeedSeeListActivity;
import com.torneza.middlewarelibrary.base.BaseFragment;
import com.torneza.middlewarelibrary.view.MyViewPager;

public class HouseSeeGuideFragment extends BaseFragment implements ViewPager.OnPageChangeListener {

    private MyViewPager viewPager;
    private RadioGroup indicatorGroup;
    private TextView actionButton;

    /**
     * Read from the "id" argument in onCreateView; stays 0 when no arguments are set.
     */
    private int guideType;
    private static final int TYPE_LOGIN_GUIDE = 10;
    private static final int TYPE_SCHEDULE_GUIDE = 20;

    /**
     * Stores the type under "id", the key that onCreateView reads back.
     */
    public static HouseSeeGuideFragment newInstance(int type) {
        HouseSeeGuideFragment instance = new HouseSeeGuideFragment();
        Bundle args = new Bundle();
        args.putInt("id", type);
        instance.setArguments(args);
        return instance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_see_house_guide, container, false);
        viewPager = (MyViewPager) findView(rootView, R.id.viewpager);
        indicatorGroup = (RadioGroup) findView(rootView, R.id.rg_indicator);
        actionButton = (TextView) findView(rootView, R.id.tv_action_btn);
        viewPager.setAdapter(new GuidePagerSeeHouseAdapter());
        viewPager.setOnPageChangeListener(this);
        actionButton.setOnClickListener(this);

        Bundle intent = getArguments();
        if (intent != null) {
            guideType = intent.getInt("id");
            if (TYPE_LOGIN_GUIDE == guideType) {
                actionButton.setText(R.string.guide_see_house_login);
            } else if (TYPE_SCHEDULE_GUIDE == guideType) {
                actionButton.setText(R.string.guide_see_house_schedule);
            }
        }
        return rootView;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_action_btn:
                if (TYPE_LOGIN_GUIDE == guideType) {
                    Bundle intent = new Bundle();
                    // 300 is sent both in the bundle and as the request code; HouseSeeMainFragment
                    // checks for 300 in handleActivityResult.
                    intent.putInt("requestCode", 300);
                    goToOthersForResult(UserLoginActivity.class, intent, 300);
                } else if (TYPE_SCHEDULE_GUIDE == guideType) {
                    goToOthers(HouseNeedSeeListActivity.class);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Assumes the indicator group has at least one child per page; a missing child would make
        // rb null here.
        RadioButton rb = (RadioButton) indicatorGroup.getChildAt(position);
        rb.setChecked(true);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

}
