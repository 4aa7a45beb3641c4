package newhouse.model.bean;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * A city's new-house filter configuration (cached JSON): the filter modules (check_filter) and
 * the sort choices (sort_filters).
 */
public class NewHouseListFilterBean implements Serializable {
    public List<CheckFilterBean> check_filter;
    public SortFiltersBean sort_filters;

    /**
     * One filter module: its tag key and name, its options, and the modules nested under it. A
     * module's options send their data maps as request params.
     */
    public static class CheckFilterBean implements Serializable {
        public String key;
        public String name;
        public List<FilterOptionBean> options;
        public List<CheckFilterBean> sub_filters;
    }

    /** One option of a module: its text, its tag value and the request params it sends. */
    public static class FilterOptionBean implements Serializable {
        public String name;
        public String value;
        public Map<String, String> data;
    }

    public static class SortFiltersBean implements Serializable {
        public String name;
        public List<SortOptionsBean> options;
    }

    /** One sort choice: its text and its request params (the first value is the sort key). */
    public static class SortOptionsBean implements Serializable {
        public String name;
        public Map<String, String> data;
    }
}
