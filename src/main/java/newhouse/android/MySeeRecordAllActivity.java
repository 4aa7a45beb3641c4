/*
 * Shows a user's house viewing records in two tabs, second-hand and new house, on a radio-tab
 * pager activity. The "seerecord" int from the intent picks both the starting tab and the UI code.
 * onCreate binds views and then moves the pager and the tab strip to that tab. The new-house
 * fragment is looked up by name through Factory.queryObject, and hasPluginFragment returns true.
 */
package newhouse.android;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.torneza.android.account.fragment.MySeeRecordListFragment;
import com.torneza.middlewarelibrary.view.MyTitleBar;
import com.torneza.view.BaseRadioTabsPagerActivity;
import com.cydetec.i.Factory;

public class MySeeRecordAllActivity extends BaseRadioTabsPagerActivity {

    /**
     * Tab ids double as pager indexes and as "seerecord" values.
     */
    public static final int TAB_SECOND_HAND = 0;
    public static final int TAB_NEW_HOUSE = 1;
    @Bind(R.id.vp_main_content)
    ViewPager mPager;

    @Bind(R.id.title_bar)
    MyTitleBar mTitleBar;

    private int seeRecordType;

    @Override
    protected void initIntentData(Bundle bundle) {
        // A missing key opens the second-hand tab; the bundle must be non-null.
        seeRecordType = bundle.getInt("seerecord", 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before mPager is used on the next line.
        ButterKnife.bind(this);
        mPager.setCurrentItem(seeRecordType);
        mTabs.select(seeRecordType);
    }

    @Override
    protected String getUICode() {
        // Only TAB_NEW_HOUSE takes the base class code; every other value, including unknown ones,
        // gives "profile/kanfang/ershou".
        String uiCode = "profile/kanfang/ershou";
        if (seeRecordType == TAB_SECOND_HAND) {
            uiCode= "profile/kanfang/ershou";
        } else if (seeRecordType == TAB_NEW_HOUSE) {
            uiCode =  super.getUICode();
        }else{
            uiCode= "profile/kanfang/ershou";
        }
        return uiCode;
    }

    public MyTitleBar getTitleBar() {
        return mTitleBar;
    }

    public int getCurrentTab(){
        return currentTab;
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.act_main);
    }

    @Override
    protected void initTabs() {
        Bundle bundle = new Bundle();
        // Only the second-hand fragment gets arguments, with "key_from" set to 2.
        bundle.putInt("key_from", 2);
        addTab(TAB_SECOND_HAND, R.string.house_see_record, MySeeRecordListFragment.class, bundle);
        // Looked up by class name from the "newhouse" module and cast to Fragment; this tab gets
        // no arguments.
        addTab(TAB_NEW_HOUSE, R.string.newhouse_see_record, (Fragment) Factory.queryObject("newhouse", "newhouse.android.NewhouseSeeRecordFragment"), null);
    }

    @Override
    protected boolean hasPluginFragment() {
        return true;
    }
}
