package com.torneza.android.tradedhouse.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import java.util.Arrays;

/** Filter bar of a sold-house list of one community; its room panel starts at the given room count. */
public class TradedSameHouseListFilterFragment extends TradedHouseListFilterFragment {
    private static final String ROOM_COUNT = "room_count";

    public static Fragment newInstance(int value) {
        Fragment fragment = new TradedSameHouseListFilterFragment();
        Bundle args = new Bundle();
        args.putInt("info", 104);
        args.putInt(ROOM_COUNT, value);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int preset = Arrays.asList(roomValues).indexOf(String.valueOf(getArguments().getInt(ROOM_COUNT)));
        if (preset > 0) {
            roomIndex = preset;
        }
    }

    /** The room tab names the preset room count, as a picked one does. */
    @Override
    protected void initFilterState() {
        super.initFilterState();
        if (roomIndex > 0) {
            updateRoomCountLabel();
        }
    }
}
