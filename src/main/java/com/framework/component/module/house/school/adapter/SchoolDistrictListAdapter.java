/*
 * Recycler adapter for school district lists that takes its rows from a BaseListResult. It builds
 * a new SchoolDistrictListHolder on each holder request, and each holder gets the activity as its
 * context.
 */
package com.framework.component.module.house.school.adapter;

import android.content.Context;
import android.support.v4.app.FragmentActivity;

import com.framework.component.module.house.school.bean.SchoolBean;
import com.framework.component.module.house.school.holder.SchoolDistrictListHolder;
import com.cydetec.sh.android.adapter.BaseRecyclerAdapter;
import com.cydetec.sh.android.bean.BaseListResult;
import com.cydetec.sh.android.holder.BaseRecyclerHolder;
import com.cydetec.sh.android.protocol.MyBaseProtocol;

public class SchoolDistrictListAdapter extends BaseRecyclerAdapter<BaseListResult> {


    Context context;

    public SchoolDistrictListAdapter(BaseListResult<SchoolBean> mDatas, MyBaseProtocol mBaseProtocol, FragmentActivity activity) {
        super(mDatas, mBaseProtocol);
    // The activity is kept because getHolder() needs a context for every holder it creates.
    // Protocol and mDatas are set again after super() with the same values.
    this.context=activity;
    this.protocol=mBaseProtocol;
    this.mDatas=mDatas;

    }

    @Override
    public BaseRecyclerHolder getHolder() {
        return new SchoolDistrictListHolder(context);
    }

}
