/*
 * Turns the community, city and school values passed in through the setters into request
 * parameters. instanceProtocol copies each non-empty value into the protocol's get map, so the
 * setters must run before the protocol is created; the activity calls them before installing the
 * fragment. sort, refreshUI and onRefresh write community_id back before delegating. getAdapter
 * wraps the response's data in the list adapter.
 */
package com.cydetec.sh.android.secondhand.fragment;

import com.cydetec.sh.android.bean.BaseListResult;
import com.cydetec.sh.android.bean.BaseResultDataInfo;
import com.cydetec.sh.android.bean.HouseListBean;
import com.cydetec.sh.android.fragment.BaseHouseListFragment;
import com.cydetec.sh.android.secondhand.adapter.SecondHandListRecyclerAdapter;
import com.cydetec.sh.android.secondhand.protocol.SecondHandProtocol;
import com.cydetec.sh.android.utils.StringUtils;

import java.util.Map;

public class SecondHandListFragment extends BaseHouseListFragment<HouseListBean> {

    SecondHandListRecyclerAdapter baseRecyclerAdapter;
    String propertyNo;
    String cityCode;
    String schoolId;

    public void setPropertyNo(String propertyNo) {
        this.propertyNo = propertyNo;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    @Override
    public SecondHandListRecyclerAdapter getAdapter(BaseResultDataInfo<BaseListResult<HouseListBean>> data) {
        baseRecyclerAdapter = new SecondHandListRecyclerAdapter(data.data, getProtocol(), getActivity());
        return baseRecyclerAdapter;
    }

    @Override
    protected SecondHandProtocol instanceProtocol() {
        SecondHandProtocol protocol = new SecondHandProtocol();
        if (!StringUtils.isEmpty(propertyNo))
            protocol.getGetmap().put("community_id", propertyNo);
        if (!StringUtils.isEmpty(cityCode))
            protocol.getGetmap().put("cityCode", cityCode);
        // A schoolId of 12 is sent as h=h12.
        if (!StringUtils.isEmpty(schoolId))
            protocol.getGetmap().put("h", "h" + schoolId);
        return protocol;
    }

    @Override
    public void sort(Map<String, Object> map) {
        // Writes propertyNo even when it is null or empty, so every sort map carries the key.
        map.put("community_id", propertyNo);
        super.sort(map);
    }

    @Override
    public void refreshUI(Map<String, Object> map) {
        map.put("community_id", propertyNo);
        super.refreshUI(map);
    }


    @Override
    public void onRefresh() {
        getProtocol().getGetmap().put("community_id", propertyNo);
        super.onRefresh();
    }

}
