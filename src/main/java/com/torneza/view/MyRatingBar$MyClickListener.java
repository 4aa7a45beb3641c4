/*
 * Click handler for the star at `index` in a MyRatingBar. It checks that star and every star
 * before it, unchecks the rest, updates the optional label and reports the new count as
 * user-initiated.
 */
package com.torneza.view;

import android.view.View;
import android.widget.CheckBox;

class MyRatingBar$MyClickListener implements View.OnClickListener {

        final MyRatingBar ratingBar;

        private int index = 0;

        public MyRatingBar$MyClickListener(MyRatingBar ratingBar, int i) {
            this.ratingBar = ratingBar;
            index = i;
        }

        @Override
        public void onClick(View v) {
            CheckBox checkBox = (CheckBox) v;
            checkBox.setChecked(true);

            // For index 2 in a five-star bar, stars 0 to 2 end checked and stars 3 and 4
            // unchecked.
            for (int j = 0; j < ratingBar.stars.size(); j++) {
                if (j <= index) {
                    ratingBar.stars.get(j).setChecked(true);
                } else {
                    ratingBar.stars.get(j).setChecked(false);
                }

            }

            // The label is shown only when the array has an entry for every star; labels[index]
            // belongs to the tapped star.
            if (ratingBar.labelView != null && ratingBar.labels != null
                    && ratingBar.labels.length >= ratingBar.starCount) {
                ratingBar.labelView.setText(ratingBar.labels[index]);
            }

            // After the loop getCheckedCount() equals index + 1, so tapping star 2 reports 3.
            if (ratingBar.ratingChangeListener != null) {
                ratingBar.ratingChangeListener.onRatingChanged(ratingBar,
                        ratingBar.getCheckedCount(), true);
            }
        }

}
