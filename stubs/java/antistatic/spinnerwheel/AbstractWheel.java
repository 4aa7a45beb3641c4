// Stand-in for the spinner wheel's AbstractWheel (small working replacement): a wheel of texts built on the
// platform NumberPicker. Shrunk members the app calls: a(g) = add change listener, a(d) = set adapter,
// i() = the adapter.
package antistatic.spinnerwheel;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.NumberPicker;

import antistatic.spinnerwheel.a.d;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractWheel extends FrameLayout {

    protected final NumberPicker picker;
    private final List<g> listeners = new ArrayList<>();
    private d adapter;

    public AbstractWheel(Context context) {
        super(context);
        picker = new NumberPicker(context);
        picker.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        picker.setWrapSelectorWheel(false);
        addView(picker, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        picker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker p, int oldVal, int newVal) {
                for (g listener : new ArrayList<>(listeners)) {
                    listener.onChanged(AbstractWheel.this, oldVal, newVal);
                }
            }
        });
    }

    public void a(g listener) {
        listeners.add(listener);
    }

    public void a(d adapter) {
        this.adapter = adapter;
        int count = adapter == null ? 0 : adapter.getItemsCount();
        String[] texts = new String[Math.max(1, count)];
        texts[0] = "";
        for (int i = 0; i < count; i++) {
            texts[i] = adapter.f(i).toString();
        }
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(texts.length - 1);
        picker.setDisplayedValues(texts);
        picker.setValue(0);
    }

    public d i() {
        return adapter;
    }

    public int getCurrentItem() {
        return picker.getValue();
    }

    /** Selects an item; the change listeners are told, as when the user turns the wheel. */
    public void setCurrentItem(int index) {
        int old = picker.getValue();
        int value = Math.max(picker.getMinValue(), Math.min(index, picker.getMaxValue()));
        picker.setValue(value);
        if (value != old) {
            for (g listener : new ArrayList<>(listeners)) {
                listener.onChanged(this, old, value);
            }
        }
    }
}
