/*
 * Shows a price rise and fall ranking for a named area, switching between a rising list and a
 * falling list with a two-tab selector. onCreate unpacks the TopList, resolves each side's ordered
 * item ids against its item map and labels each side's description. It also fixes the container
 * height to the taller of the two lists, so switching tabs does not resize the page. Each tab is a
 * child AscendDescendMostFragment tagged with its tab key. selectTab hides the current tab and
 * shows or creates the other, and the rising tab is selected when the view is built.
 */
package com.torneza.android.datachannel.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.torneza.android.R;
import com.torneza.bean.DataChannelDataInfo;
import com.torneza.middlewarelibrary.base.BaseFragment;
import com.torneza.middlewarelibrary.util.Tools;
import com.torneza.view.TwoTabSelView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 房价涨跌幅排行
 *
 */
public class AscendDescendRankFragment extends BaseFragment implements TwoTabSelView.TabSelectListener {

    private TwoTabSelView tabSelView;
    private FrameLayout contentLayout;
    private List<DataChannelDataInfo.TopItem> ascendItems;
    private List<DataChannelDataInfo.TopItem> descendItems;
    private DataChannelDataInfo.TopDescription ascendDescription;
    private DataChannelDataInfo.TopDescription descendDescription;
    private TextView titleText;
    private String communityName;
    public static final String COMMUNITY_NAME = "COMMUNITY_NAME";
    /**
     * Row heights in pixels, used to size the container. A flagged row adds the 90dp dimension and
     * a small margin to the normal height.
     */
    private int normalItemHeight;
    private int flaggedItemHeight;
    private int listHeight;

    public static final String ASCEND_TAB = "ascend_tab";
    public static final String DESCEND_TAB = "descend_tab";
    /**
     * Key of the tab on screen, null until the first selection.
     */
    private String currentTab = null;

    public static AscendDescendRankFragment newInstance(DataChannelDataInfo.TopList data, String name, String areaKey, String areaName, String pageSource) {
        AscendDescendRankFragment fragment = new AscendDescendRankFragment();
        Bundle args = new Bundle();
        args.putSerializable("data", data);
        args.putString("name", name);
        args.putString("id", areaKey);
        args.putString("info",pageSource);
        args.putString(COMMUNITY_NAME,areaName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            DataChannelDataInfo.TopList topList = (DataChannelDataInfo.TopList) args.getSerializable("data");
            communityName = args.getString("name");
            // A side with no trace gets a null description and null items, and no label is
            // attached to it.
            ascendDescription = extractDescription(topList.trans_price_up);
            if (ascendDescription != null) {
                ascendDescription.ascendDescendString = getResources().getString(R.string.home_ascend_up);
            }
            descendDescription = extractDescription(topList.trans_price_down);
            if (descendDescription != null) {
                descendDescription.ascendDescendString = getResources().getString(R.string.home_ascend_down);
            }
            ascendItems = extractItems(topList.trans_price_up);
            descendItems = extractItems(topList.trans_price_down);

            // The heights stay zero if the fragment is not attached, and the container then
            // becomes zero pixels tall.
            if (getActivity() != null) {
                flaggedItemHeight = getActivity().getResources()
                        .getDimensionPixelSize(R.dimen.dimen_90dp) + getActivity().getResources()
                        .getDimensionPixelSize(R.dimen.item_with_pic_textbig) + getActivity()
                        .getResources()
                        .getDimensionPixelSize(R.dimen.margin_small);
                normalItemHeight = getActivity().getResources()
                        .getDimensionPixelSize(R.dimen.item_with_pic_textbig);
            }

            // For example, three rising rows with one flagged give flagged + 2 × normal, and the
            // page reserves the larger of the two sides' totals.
            int ascHeight = sumItemHeights(ascendItems);
            int descHeight = sumItemHeights(descendItems);
            listHeight = ascHeight > descHeight ? ascHeight : descHeight;
        }
    }

    private DataChannelDataInfo.TopDescription extractDescription(DataChannelDataInfo.TracePrice trace) {
        return trace != null ? trace.describe : null;
    }

    /**
     * Builds the side's list in the order of trace.list, looking each id up in trace.data. Ids
     * missing from the map are skipped, and a duplicate id adds the same object twice. Returns
     * null, not an empty list, when the trace or its id list is null or empty.
     */
    private List<DataChannelDataInfo.TopItem> extractItems(DataChannelDataInfo.TracePrice trace) {
        List<DataChannelDataInfo.TopItem> items = null;
        if (trace != null && trace.list != null && trace.list.size() > 0) {
            items = new ArrayList<>();
            List<String> itemIds = trace.list;
            Map<String, DataChannelDataInfo.TopItem> itemMap = trace.data;
            for (String itemId : itemIds) {
                DataChannelDataInfo.TopItem item = itemMap != null ? itemMap.get(itemId) : null;
                if (item == null) {
                    continue;
                }
                // Writes the id back onto the object held in the map, so the item carries its own
                // key.
                item.item_id = itemId;
                items.add(item);
            }
        }
        return items;
    }

