/*
 * Plugs school data into BaseHouseListFragment: SchoolDistrictProtocol serves its requests and
 * SchoolDistrictListAdapter renders each result's data, with a school-specific empty-list message.
 */
package com.framework.component.module.house.school.fragment;

import com.framework.component.module.house.school.adapter.SchoolDistrictListAdapter;
import com.framework.component.module.house.school.bean.SchoolBean;
import com.framework.component.module.house.school.holder.SchoolDistrictProtocol;
import com.cydetec.sh.android.adapter.BaseRecyclerAdapter;
import com.cydetec.sh.android.bean.BaseListResult;
import com.cydetec.sh.android.bean.BaseResultDataInfo;
import com.cydetec.sh.android.fragment.BaseHouseListFragment;
import com.cydetec.sh.android.protocol.MyBaseProtocol;

public class SchoolDistrictListFragment extends BaseHouseListFragment<SchoolBean> {

    public SchoolDistrictListFragment() {
        // The empty-list text is set in the constructor, before any view exists.
        setNoDataText("没有找到您需要的学校");
    }

    @Override
    protected MyBaseProtocol instanceProtocol() {
        return new SchoolDistrictProtocol();
    }

    @Override
	public BaseRecyclerAdapter getAdapter(BaseResultDataInfo<BaseListResult<SchoolBean>> info) {
        // A new adapter is built for each result passed in, from its data, the base's protocol and
        // the host activity.
        return new SchoolDistrictListAdapter(info.data, getProtocol(), getActivity());
	}
	
	/**
	 * Empty body, so nothing happens when the base reports a result count.
	 */
	@Override
	public void showHouseNoToast(int count) {
	}

}
