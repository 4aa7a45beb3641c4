package com.torneza.util;

/** Routes the host opens from fixed places. */
public final class Constants {

    /** The second-hand house list, opened by "more" under the home page's recommended houses. */
    public static final String ESF_AGENT_LIST_URL = "cydetec://ershou/list";

    private Constants() {
    }
}
