/*
 * A bottom-anchored, full-width dialog that shows a search's filters as tags in a flow layout, an
 * estimate line, and save-only and save-and-subscribe buttons. The constructor inflates the views,
 * sets up the window and then attaches a SaveFilterAdapter to the flow layout. setFilterList feeds
 * the adapter and then measures the flow to cap the scroll area's height. setContainsNearby must
 * be called before setEstimateText, which reads the flag to hide the subscribe button and replace
 * the estimate with a notice. Either button dismisses the dialog and then calls the single
 * listener.
 */
package com.module.search.view;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dev.framework.util.SystemUtil;
import com.dev.framework.widget.FlowLayout.FlowLayout;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.cydetec.sh.android.R;
import com.cydetec.sh.android.utils.UIUtils;
import com.module.search.adapter.SaveFilterAdapter;

import java.util.List;

import me.sytebex.filterview.bean.BaseFilterConverterBean;

/**
 * 保存推送信息的Dialog
 */

public class SubscribeFilterDialog extends Dialog implements View.OnClickListener{

    /**
     * Both values are in dp and are converted to pixels with UIUtils.dp2px where they are used.
     */
    private static final int scrollHeight = 330;
    private static final int flowHeightThreshold = 300;

    private ScrollView scrollContainer;

    private FlowLayout flowLayout;

    private TextView estimateNumText;

    private TextView onlySaveText;

    private TextView saveAndSubscribeText;

    private SaveFilterAdapter filterAdapter;

    private OnSaveAndSubscribeFilterListener saveListener;

    /**
     * Defaults to false, so unless setContainsNearby is called the subscribe button is shown.
     */
    private boolean containsNearbyFilter;

    public SubscribeFilterDialog(@NonNull Context context) {
        super(context, R.style.ActionSheetDialogStyle);

        initViews(context);
        // Runs after initViews has set the content view. It anchors the window to the bottom edge,
        // removes the decor padding and stretches the window to full width.
        configureWindow();
        initFlowLayout(context);
    }

    private void configureWindow() {
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.getAttributes().width = ViewGroup.LayoutParams.MATCH_PARENT;
        setCancelable(true);
    }

    private void initViews(Context context) {
        // Dialog布局view
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_save_and_subscribe_filter, null);
        scrollContainer = (ScrollView) view.findViewById(R.id.scroll_container);
        flowLayout = (FlowLayout) view.findViewById(R.id.flow_layout);
        estimateNumText = (TextView) view.findViewById(R.id.text_estimate_num);
        onlySaveText = (TextView) view.findViewById(R.id.text_only_save);
        saveAndSubscribeText = (TextView) view.findViewById(R.id.text_save_and_subscribe);

        onlySaveText.setOnClickListener(this);
        saveAndSubscribeText.setOnClickListener(this);
        setContentView(view);
    }

    /**
     * 初始化FlowLayout
     */
    private void initFlowLayout(Context context) {
        filterAdapter = new SaveFilterAdapter(context);
        flowLayout.setVerticalSpacing(UIUtils.dp2px(18));
        flowLayout.setHorizontalSpacing(UIUtils.dp2px(16));
        flowLayout.setAdapter(filterAdapter);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            // dismiss comes first, so the listener runs with the dialog already closing. With no
            // listener set, the button only closes the dialog.
            case R.id.text_only_save:
                dismiss();

                if (saveListener != null) {
                    saveListener.onSaveOnly();
                }
                break;

            case R.id.text_save_and_subscribe:
                dismiss();
                if (saveListener != null) {
                    saveListener.onSaveAndSubscribe();
                }
                break;
                default:
                    break;
        }
    }

    /**
     * 设置筛选的list，刷新FlowLayout
     */
    public void setFilterList(List<BaseFilterConverterBean> list) {
        // The adapter is filled first so the measure in adjustScrollHeight sees the new tags. That
        // measure uses an unbounded height, so the full tag height is reported, and it reruns on
        // every call.
        filterAdapter.setFilters(list);

        // 根据FlowLayout内容高度调整ScrollView的高度
        adjustScrollHeight();
    }

    /**
     * 内容过高时固定ScrollView的高度
     */
    private void adjustScrollHeight() {
        // 需要首先计算一次尺寸才能拿到高度
        flowLayout.measure(SystemUtil.widthMeasureSpec, View.MeasureSpec.UNSPECIFIED);

        // 如果高度达到threshold-dp，则把ScrollView固定为scrollHeight-dp
        if (flowLayout.getMeasuredHeight() >= UIUtils.dp2px(flowHeightThreshold)) {
            // Fixed at 330dp here; shorter lists fall back to wrapping their content below.
            ViewGroup.LayoutParams lp = scrollContainer.getLayoutParams();
            lp.height = UIUtils.dp2px(scrollHeight);
            scrollContainer.setLayoutParams(lp);
        } else {
            // Below the threshold the scroll area wraps its content, e.g. 200dp of tags shows at
            // 200dp, while 320dp of tags sits in a 330dp area.
            ViewGroup.LayoutParams lp = scrollContainer.getLayoutParams();
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            scrollContainer.setLayoutParams(lp);
        }
    }

    /**
     * 设置预估数量的文字
     */
    public void setEstimateText(String estimateStr) {
        // The flag is read only here, so a later setContainsNearby call does not change text
        // already shown.
        if (containsNearbyFilter) {
            saveAndSubscribeText.setVisibility(View.GONE);
            estimateNumText.setText("包含\"附近\"的条件暂时无法订阅推送哦");
        } else {
            saveAndSubscribeText.setVisibility(View.VISIBLE);
            estimateNumText.setText(estimateStr);
        }
    }

    /**
     * 设置是否包含"附近"条件，如果包含"附近"条件，则只能保存而不能订阅推送
     */
    public void setContainsNearby(boolean value) {
        // Only stores the flag; nothing on screen changes until setEstimateText runs.
        containsNearbyFilter = value;
    }

    /**
     * 设置监听器，目前只支持单一监听器
     */
    public void setSaveListener(OnSaveAndSubscribeFilterListener listener) {
        // Replaces any earlier listener. With null, both buttons just close the dialog.
        saveListener = listener;
    }

    /**
     * 仅保存 和 保存并订阅 的回调接口
     */
    public interface OnSaveAndSubscribeFilterListener {

        // 仅保存
        void onSaveOnly();

        // 保存并订阅推送
        void onSaveAndSubscribe();
    }
}
