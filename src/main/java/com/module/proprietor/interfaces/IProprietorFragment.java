package com.module.proprietor.interfaces;

/**
 * Callbacks a fragment exposes for refreshing, going back and toggling loading.
 */
public interface IProprietorFragment {
    /**
     * 刷新数据
     */
    void refreshData();

    /**
     * 返回
     */
    void back();

    /**
     * 设置刷新状态
     * @param b 是否显示Loading布局
     */
    void setLoading(boolean b);
}
