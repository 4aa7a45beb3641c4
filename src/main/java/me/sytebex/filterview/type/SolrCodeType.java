package me.sytebex.filterview.type;

/**
 * Search codes the filter views treat specially.
 */
public enum SolrCodeType {
    /** A custom area range, e.g. "m50to90". */
    CUSTOMIZE_AREA("m"),
    /** The age of a house. */
    HOUSE_AGE("y");

    private final String key;

    SolrCodeType(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
