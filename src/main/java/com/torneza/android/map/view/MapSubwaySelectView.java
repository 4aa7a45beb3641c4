/*
 * Turns the city's lines and their stations into a two-column picker and maps a chosen pair of
 * indexes back to the line and station objects. The picker's columns and the kept lines list share
 * one order. The first index is therefore a position in lines, and the second a position in that
 * line's station list. create builds an instance only for a non-empty list. selectStation
 * positions the picker before show displays it.
 */
package com.torneza.android.map.view;

import android.content.Context;
import android.text.TextUtils;

import com.torneza.android.R;
import com.torneza.bean.CityStationInfo;
import com.torneza.bean.CitySubwayInfo;
import com.torneza.middlewarelibrary.util.CollectionUtils;
import com.torneza.view.pickerview.OptionsPickerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The subway picker of the second-hand and rental maps: a line, then one of its stations. Like
 * {@link NewHouseMapSubwaySelectView}, create returns null when the city has no lines.
 */
public class MapSubwaySelectView {

    public interface SelectSubwayOptionListener {
        /** Arguments in the order NewHouseMapSubwaySelectView passes them. */
        void onSubwayOptionSelected(String lineName, String lineId, String baiduLineId, String stationId, String stationName,
                                    double latitude, double longitude);
    }

    /**
     * Same order as the picker's first column. onOptionsSelect and selectStation both index into
     * it.
     */
    private final List<CitySubwayInfo> lines;
    private final OptionsPickerView<String> pickerView;

    private MapSubwaySelectView(Context context, List<CitySubwayInfo> lines, final SelectSubwayOptionListener listener) {
        this.lines = lines;
        ArrayList<String> lineNames = new ArrayList<>();
        ArrayList<ArrayList<String>> stationNames = new ArrayList<>();
        for (CitySubwayInfo line : lines) {
            lineNames.add(line.subway_line_name);
            ArrayList<String> names = new ArrayList<>();
            // A line with a null station list still gets an empty column, which keeps the line
            // indexes aligned with lines.
            if (line.station != null) {
                for (CityStationInfo station : line.station) {
                    names.add(station.subway_station_name);
                }
            }
            stationNames.add(names);
        }
        pickerView = new OptionsPickerView<>(context, R.layout.pw_subway_select_options_tags);
        // The null third level leaves only the line and station columns.
        pickerView.setPicker(lineNames, stationNames, null, true);
        pickerView.setCyclic(false, false, false);
        pickerView.setCancelable(true);
        pickerView.setOnOptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int optionsG1, int optionsG2, int optionsG3) {
                // With a null listener, confirming a choice does nothing.
                if (listener == null) {
                    return;
                }
                CitySubwayInfo line = MapSubwaySelectView.this.lines.get(optionsG1);
                // A line with a null or empty station list yields a null station id and name. The
                // coordinates passed are always the line's, never the station's.
                CityStationInfo station = CollectionUtils.isNotEmpty(line.station) ? line.station.get(optionsG2) : null;
                listener.onSubwayOptionSelected(line.subway_line_name, line.subway_line_id, line.baidu_subway_line_id,
                        station != null ? station.subway_station_id : null, station != null ? station.subway_station_name : null,
                        line.latitude, line.longitude);
            }
        });
    }

    public static MapSubwaySelectView create(Context context, List<CitySubwayInfo> lines, SelectSubwayOptionListener listener) {
        return CollectionUtils.isNotEmpty(lines) ? new MapSubwaySelectView(context, lines, listener) : null;
    }

    /** Shows the given line and station as chosen; returns the station's name, or null when it is not on the line. */
    public String selectStation(String lineId, String stationId) {
        // Looks lines up by id in list order, so when two lines share an id the first one wins.
        for (int i = 0; i < lines.size(); i++) {
            CitySubwayInfo line = lines.get(i);
            if (TextUtils.equals(lineId, line.subway_line_id)) {
                int at = 0;
                String name = null;
                if (line.station != null) {
                    // If several stations match, the last one wins. With no match the picker falls
                    // back to the line's first station (index 0) and null is returned.
                    for (int k = 0; k < line.station.size(); k++) {
                        if (TextUtils.equals(stationId, line.station.get(k).subway_station_id)) {
                            at = k;
                            name = line.station.get(k).subway_station_name;
                        }
                    }
                }
                // The third index is 0 because the picker has no third column.
                pickerView.setSelectOptions(i, at, 0);
                return name;
            }
        }
        // An unknown line leaves the picker's current selection unchanged.
        return null;
    }

    public void show() {
        pickerView.show();
    }
}
