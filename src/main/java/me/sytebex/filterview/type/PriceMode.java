package me.sytebex.filterview.type;

/**
 * The price filters: the search code of the range and the unit shown beside it.
 */
public enum PriceMode {
    /** Total price of a house for sale, in ten thousands. */
    SECOND_HAND_PRICE_MODE("b", "万"),
    /** Monthly rent. */
    RENT_PRICE_MODE("k", "元"),
    /** Average price per square metre of a community. */
    COMMUNITY_PRICE_MODE("p", "元/平");

    private final String searchKey;
    private final String unitType;

    PriceMode(String searchKey, String unitType) {
        this.searchKey = searchKey;
        this.unitType = unitType;
    }

    public String getSearchKey() {
        return searchKey;
    }

    public String getUnitType() {
        return unitType;
    }
}
