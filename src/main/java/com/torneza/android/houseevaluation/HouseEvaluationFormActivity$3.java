/*
 * Holds the form activity and reads its buildYearOptions by the first picker index; the other two
 * indexes are ignored.
 */
package com.torneza.android.houseevaluation;

import com.torneza.bean.OptionsBean;
import com.torneza.view.pickerview.OptionsPickerView;

/**
 * The buildYear picker's choice: shown in its field, kept in the history and set on the request.
 */
class HouseEvaluationFormActivity$3 implements OptionsPickerView.OnOptionsSelectListener {

    final HouseEvaluationFormActivity activity;

    HouseEvaluationFormActivity$3(HouseEvaluationFormActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOptionsSelect(int options1, int option2, int options3) {
        // An index outside the options leaves the field, history and request unchanged, yet the
        // reset button is still refreshed.
        if (options1 >= 0 && options1 < activity.buildYearOptions.size()) {
            OptionsBean option = activity.buildYearOptions.get(options1);
            activity.buildYearView.setText(option.name);
            activity.history.historyBuldingYear = option.name;
            // The option's id must hold an Integer here, since it is cast to one.
            activity.requestInfo.build_finish_year = (Integer) option.id;
        }
        activity.resetButton.setEnabled(activity.hasAnyInput());
    }
}
