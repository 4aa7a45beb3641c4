/*
 * Holds the form activity and reads its buildingTypeOptions by the first picker index; the other
 * two indexes are ignored.
 */
package com.torneza.android.houseevaluation;

import com.torneza.bean.OptionsBean;
import com.torneza.view.pickerview.OptionsPickerView;

/**
 * The buildingType picker's choice: shown in its field, kept in the history and set on the request.
 */
class HouseEvaluationFormActivity$6 implements OptionsPickerView.OnOptionsSelectListener {

    final HouseEvaluationFormActivity activity;

    HouseEvaluationFormActivity$6(HouseEvaluationFormActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOptionsSelect(int options1, int option2, int options3) {
        // An index outside the options leaves the field, history and request unchanged, yet the
        // reset button is still refreshed.
        if (options1 >= 0 && options1 < activity.buildingTypeOptions.size()) {
            OptionsBean option = activity.buildingTypeOptions.get(options1);
            activity.buildingTypeView.setText(option.name);
            activity.history.historyBuldingType = option.name;
            // The option's id must hold a String here, since it is cast to one.
            activity.requestInfo.building_type = (String) option.id;
        }
        activity.resetButton.setEnabled(activity.hasAnyInput());
    }
}
