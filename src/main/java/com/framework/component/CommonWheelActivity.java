/*
 * Shows side-by-side wheels built from a serialized list of groups in the intent and returns the
 * chosen positions to a statically registered callback. onCreate reads the wheel count, text size
 * and groups, then adds one wheel per group. Turning a wheel refills the next wheel from the
 * chosen entry's d() list, or appends a wheel when it is the last. Tapping complete builds one k
 * per wheel from its current index, passes the list to the callback and clears the callback.
 */
package com.framework.component;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import antistatic.spinnerwheel.AbstractWheel;
import antistatic.spinnerwheel.WheelVerticalView;
import antistatic.spinnerwheel.a.d;
import antistatic.spinnerwheel.g;
import antistatic.spinnerwheel.k;

import com.framework.component.interfaces.NoDoubleClickListener;
import com.cydetec.sh.android.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用级联选择组件
 */
public class CommonWheelActivity extends HouseBaseActivity {
    /**
     * WHEEL_COUNT limits how many groups get wheels; -1, its default, means one wheel per group.
     */
    public static final String WHELL_COUNT = "WHEEL_COUNT";
    public static final String TEXT_SIZE = "TEXT_SIZE";
    public static final String TAG_ITEMS = "TAG_ITEMS";
    TextView tv_complete;
    LinearLayout ll_container;
    List<List<k>> items;
    /**
     * Static so a caller can set it before the activity exists; it is cleared after a selection
     * and in onDestroy so no listener outlives the screen.
     */
    static OnItemWheelSelect onItemWheelSelect;
    private int typeCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_wheel);
        typeCount = getIntent().getIntExtra(WHELL_COUNT, -1);
        try {
            // setTextSize is called on the class, not on an instance, with a default of 24; any
            // failure while reading the extras is printed and creation continues.
            WheelVerticalView.setTextSize(getIntent().getIntExtra(TEXT_SIZE, 24));
            items = (List<List<k>>) getIntent().getSerializableExtra(TAG_ITEMS);
        } catch (Exception e) {
            e.printStackTrace();
        }
        initView();
        initListener();
    }

    private void initView() {
        tv_complete = (TextView) findViewById(R.id.tv_complete);
        ll_container = (LinearLayout) findViewById(R.id.ll_container);
        if (typeCount == -1) {
            typeCount = items.size();
        }
        for (int i = 0; i < typeCount; i++) {
            addWheel(items.get(i));
        }
    }

    final void addWheel(List<k> group) {
        // Width 0 with weight 1 gives every wheel an equal share of the row.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0,
                LinearLayout.LayoutParams.MATCH_PARENT);
        layoutParams.weight = 1;
        final WheelVerticalView wheelView = new WheelVerticalView(this);
        wheelView.a(getResources().getDrawable(R.drawable.shape_wheel_divider));
        wheelView.a(new g() {
            @Override
            public void onChanged(AbstractWheel wheel, int oldValue, int newValue) {
                k currentData =
                        (k) wheel.i().g(newValue);
                // An entry whose d() is null or empty ends the cascade and leaves the following
                // wheels unchanged.
                if (currentData == null || currentData.d() == null
                        || currentData.d().size() <= 0) {
                    return;
                }
                int childCount = ll_container.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    // Finds this wheel's position among the container's children to decide whether
                    // a next wheel already exists.
                    if (wheel == ll_container.getChildAt(i)) {
                        // 不是最后一列时刷新下一列，否则新增一列
                        if (i < childCount - 1) {
                            List<k> subAreaList = currentData.d();
                            int sequencenumber = 0;
                            // sequencenumber ends as the 1-based position of the first entry whose
                            // a() is true, or as the list size if none is.
                            for (k data : subAreaList) {
                                sequencenumber++;
                                if (data.a()) {
                                    break;
                                }
                            }
                            AbstractWheel nextWheel = (AbstractWheel) ll_container.getChildAt(i + 1);
                            nextWheel.a(new d(CommonWheelActivity.this,
                                    currentData.d()));
                            // E.g. four entries with a() true only at index 2 give sequencenumber
                            // 3 and item 2; with none true it reaches 4, the last entry fails a(),
                            // so item 0 is chosen.
                            nextWheel.setCurrentItem((sequencenumber == currentData.d().size()
                                    && !currentData.d().get(sequencenumber - 1).a() ? 1
                                    : sequencenumber) - 1
                            );

                        } else {
                            addWheel(currentData.d());
                        }
                        return;
                    }
                }
            }
        });
        // The wheel joins the container before its adapter and position are set, so from then on
        // the listener can find it by index.
        ll_container.addView(wheelView, layoutParams);

        // 默认定位
        int sequencenumber = 0;
        for (k data : group) {
            sequencenumber++;
            if (data.a()) {
                break;
            }
        }
        wheelView.a(new d(this, group));
        // The isEmpty check chooses item 0 for an empty group without calling get(-1); otherwise
        // the same rule as in onChanged applies.
        wheelView.setCurrentItem((group.isEmpty()
                || sequencenumber == group.size() && !group.get(sequencenumber - 1).a() ? 1
                : sequencenumber) - 1);
    }

    private void initListener() {
        // Tapping the outer container closes the screen without calling the callback.
        findViewById(R.id.rl_container).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                finish();
            }
        });
        tv_complete.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (onItemWheelSelect != null) {
                    List<k> selectedList = new ArrayList<k>();
                    int childCount = ll_container.getChildCount();
                    if (childCount > 0) {
                        for (int i = 0; i < childCount; i++) {
                            View child = ll_container.getChildAt(i);
                            if (child instanceof WheelVerticalView) {
                                ((WheelVerticalView) child).getCurrentItem();
                                d adapter = ((WheelVerticalView) child).i();
                                if (adapter != null) {
                                    int index = ((WheelVerticalView) child).getCurrentItem();
                                    // Each result pairs the string of adapter.f(index) with that
                                    // index, in wheel order from left to right.
                                    selectedList.add(new k(adapter.f(index).toString(), index));
                                }
                            }
                        }
                    }
                    onItemWheelSelect.wheelSelected(selectedList);
                    CommonWheelActivity.this.finish();
                    // Cleared after use so a later launch without registering cannot reach an old
                    // callback.
                    onItemWheelSelect = null;
                } else {
                    CommonWheelActivity.this.finish();
                }
            }
        });
    }

    /**
     * Collects b() of each entry in order; null or empty input yields an empty list.
     */
    private List<String> getLabels(List<k> lables) {
        List<String> results = new ArrayList<String>();
        if (lables != null && lables.size() > 0) {
            for (int i = 0; i < lables.size(); i++) {
                results.add(lables.get(i).b());
            }
        }
        return results;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        onItemWheelSelect = null;
    }

    public interface OnItemWheelSelect {
        void wheelSelected(List<k> selected);
    }

    public static void setOnItemWheelSelect(OnItemWheelSelect onItemSelect) {
        onItemWheelSelect = onItemSelect;
    }

    @Override
    public void finish() {
        // Every close goes through finish, so each one plays the bottom close animation.
        super.finish();
        overridePendingTransition(0, R.anim.activity_close_bottom);
    }
}
