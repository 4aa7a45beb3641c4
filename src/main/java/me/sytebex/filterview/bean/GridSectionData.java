/*
 * Describes one grid section: a title, a column span count, its filter items and a section-type
 * string. The constructor is private, so instances come only from the nested Builder. There are no
 * setters, but the item list is kept as the reference passed in.
 */
package me.sytebex.filterview.bean;

import java.util.List;

public class GridSectionData {


    /**
     * DEFAULT_SECTION and CUSTOMIZE_SECTION are the two section-type values named here; any other
     * string is also accepted.
     */
    public static final String DEFAULT_SECTION = "default_section";

    public static final String CUSTOMIZE_SECTION = "customize_section";
    private String title;
    private int spanCount;
    private List<? extends BaseFilterConverterBean> items ;

    /**
     * The constructor always overwrites this initializer, so the real default comes from the
     * Builder.
     */
    private String sectionType = DEFAULT_SECTION;

    private GridSectionData(String sectionType, String title, int spanCount, List<? extends BaseFilterConverterBean> items) {
        this.sectionType = sectionType;
        this.title = title;
        this.spanCount = spanCount;
        this.items = items;
    }

    public String getTitle() {
        return title;
    }

    public List<? extends BaseFilterConverterBean> getItems() {
        return items;
    }

    public int getSpanCount() {
        return spanCount;
    }

    public String getSectionType() {
        return sectionType;
    }

    /**
     * Fields left unset give sectionType DEFAULT_SECTION, spanCount 0, and null title and items.
     */
    public static class Builder {

        private String sectionType = DEFAULT_SECTION;
        int spanCount = 0;
        String title;
        List<? extends BaseFilterConverterBean> items;

        public Builder withSectionType(String sectionType) {
            this.sectionType = sectionType;
            return this;
        }

        public Builder withTitle(String title) {
            this.title = title;
            return this;
        }


        public Builder withSpanCount(int spanCount) {
            this.spanCount = spanCount;
            return this;
        }

        public Builder withItems(List<? extends BaseFilterConverterBean> items) {
            this.items = items;
            return this;
        }

        /**
         * Can be called repeatedly. Each call makes a new instance that holds the same items
         * reference.
         */
        public GridSectionData build() {
            return new GridSectionData(sectionType, title, spanCount, items);
        }




    }
}
