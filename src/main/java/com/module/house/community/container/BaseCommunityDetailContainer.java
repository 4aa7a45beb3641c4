package com.module.house.community.container;

import android.content.Context;
import android.view.View;

import com.framework.component.module.util.MergeAdapter;

public abstract class BaseCommunityDetailContainer {
    protected Context context;

    /** 小区详情每个tab对应的容器布局view,由 子类 设置 */
    protected View rootView;

    /** headers 标题明区域, 由子类添加 */
    protected View titleView;

    /** footers, 由子类添加 */
    protected View footerView;


    protected MergeAdapter adapter;

    public BaseCommunityDetailContainer(Context context) {
        super();
        this.context = context;
        // Both run inside this constructor, before subclass field initializers and subclass
        // constructor bodies. initView runs first. The adapter stays null until setAdapter, so
        // neither may touch it.
        initView(context);
        initData(context);
    }

    /**
     * 保存 adapter, 子类在此添加 header、footer 和列表 adapter
     *
     * @param adapter 合并后的列表 adapter
     */
    public void setAdapter(MergeAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * 初始化布局/view
     * <p>
     * 注意: 此时 adapter还没有setAdapter();
     */
    abstract void initView(Context context);

    abstract void initData(Context context);
}
