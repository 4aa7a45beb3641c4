/*
 * Keeps the checkbox of one grid cell, found once by ID, together with the adapter that created
 * it, for reuse through the cell's tag.
 */
package com.torneza.adapter;

import android.view.View;
import android.widget.CheckBox;

import com.torneza.android.R;

public class FilterMoreGridAdapter$ViewHolder {
        final FilterMoreGridAdapter adapter;

        public CheckBox checkBox;


        public FilterMoreGridAdapter$ViewHolder(FilterMoreGridAdapter adapter, View view) {
            this.adapter = adapter;

            checkBox = (CheckBox) view.findViewById(R.id.checkbox);
        }

    }
