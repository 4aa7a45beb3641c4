// Stand-in for the jeesoft picker's option wheels (small working replacement): one or two linked NumberPicker
// columns of texts. Shrunk member names the app calls: a(list) and a(list, lists) set the options.
package cn.jeesoft.widget.pickerview;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.List;

public class CharacterPickerView extends LinearLayout {

    final NumberPicker first;
    final NumberPicker second;
    private List<List<String>> secondItems;

    public CharacterPickerView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        first = new NumberPicker(context);
        second = new NumberPicker(context);
        addView(first, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(second, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        second.setVisibility(GONE);
        first.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                showSecond(newVal, 0);
            }
        });
    }

    public void a(List<String> items) {
        a(items, null);
    }

    public void a(List<String> items, List<List<String>> items2) {
        secondItems = items2;
        fill(first, items, 0);
        showSecond(0, 0);
    }

    void select(int option1, int option2) {
        first.setValue(Math.max(first.getMinValue(), Math.min(option1, first.getMaxValue())));
        showSecond(first.getValue(), option2);
    }

    private void showSecond(int option1, int option2) {
        if (secondItems == null || option1 >= secondItems.size()) {
            second.setVisibility(View.GONE);
            return;
        }
        second.setVisibility(View.VISIBLE);
        fill(second, secondItems.get(option1), option2);
    }

    private static void fill(NumberPicker wheel, List<String> items, int selected) {
        String[] texts = items == null || items.isEmpty() ? new String[]{""} : items.toArray(new String[0]);
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(texts.length - 1);
        wheel.setDisplayedValues(texts);
        wheel.setValue(Math.max(0, Math.min(selected, texts.length - 1)));
    }
}
