/*
 * Stand-in (stubs/): the new-house plug-in's map search fragment, which this tree does not ship. The
 * map's search page queries it by name from the "newhouse" plug-in and hosts it in its new-house
 * frame; this one keeps the arguments it is handed and shows an empty frame.
 */
package newhouse.android.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class NewHouseMapSearchFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }
}
