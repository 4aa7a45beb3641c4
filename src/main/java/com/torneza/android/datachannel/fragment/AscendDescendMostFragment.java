/*
 * Displays one ranking list of price risers or fallers inside a MyListView, using the items and
 * the description passed as arguments. newInstance packs both into the argument bundle, onCreate
 * unpacks them, and onCreateView hands them to an AscendDescendMostAdapter.
 */
package com.torneza.android.datachannel.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.torneza.adapter.AscendDescendMostAdapter;
import com.torneza.android.R;
import com.torneza.bean.DataChannelDataInfo;
import com.torneza.middlewarelibrary.base.BaseFragment;
import com.torneza.view.MyListView;

import java.io.Serializable;
import java.util.List;

/**
 * 房价涨跌幅排行
 *
 */
public class AscendDescendMostFragment extends BaseFragment {

    /**
     * Both fields stay null when the fragment has no arguments.
     */
    private List<DataChannelDataInfo.TopItem> items;
    private DataChannelDataInfo.TopDescription description;

    private RelativeLayout rootLayout;
    private MyListView listView;
    private AscendDescendMostAdapter adapter;
    public static final String DESCRIB_KEY = "describ_key";

    public static Fragment newInstance(List<DataChannelDataInfo.TopItem> items, DataChannelDataInfo.TopDescription description) {
        Fragment fragment = new AscendDescendMostFragment();
        Bundle args = new Bundle();
        args.putSerializable("data", (Serializable) items);
        args.putSerializable(DESCRIB_KEY, description);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            this.items = (List<DataChannelDataInfo.TopItem>) args.getSerializable("data");
            this.description = (DataChannelDataInfo.TopDescription) args.getSerializable(DESCRIB_KEY);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootLayout = (RelativeLayout) inflater.inflate(R.layout.fragment_ascend_descend_most_item, container, false);
        listView = (MyListView) rootLayout.findViewById(R.id.listview);
        // The adapter is kept in a field and reused when the view is rebuilt for the same fragment
        // instance. It is created only while the fragment is attached to an activity.
        if (adapter == null && getActivity() != null) {
            adapter = new AscendDescendMostAdapter(getActivity());
        }
        listView.setAdapter(adapter);
        // Items and description are set on every view creation, so a rebuilt view shows the
        // arguments again.
        adapter.setItems(items);
        adapter.setDescription(description);
        return rootLayout;
    }
}
