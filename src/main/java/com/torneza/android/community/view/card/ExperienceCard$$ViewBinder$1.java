/*
 * Item click listener that the experience binder sets on the list. It forwards only the clicked
 * position to the card's onItemClicked and does not use the view or id.
 */
package com.torneza.android.community.view.card;

import android.view.View;
import android.widget.AdapterView;

class ExperienceCard$$ViewBinder$1 implements AdapterView.OnItemClickListener {
    final ExperienceCard$$ViewBinder binder;
    final ExperienceCard target;

    ExperienceCard$$ViewBinder$1(ExperienceCard$$ViewBinder binder, ExperienceCard target) {
        this.binder = binder;
        this.target = target;
    }

    @Override
    public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        this.target.onItemClicked(position);
    }
}
