/*
 * A bare fragment whose only job is to inflate fragment_test_map as its view.
 */
package com.torneza.android.map;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torneza.android.R;

public class TestMapFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // With attachToRoot false, the view is returned unattached so the fragment manager can add
        // it to the container.
        return inflater.inflate(R.layout.fragment_test_map, container, false);
    }
}
