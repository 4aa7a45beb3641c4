package com.torneza.android.houseevaluation;

import com.torneza.bean.OptionsBean;
import com.torneza.view.pickerview.OptionsPickerView;

/**
 * The room picker's choice, e.g. "3室1厅1卫": shown and kept in the history; the room count is
 * set on the request.
 */
class HouseEvaluationFormActivity$5 implements OptionsPickerView.OnOptionsSelectListener {

    final HouseEvaluationFormActivity activity;

    HouseEvaluationFormActivity$5(HouseEvaluationFormActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOptionsSelect(int options1, int option2, int options3) {
        // Hall and toilet lists are not linked to the room: each has a single group.
        OptionsBean room = activity.roomOptions.get(options1);
        OptionsBean hall = activity.hallOptions.get(0).get(option2);
        OptionsBean toilet = activity.toiletOptions.get(0).get(0).get(options3);
        String text = room.name + hall.name + toilet.name;
        activity.houseTypeView.setText(text);
        activity.history.historyHouseType = text;
        activity.requestInfo.room_count = String.valueOf(room.id);
        activity.resetButton.setEnabled(activity.hasAnyInput());
    }
}
