/*
 * Serializable unit entry pairing a unit name with its unit id.
 */
package com.torneza.android.host.model;

import java.io.Serializable;
import java.util.List;

public class HostUnitBean implements Serializable {
    public String unit_name;
    public String unit_id;

}
