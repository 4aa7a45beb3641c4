/*
 * Builds a dialog at the bottom of the window with an OK button above a row of three
 * NumberPickers, and fills the wheels from up to three option lists. refreshWheels recomputes one
 * wheel and every wheel after it from columnItems. With linkage, columnItems picks the second list
 * by the first wheel's index and the third list by the first two indexes. Turning a linked wheel
 * refreshes the wheels to its right, and confirming reports the three wheel values and dismisses
 * the dialog. Wheels with no items are hidden and held at 0, so their reported index is 0.
 */
package com.torneza.view.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

/**
 * A bottom picker of one to three wheels of options (shown by their toString). With linkage, the
 * second and third wheels list the options under the first (and second) wheel's choice. The
 * confirm button reports the chosen indexes to the OnOptionsSelectListener.
 */
public class OptionsPickerView<T> {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3);
    }

    /**
     * The wheels are created once in the constructor, and every other method assumes all three
     * exist.
     */
    private final Dialog dialog;
    private final NumberPicker[] wheels = new NumberPicker[3];
    private ArrayList<T> options1;
    private ArrayList<ArrayList<T>> options2;
    private ArrayList<ArrayList<ArrayList<T>>> options3;
    private boolean linkage;
    private OnOptionsSelectListener listener;

    public OptionsPickerView(Context context) {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);
        Button confirm = new Button(context);
        confirm.setText(android.R.string.ok);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Reads values straight from the wheels; a hidden wheel reports 0.
                    listener.onOptionsSelect(wheels[0].getValue(), wheels[1].getValue(), wheels[2].getValue());
                }
                dismiss();
            }
        });
        LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        buttonParams.gravity = Gravity.END;
        root.addView(confirm, buttonParams);
        LinearLayout row = new LinearLayout(context);
        for (int i = 0; i < wheels.length; i++) {
            final int column = i;
            wheels[i] = new NumberPicker(context);
            // Keeps focus away from the NumberPicker's text field, so values change only by
            // turning the wheel.
            wheels[i].setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            wheels[i].setVisibility(View.GONE);
            wheels[i].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    // Only the first two wheels have other wheels depending on them; turning the
                    // third changes nothing else.
                    if (linkage && column < 2) {
                        refreshWheels(column + 1);
                    }
                }
            });
            // Width 0 with weight 1 splits the row equally among visible wheels; gone wheels take
            // no space.
            row.addView(wheels[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /** layoutRes is the look of another version's picker; this one builds its own wheels. */
    public OptionsPickerView(Context context, int layoutRes) {
        this(context);
    }

    public void setPicker(ArrayList<T> items) {
        setPicker(items, null, null, false);
    }

    public void setPicker(ArrayList<T> items1, ArrayList<ArrayList<T>> items2,
                          ArrayList<ArrayList<ArrayList<T>>> items3, boolean linkage) {
        this.options1 = items1;
        this.options2 = items2;
        this.options3 = items3;
        this.linkage = linkage;
        // Rebuilds all three wheels; values left from an earlier setPicker are kept where the new
        // lists are long enough and clamped otherwise.
        refreshWheels(0);
    }

    /**
     * Returns the items for a column based on the current wheel values, or null when that level is
     * missing or empty.
     */
    private List<T> columnItems(int column) {
        int o1 = wheels[0].getValue();
        int o2 = wheels[1].getValue();
        if (column == 0) {
            return options1;
        }
        if (column == 1) {
            if (options2 == null || options2.isEmpty()) {
                return null;
            }
            // With linkage, the first wheel's index picks the group, clamped to the last group:
            // index 5 with 3 groups picks group 2. Without linkage, group 0 is always used.
            return options2.get(linkage ? Math.min(o1, options2.size() - 1) : 0);
        }
        if (options3 == null || options3.isEmpty()) {
            return null;
        }
        ArrayList<ArrayList<T>> group = options3.get(linkage ? Math.min(o1, options3.size() - 1) : 0);
        if (group == null || group.isEmpty()) {
            return null;
        }
        // The second wheel's index picks the list inside the group chosen by the first, with the
        // same clamping.
        return group.get(linkage ? Math.min(o2, group.size() - 1) : 0);
    }

    private void refreshWheels(int fromColumn) {
        // Columns are done left to right because each columnItems call reads the values of the
        // wheels already refreshed on its left.
        for (int i = fromColumn; i < wheels.length; i++) {
            List<T> items = columnItems(i);
            NumberPicker wheel = wheels[i];
            if (items == null || items.isEmpty()) {
                wheel.setVisibility(View.GONE);
                // A range of 0..0 keeps getValue at 0 for a hidden wheel.
                wheel.setDisplayedValues(null);
                wheel.setMinValue(0);
                wheel.setMaxValue(0);
                continue;
            }
            String[] labels = new String[items.size()];
            for (int k = 0; k < labels.length; k++) {
                labels[k] = String.valueOf(items.get(k));
            }
            // The old value is clamped before the range changes: a value of 4 with a new list of 3
            // items becomes 2.
            int value = Math.min(wheel.getValue(), labels.length - 1);
            // Labels are cleared before the range changes, so the NumberPicker never pairs the new
            // range with the old label array; the new labels go in only after the max is set.
            wheel.setDisplayedValues(null);
            wheel.setMinValue(0);
            wheel.setMaxValue(labels.length - 1);
            wheel.setDisplayedValues(labels);
            wheel.setValue(value);
            wheel.setVisibility(View.VISIBLE);
        }
    }

    public void setCyclic(boolean cyclic) {
        setCyclic(cyclic, cyclic, cyclic);
    }

    /**
     * Wrapping lets a wheel go from its last item back to its first.
     */
    public void setCyclic(boolean cyclic1, boolean cyclic2, boolean cyclic3) {
        wheels[0].setWrapSelectorWheel(cyclic1);
        wheels[1].setWrapSelectorWheel(cyclic2);
        wheels[2].setWrapSelectorWheel(cyclic3);
    }

    public void setSelectOptions(int option1) {
        // Also resets the second and third wheels to their first item.
        setSelectOptions(option1, 0, 0);
    }

    /**
     * Each wheel's value is set only after refreshWheels has given it the range that matches the
     * choice on its left, so this order must be kept.
     */
    public void setSelectOptions(int option1, int option2, int option3) {
        wheels[0].setValue(option1);
        refreshWheels(1);
        wheels[1].setValue(option2);
        refreshWheels(2);
        wheels[2].setValue(option3);
    }

    public void setOnOptionsSelectListener(OnOptionsSelectListener listener) {
        this.listener = listener;
    }

    public void setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
    }

    public void show() {
        // Wheels stay hidden until setPicker has filled them.
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }
}
