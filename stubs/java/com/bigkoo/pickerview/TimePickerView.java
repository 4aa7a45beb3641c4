// Stand-in for the bigkoo TimePickerView (small working replacement): year, month and day wheels. Shrunk member
// names the app calls: a(Date) = setTime, a(int, int) = setRange (years), a(OnTimeSelectListener) =
// setOnTimeSelectListener.
package com.bigkoo.pickerview;

import android.content.Context;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.view.BasePickerView;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView extends BasePickerView {

    public enum Type {
        ALL, YEAR_MONTH_DAY, HOURS_MINS, MONTH_DAY_HOUR_MIN, YEAR_MONTH
    }

    public interface OnTimeSelectListener {
        void a(Date date);
    }

    private final NumberPicker year;
    private final NumberPicker month;
    private final NumberPicker day;
    private OnTimeSelectListener listener;

    /**
     * The type is ignored here, so only year, month and day wheels are ever shown. The bigkoo
     * picker shows the fields its type names, such as hours and minutes for ALL.
     */
    public TimePickerView(Context context, Type type) {
        super(context);
        year = addWheel();
        month = addWheel();
        day = addWheel();
        month.setMinValue(1);
        month.setMaxValue(12);
        NumberPicker.OnValueChangeListener fixDays = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateDays();
            }
        };
        year.setOnValueChangedListener(fixDays);
        month.setOnValueChangedListener(fixDays);
        int now = Calendar.getInstance().get(Calendar.YEAR);
        a(now - 50, now + 50);
        a(new Date());
    }

    public void a(int startYear, int endYear) {
        int value = year.getValue();
        year.setMinValue(startYear);
        year.setMaxValue(Math.max(startYear, endYear));
        year.setValue(Math.max(startYear, Math.min(value, endYear)));
        updateDays();
    }

    public void a(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date == null ? new Date() : date);
        year.setValue(c.get(Calendar.YEAR));
        month.setValue(c.get(Calendar.MONTH) + 1);
        updateDays();
        day.setValue(c.get(Calendar.DAY_OF_MONTH));
    }

    public void a(OnTimeSelectListener listener) {
        this.listener = listener;
    }

    private void updateDays() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year.getValue(), month.getValue() - 1, 1);
        day.setMinValue(1);
        day.setMaxValue(c.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    @Override
    protected void onConfirm() {
        if (listener != null) {
            Calendar c = Calendar.getInstance();
            c.clear();
            // The hour and minute of the result are always midnight, because this stub has no time
            // wheels.
            c.set(year.getValue(), month.getValue() - 1, day.getValue());
            listener.a(c.getTime());
        }
    }
}
