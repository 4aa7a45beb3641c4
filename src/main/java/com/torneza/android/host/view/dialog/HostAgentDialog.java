/*
 * Shows a dialog that lists recommended agents for one community. newInstance packs the agent
 * bean, community name and id, and room count into the fragment arguments, and onCreate reads them
 * back into fields. initContent, the base class content hook, sets the title texts and passes the
 * community values to a new agent adapter together with a callback that dismisses this dialog.
 */
package com.torneza.android.host.view.dialog;

import android.os.Bundle;

import com.torneza.android.R;
import com.torneza.android.common.dialog.BaseAgentDialog;
import com.torneza.android.host.adapter.SellHouseAgentAdapter;
import com.torneza.android.host.model.newbean.HostMainBean;
import com.torneza.middlewarelibrary.util.UIUtils;

public class HostAgentDialog extends BaseAgentDialog {

    HostMainBean.RecommendAgentBean recommendAgentBean;
    private String communityName;
    private String communityId;
    private int roomCount;

    /**
     * The values travel in the argument Bundle rather than in fields, so they are restored when
     * the system recreates the fragment; these keys must match the ones read in onCreate.
     */
    public static HostAgentDialog newInstance(HostMainBean.RecommendAgentBean recommendAgentBean, String communityName,
                                              String communityId, int roomCount) {
        HostAgentDialog instance = new HostAgentDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", recommendAgentBean);
        bundle.putString("host_house_community_name", communityName);
        bundle.putString("communityId", communityId);
        bundle.putInt("host_room_count", roomCount);
        instance.setArguments(bundle);
        return instance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // With no arguments all fields keep their null or zero values; the empty-string and zero
        // defaults apply only to keys missing from a Bundle that does exist.
        if (bundle != null) {
            recommendAgentBean = (HostMainBean.RecommendAgentBean) bundle.getSerializable("data");
            communityName = bundle.getString("host_house_community_name", "");
            communityId = bundle.getString("communityId", "");
            roomCount = bundle.getInt("host_room_count", 0);
        }
    }

    @Override
    protected void initContent() {
        mTvTitle.setText(UIUtils.getString(R.string.recommend_agent));
        mTvSubTitle.setText(UIUtils.getString(R.string.recommend_agent_des));
        SellHouseAgentAdapter mAgentAdapter = new SellHouseAgentAdapter(activity, communityName,
                communityId, roomCount, new HostAgentDialog$1(this));
        mLvAgentList.setAdapter(mAgentAdapter);
        // The adapter is attached to the list first and then given the bean's agent list.
        mAgentAdapter.setItems(recommendAgentBean.getAgentList());
    }
}
