/*
 * Serializable price-change payload; ChangePricePresenter passes it to
 * RequestMapGenrateUtil.toRequestMap and posts the resulting string map.
 */
package com.torneza.android.host.net.request;

import java.io.Serializable;

public class HostPriceAdjustInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    public float new_price;
    public String delegation_id;
    public String house_code;
    public String reason;
}