    private int sumItemHeights(List<DataChannelDataInfo.TopItem> items) {
        int sumHeight = 0;
        if (items != null && items.size() > 0) {
            for (DataChannelDataInfo.TopItem item : items) {
                // A flag of exactly 1 selects the taller height, and any other value counts as a
                // normal row.
                sumHeight += item.flag == 1 ? flaggedItemHeight : normalItemHeight;
            }
        }
        return sumHeight;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ascend_descend_rank, container, false);
        titleText = (TextView) view.findViewById(R.id.tv_title);
        titleText.setText(Tools.formatSpanned(getResources().getString(R.string.trace_price), new String[]{communityName}));
        tabSelView = (TwoTabSelView) view.findViewById(R.id.tab_sel_view);
        tabSelView.setTabSelectListener(this);
        contentLayout = (FrameLayout) view.findViewById(R.id.item_container);
        ViewGroup.LayoutParams params = contentLayout.getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Fixed height computed in onCreate, so both tabs occupy the same space.
        params.height = listHeight;
        contentLayout.setLayoutParams(params);
        showDefaultTab();

        return view;
    }

    /**
     * The left tab shows the rising list and the right tab the falling list.
     */
    @Override
    public void onLeftTabSelect(View v) {
        selectTab(ASCEND_TAB);
    }

    @Override
    public void onRightTabSelect(View v) {
        selectTab(DESCEND_TAB);
    }

    /**
     * Does nothing for an empty key or when that key is already current.
     */
    private void selectTab(String tabKey) {
        if (!TextUtils.isEmpty(tabKey)) {

            FragmentManager fragmentManager = getChildFragmentManager();
            if (fragmentManager != null) {
                if (!tabKey.equals(currentTab)) {
                    // 已选中tab
                    Fragment selectedFragment = findTabFragment(currentTab);
                    // 需选中tab
                    Fragment needSelectFragment = findTabFragment(tabKey);
                    // Both fragments are looked up before currentTab changes, because the old
                    // value is needed to find the fragment to hide.
                    currentTab = tabKey;
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    if (selectedFragment != null) {
                        transaction.hide(selectedFragment);
                        selectedFragment.setUserVisibleHint(false);
                    } else {
                        // With no current fragment, every tab fragment found by tag is hidden so
                        // only the target shows. This covers the first call and the case where the
                        // child manager restores fragments while currentTab is back to null.
                        hideAllTabs(transaction);
                    }
                    if (needSelectFragment == null) {
                        needSelectFragment = createTabFragment(tabKey);
                        // Added with its tab key as the tag, which is how findTabFragment finds it
                        // on later switches.
                        transaction.add(R.id.item_container, needSelectFragment, tabKey);
                        transaction.show(needSelectFragment);
                        needSelectFragment.setUserVisibleHint(true);
                    } else {
                        transaction.show(needSelectFragment);
                        needSelectFragment.setUserVisibleHint(true);
                    }
                    transaction.commitAllowingStateLoss();
                    // Runs the transaction now rather than later, so the new fragment can already
                    // be found by tag if another switch follows.
                    fragmentManager.executePendingTransactions();
                }
            }
        }
    }

    private Fragment findTabFragment(String tabSign) {
        Fragment fragment = null;
        FragmentManager fragmentManager = getChildFragmentManager();
        if (!TextUtils.isEmpty(tabSign) && fragmentManager != null) {
            fragment = fragmentManager.findFragmentByTag(tabSign);
        }
        return fragment;
    }

    /**
     * Only the two tab constants produce a fragment, and any other key returns null.
     */
    private Fragment createTabFragment(String tabKey) {
        Fragment fragment = null;
        if (!TextUtils.isEmpty(tabKey)) {
            if (tabKey.equals(ASCEND_TAB)) {
                fragment = AscendDescendMostFragment.newInstance(ascendItems, ascendDescription);
            } else if (tabKey.equals(DESCEND_TAB)) {
                fragment = AscendDescendMostFragment.newInstance(descendItems, descendDescription);
            }
        }
        return fragment;
    }

    private void showDefaultTab() {
        selectTab(ASCEND_TAB);
    }

    /**
     * Hides each tab fragment present in the child manager. Absent fragments and a null
     * transaction are skipped.
     */
    private void hideAllTabs(FragmentTransaction fragmentTransaction) {
        String[] tabKeyArray = {ASCEND_TAB, DESCEND_TAB};

        for (String tabSign : tabKeyArray) {
            Fragment fragment = findTabFragment(tabSign);
            if (fragment != null) {
                if (fragmentTransaction != null) {
                    fragmentTransaction.hide(fragment);
                }
            }
        }
    }

}
