// Stand-in for the bigkoo OptionsPickerView (small working replacement): one to three wheel columns of options,
// the later ones linked to the choice in the first. Shrunk member names the app calls:
// a(list[, list2[, list3]], linkage) = setPicker, a(int[, int[, int]]) = setSelectOptions, a(boolean) = setCyclic,
// a(OnOptionsSelectListener) = setOnoptionsSelectListener.
package com.bigkoo.pickerview;

import android.content.Context;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.model.IPickerViewData;
import com.bigkoo.pickerview.view.BasePickerView;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {

    public interface OnOptionsSelectListener {
        /** The shrunk name the picker calls; some callers implement it under its full name instead. */
        default void a(int options1, int options2, int options3) {
            onOptionsSelect(options1, options2, options3);
        }

        default void onOptionsSelect(int options1, int options2, int options3) {
        }
    }

    private final NumberPicker wheel1;
    private final NumberPicker wheel2;
    private final NumberPicker wheel3;
    private ArrayList<T> items1 = new ArrayList<>();
    private ArrayList<ArrayList<T>> items2;
    private ArrayList<ArrayList<ArrayList<T>>> items3;
    private boolean linkage;
    private OnOptionsSelectListener listener;

    public OptionsPickerView(Context context) {
        super(context);
        wheel1 = addWheel();
        wheel2 = addWheel();
        wheel3 = addWheel();
        wheel1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (linkage) {
                    refreshLinked(0, 0);
                }
            }
        });
        wheel2.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (linkage) {
                    refreshLinked(newVal, 0);
                }
            }
        });
        refresh(0, 0, 0);
    }

    public void a(ArrayList<T> options1) {
        a(options1, null, null, false);
    }

    public void a(ArrayList<T> options1, ArrayList<ArrayList<T>> options2, boolean linkage) {
        a(options1, options2, null, linkage);
    }

    public void a(ArrayList<T> options1, ArrayList<ArrayList<T>> options2, ArrayList<ArrayList<ArrayList<T>>> options3,
                  boolean linkage) {
        items1 = options1 == null ? new ArrayList<T>() : options1;
        items2 = options2;
        items3 = options3;
        this.linkage = linkage;
        refresh(0, 0, 0);
    }

    public void a(int option1) {
        refresh(option1, 0, 0);
    }

    public void a(int option1, int option2) {
        refresh(option1, option2, 0);
    }

    public void a(int option1, int option2, int option3) {
        refresh(option1, option2, option3);
    }

    public void a(boolean cyclic) {
        wheel1.setWrapSelectorWheel(cyclic);
        wheel2.setWrapSelectorWheel(cyclic);
        wheel3.setWrapSelectorWheel(cyclic);
    }

    public void a(OnOptionsSelectListener listener) {
        this.listener = listener;
    }

    private void refresh(int option1, int option2, int option3) {
        setWheelItems(wheel1, texts(items1), option1);
        refreshLinked(option2, option3);
    }

    /** Fills columns 2 and 3 for the current choice (the choice in column 1 when linked, else the first list). */
    private void refreshLinked(int option2, int option3) {
        int index1 = linkage ? wheel1.getValue() : 0;
        List<T> second = pick(items2, index1);
        setWheelItems(wheel2, texts(second), option2);
        List<ArrayList<T>> thirdLists = items3 == null ? null : pick(items3, index1);
        List<T> third = thirdLists == null ? null : pick(thirdLists, linkage ? wheel2.getValue() : 0);
        setWheelItems(wheel3, texts(third), option3);
    }

    private static <E> E pick(List<E> lists, int index) {
        return lists == null || lists.isEmpty() ? null : lists.get(Math.max(0, Math.min(index, lists.size() - 1)));
    }

    private static String[] texts(List<?> items) {
        if (items == null) {
            return new String[0];
        }
        String[] texts = new String[items.size()];
        for (int i = 0; i < texts.length; i++) {
            Object item = items.get(i);
            texts[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        return texts;
    }

    @Override
    protected void onConfirm() {
        if (listener != null) {
            listener.a(wheel1.getValue(), wheel2.getVisibility() == NumberPicker.VISIBLE ? wheel2.getValue() : 0,
                    wheel3.getVisibility() == NumberPicker.VISIBLE ? wheel3.getValue() : 0);
        }
    }
}
