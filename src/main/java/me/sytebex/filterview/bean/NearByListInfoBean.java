package me.sytebex.filterview.bean;

import java.util.List;

import me.sytebex.filterview.type.FilterInfoType;

/**
 * The "nearby" entry of the area filter: its next level is the list of distances.
 */
public class NearByListInfoBean extends BaseFilterConverterBean {

    private final List<BaseFilterConverterBean> options;

    public NearByListInfoBean(List<BaseFilterConverterBean> options) {
        this.options = options;
    }

    @Override
    public String getShowName() {
        return "附近";
    }

    @Override
    public String getSectionType() {
        return FilterInfoType.NEAR_BY;
    }

    /** CascadeListFilterView.bindData names a saved distance's row districtSpelling=near_by_list. */
    @Override
    public String uniquelyIdentify() {
        return "districtSpelling";
    }

    @Override
    public String uniquelyIdentifyValue() {
        return "near_by_list";
    }

    @Override
    public List getNextItems() {
        return options;
    }
}
