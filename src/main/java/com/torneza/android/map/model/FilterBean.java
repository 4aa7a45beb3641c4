package com.torneza.android.map.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import me.sytebex.filterview.bean.BaseFilterConverterBean;

/** The map's filter: its sign and the groups of options its drawer (SlidingFilterView) shows. */
public class FilterBean implements Serializable {
    private String sign;
    @SerializedName("check_filters")
    private List<CheckFiltersEntity> checkFilters;

    public String getSign() {
        return sign;
    }

    public List<CheckFiltersEntity> getCheckFilters() {
        return checkFilters;
    }

    /** A group of options: type 0 lets one of them be picked, 1 several. */
    public static class CheckFiltersEntity implements Serializable {
        private String name;
        private int type;
        private List<OptionsEntityBase> options;

        public String getName() {
            return name;
        }

        public int getType() {
            return type;
        }

        public List<OptionsEntityBase> getOptions() {
            return options;
        }

        /** An option: its name, and its key, which the map search's condition joins. */
        public static class OptionsEntityBase extends BaseFilterConverterBean implements Serializable {
            private String name;
            private String key;

            public String getName() {
                return name;
            }

            public String getKey() {
                return key;
            }

            @Override
            public String getShowName() {
                return name;
            }

            @Override
            public String uniquelyIdentifyValue() {
                return key;
            }
        }
    }
}
