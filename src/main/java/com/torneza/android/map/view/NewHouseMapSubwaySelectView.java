/*
 * Builds a one-level subway line picker for the new-house map and forwards the chosen line to a
 * listener. The static create method copies each CitySubwayInfo into a SubwayLineOption. Only when
 * at least one line exists does it build an OptionsPickerView over that list with the first line
 * selected; otherwise it returns null. The options list and the picker share indexes, so a
 * selection index maps straight back to a line, and selectSubwayLine uses the same list to
 * preselect a line by id.
 */
package com.torneza.android.map.view;

import android.content.Context;
import android.text.TextUtils;

import com.torneza.android.R;
import com.torneza.android.map.model.SubwayLineOption;
import com.torneza.bean.CitySubwayInfo;
import com.torneza.middlewarelibrary.util.CollectionUtils;
import com.torneza.view.pickerview.OptionsPickerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 作用:  用于新房地图页面的地铁线路选择器UI生成，以及行为响应
 */

public class NewHouseMapSubwaySelectView {
    /**
     * 地铁路线配置
     */
    ArrayList<SubwayLineOption> subwayLines = new ArrayList<>();

    private OptionsPickerView pickerView;

    MapSubwaySelectView.SelectSubwayOptionListener listener;

    /**
     * Private so that instances come only from create, which may return null.
     */
    private NewHouseMapSubwaySelectView() {
    }

    /**
     * 创建地铁选择器，没有可选线路时返回null
     */
    public static NewHouseMapSubwaySelectView create(Context context,
                                                     List<CitySubwayInfo> citySubwayInfos,
                                                     MapSubwaySelectView.SelectSubwayOptionListener listener) {

        NewHouseMapSubwaySelectView view = new NewHouseMapSubwaySelectView();
        view.listener = listener;

        // 转换原始对象为View展示对象
        fillSubwayLines(view, citySubwayInfos);

        if (CollectionUtils.isNotEmpty(view.subwayLines)) {
            // 初始化地铁线路选择器
            view.pickerView = new OptionsPickerView(context, R.layout.pw_subway_select_options_tags);
            view.pickerView.setPicker(view.subwayLines);
            view.pickerView.setCyclic(false, false, false);
            view.pickerView.setSelectOptions(0, 0, 0);
            view.pickerView.setCancelable(true);

            // 响应点击选择之后的事件
            final NewHouseMapSubwaySelectView selectView = view;
            view.pickerView.setOnOptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int optionsG1, int optionsG2, int optionsG3) {
                    String subway_line_id = "";
                    String baidu_subway_line_id = "";
                    // The station values stay null because only the first picker level is used;
                    // only the line fields get filled.
                    String subway_station_id = null;
                    String baidu_current_station = null;
                    String subway_line_name = "";

                    if (selectView.listener != null) {
                        // 获取第一级地铁线路
                        SubwayLineOption subwayLineOption = selectView.subwayLines.get(optionsG1);
                        subway_line_name = subwayLineOption.getSubway_line_name();
                        subway_line_id = subwayLineOption.getSubway_line_id();
                        baidu_subway_line_id = subwayLineOption.getBaidu_subway_line_id();
                        selectView.listener.onSubwayOptionSelected(subway_line_name, subway_line_id, baidu_subway_line_id, subway_station_id, baidu_current_station,subwayLineOption.getLatitude(),subwayLineOption.getLongitude());
                    }
                }
            });
        }else{
            view = null;
        }

        return view;
    }

    public void dismiss() {
        if (pickerView != null) {
            pickerView.dismiss();
        }
    }

    public void show() {
        pickerView.show();
    }

    /**
     * 选中contains传递的subwayLineId的选项
     */
    public void selectSubwayLine(String subwayLineId) {
        int index = findSubwayLineIndex(subwayLineId);
        pickerView.setSelectOptions(index);
    }

    private int findSubwayLineIndex(String subwayLineId) {
        // Falls back to index 0 for an empty id, an empty list or no match, e.g. with line ids L1,
        // L2, L3, the id L2 gives 1 and L9 gives 0.
        if (TextUtils.isEmpty(subwayLineId) || !CollectionUtils.isNotEmpty(subwayLines)) {
            return 0;
        }

        for (int i = 0; i < subwayLines.size(); i++) {
            if (subwayLineId.equals(subwayLines.get(i).getSubway_line_id())) {
                return i;
            }
        }

        return 0;
    }

    private static void fillSubwayLines(NewHouseMapSubwaySelectView view, List<CitySubwayInfo> citySubwayInfos) {
        // A null or empty source leaves subwayLines empty, which makes create return null.
        if (CollectionUtils.isNotEmpty(citySubwayInfos)) {
            for (int i = 0; i < citySubwayInfos.size(); i++) {
                CitySubwayInfo info = citySubwayInfos.get(i);
                SubwayLineOption subwayLine = new SubwayLineOption();
                subwayLine.setBaidu_subway_line_id(info.baidu_subway_line_id);
                subwayLine.setSubway_line_name(info.subway_line_name);
                subwayLine.setSubway_line_id(info.subway_line_id);
                subwayLine.setLatitude(info.latitude);
                subwayLine.setLongitude(info.longitude);
                view.subwayLines.add(subwayLine);
            }
        }
    }
}
