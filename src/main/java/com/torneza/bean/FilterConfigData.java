/*
 * Gson maps the filter config JSON onto these nested beans, and SerializedName pins several fields
 * to snake-case JSON keys. CheckFiltersBean groups one bean per filter, and each nests option
 * lists that end in FilterOptionBean entries. The area filter goes three levels deep, from
 * RegionBean through area and district options to FilterOptionBean lists. Getters return the
 * stored objects, and any block the JSON omits stays null, so readers must null-check at each
 * level before walking the tree.
 */
package com.torneza.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The city's house-list filter configuration: the filters (area, price, rooms, more, and their
 * rent variants) and the sort choices.
 */
public class FilterConfigData implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * The annotation fixes the JSON key, so renaming the Java field doesn't change what Gson
     * reads.
     */
    @SerializedName("check_filters")
    public CheckFiltersBean check_filters;
    @SerializedName("sort_filters")
    public List<FilterOptionBean> sort_filters;
    /**
     * Rent sorting has its own list beside sort_filters, with the same entry type, so sale and
     * rent screens can each pick theirs.
     */
    @SerializedName("rent_sort_filters")
    public List<FilterOptionBean> rent_sort_filters;

    public CheckFiltersBean getCheck_filters() {
        return check_filters;
    }

    public List<FilterOptionBean> getSort_filters() {
        return sort_filters;
    }

    public List<FilterOptionBean> getRent_sort_filters() {
        return rent_sort_filters;
    }

    /**
     * Seven filter blocks, with the sale and rent versions side by side; the rent ones take their
     * JSON keys from annotations.
     */
    public static class CheckFiltersBean implements Serializable {
        private static final long serialVersionUID = 1L;

        /**
         * These four fields have no annotation, so Gson matches them to JSON keys by field name;
         * renaming one breaks that match.
         */
        public RegionBean region;
        public PriceBean price;
        public RoomBean room;
        public MoreBean more;
        /**
         * Rent price reuses PriceBean, so it has the same options and range shape as the sale
         * price.
         */
        @SerializedName("rent_price")
        public PriceBean rentPrice;
        /**
         * Rent rooms are typed MoreBean, not RoomBean, so they arrive as named option groups, each
         * with a type, rather than as one flat list.
         */
        @SerializedName("rent_room")
        public MoreBean rentRoom;
        /**
         * The rent More filter shares MoreBean with the sale one, so the same group-walking code
         * reads both.
         */
        @SerializedName("rent_more")
        public MoreBean rentMore;

        public RegionBean getRegion() {
            return region;
        }

        public PriceBean getPrice() {
            return price;
        }

        public RoomBean getRoom() {
            return room;
        }

        public MoreBean getMore() {
            return more;
        }

        public PriceBean getRentPrice() {
            return rentPrice;
        }

        public MoreBean getRentRoom() {
            return rentRoom;
        }

        public MoreBean getRentMore() {
            return rentMore;
        }

        /** Area filter: regions, each with its districts, each with its areas. */
        public static class RegionBean implements Serializable {
            private static final long serialVersionUID = 1L;
            public String name;
            public List<AreaOptionsBean> options;

            public String getName() {
                return name;
            }

            public List<AreaOptionsBean> getOptions() {
                return options;
            }

            /**
             * The second level of the area tree. Unlike the outer beans it has setters, so its
             * name and district list can be replaced after parsing.
             */
            public static class AreaOptionsBean implements Serializable {
                private static final long serialVersionUID = 1L;
                public String name;
                public List<DistrictOptionsBean> options;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public List<DistrictOptionsBean> getOptions() {
                    return options;
                }

                public void setOptions(List<DistrictOptionsBean> options) {
                    this.options = options;
                }

                /**
                 * The third level of the area tree: a district's name and value with a list of
                 * FilterOptionBean leaves. Its setters allow the tree to be rebuilt in code.
                 */
                public static class DistrictOptionsBean implements Serializable {
                    private static final long serialVersionUID = 1L;
                    public String name;
                    /**
                     * A district carries its own value beside its name, so choosing a district can
                     * yield a key without picking any leaf option.
                     */
                    public String value;
                    public List<FilterOptionBean> options;

                    public String getName() {
                        return name;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }

                    public String getValue() {
                        return value;
                    }

                    public void setValue(String value) {
                        this.value = value;
                    }

                    public List<FilterOptionBean> getOptions() {
                        return options;
                    }

                    public void setOptions(List<FilterOptionBean> options) {
                        this.options = options;
                    }
                }
            }
        }

        /** Price filter: fixed ranges, and the keys that start a custom range. */
        public static class PriceBean implements Serializable {
            private static final long serialVersionUID = 1L;
            public String name;
            public List<FilterOptionBean> options;
            /**
             * Stays null when the JSON has no range block.
             */
            public RangeBean range;

            public String getName() {
                return name;
            }

            public List<FilterOptionBean> getOptions() {
                return options;
            }

            public RangeBean getRange() {
                return range;
            }

            /** The request key prefixes of a custom range's low and high ends. */
            public static class RangeBean implements Serializable {
                /**
                 * Both ends are plain FilterOptionBean entries, so a custom range is read with the
                 * same type as the fixed ones.
                 */
                private static final long serialVersionUID = 1L;
                public FilterOptionBean min;
                public FilterOptionBean max;

                public FilterOptionBean getMin() {
                    return min;
                }

                public FilterOptionBean getMax() {
                    return max;
                }
            }
        }

        /** Room-count filter. */
        public static class RoomBean implements Serializable {
            private static final long serialVersionUID = 1L;
            public String name;
            /**
             * An int that reads 0 when the JSON omits it; nothing in these beans gives its values
             * a meaning.
             */
            public int type;
            public List<FilterOptionBean> options;

            public String getName() {
                return name;
            }

            public int getType() {
                return type;
            }

            public List<FilterOptionBean> getOptions() {
                return options;
            }
        }

        /** "More" filter: groups of options. */
        public static class MoreBean implements Serializable {
            /**
             * Its options are groups, not leaves, so reading it takes one more level than reading
             * the room or price filter.
             */
            private static final long serialVersionUID = 1L;
            public String name;
            public List<MoreOptionsBean> options;

            public String getName() {
                return name;
            }

            public List<MoreOptionsBean> getOptions() {
                return options;
            }

            /**
             * One group inside the More filter, with its own name, an int type that reads 0 when
             * absent, and its option list.
             */
            public static class MoreOptionsBean implements Serializable {
                private static final long serialVersionUID = 1L;
                public String name;
                public int type;
                public List<FilterOptionBean> options;

                public String getName() {
                    return name;
                }

                public int getType() {
                    return type;
                }

                public List<FilterOptionBean> getOptions() {
                    return options;
                }
            }
        }
    }
}
