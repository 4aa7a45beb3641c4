/*
 * Holds launch and area name strings as package-private compile-time constants, so only code in
 * this Model package can refer to them.
 */
package com.torneza.middlewarelibrary.statistics.DigStatistics.Model;

public class EventConstant {
    static final String APP_LAUNCH = "app_launch";

    /**
     * Several field names differ from their values; for example, SERVICE_CALL_AREA holds
     * serve_tel, so search by the value string when tracing where one is sent.
     */
    static final String SERVICE_CALL_AREA = "serve_tel";

    static final String CONFIRM_AREA = "bottom_tel_confirm";

    static final String CALL_AREA = "bottom_tel";

    static final String MMS_AREA = "bottom_message";

    static final String TOP_IM_AREA = "ltop_im";

    static final String BOTTOM_IM_AREA = "bottom_im";

    static final String LTOP_IMLIST = "ltop_imlist";

    static final String BOTTOM_IMLIST = "bottom_imlist";

    static final String BOTTOM_CARTADD = "bottom_cartadd";

    static final String BOTTOM_CONNECT = "bottom_connect";
}
