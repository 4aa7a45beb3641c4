package com.cydetec.sdk.analytics.internal.event;

import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.ScrollView;

import com.cydetec.sdk.analytics.dependency.HookResult;

/**
 * 界面事件回调接口
 */
@UiThread
public interface AnalyticsViewEventsCallbacks {
    /**
     * View被点击了
     *
     * @param view            被点击的View
     * @param onClickListener 原始的{@link View.OnClickListener}实例
     * @return 处理后的返回值
     */
    @UiThread
    @HookResult
    int onViewClickEvent(@NonNull View view, @NonNull View.OnClickListener onClickListener);

    /**
     * ListView等的item被点击了
     *
     * @param parent       带有item的View，如ListView
     * @param item         被点击的item
     * @param position     被点击的item的位置
     * @param id           被点击的item的id
     * @return 处理后的返回值
     */
    @UiThread
    @HookResult
    int onListItemClickEvent(@NonNull AdapterView<? extends Adapter> parent, @NonNull View item,
                             int position, long id);

    /**
     * 点击了对话框的按钮
     *
     * @param dialog          对话框实例
     * @param which           对话框的按钮
     * @return 处理后的返回值
     */
    @UiThread
    @HookResult
    int onDialogButtonClick(@NonNull DialogInterface dialog, int which);

    /**
     * 收到{@link Adapter}通知
     *
     * @param adapterView 带有{@link Adapter}的view
     * @param adapter     ListView等的{@link Adapter}
     * @param firstItem   首条可见的数据项序号
     */
    @UiThread
    void onListAdapterEvent(@NonNull AdapterView adapterView, @NonNull Adapter adapter, int firstItem);

    /**
     * 收到{@link android.support.v7.widget.RecyclerView.Adapter}通知
     *
     * @param adapter   ListView等的{@link android.support.v7.widget.RecyclerView.Adapter}
     * @param firstItem 首条可见的数据项序号
     */
    @UiThread
    void onRecyclerAdapterEvent(@NonNull RecyclerView.Adapter adapter, int firstItem);

    /**
     * 收到 {@link ScrollView} 在滚动
     *
     * @param scrollView   ScrollView
     * @param scrollLength 开始滚动时scroll offset, 即翻阅的长度
     * @param isBottom     是否滚动到最后面
     */
    @UiThread
    void onScrollViewEvent(ScrollView scrollView, int scrollLength, boolean isBottom);

    /**
     * 收到 {@link android.widget.CompoundButton#setOnCheckedChangeListener} 回调通知.
     *
     * @param buttonView  设置了 {@link android.widget.CompoundButton.OnCheckedChangeListener} 的button
     * @param isCheckedOn 开关状态, 接通为 true; 断开为 false
     * @return 处理后的返回值
     */
    @UiThread
    @HookResult
    int onCompoundButtonCheckedChange(@NonNull CompoundButton buttonView, boolean isCheckedOn);
}
