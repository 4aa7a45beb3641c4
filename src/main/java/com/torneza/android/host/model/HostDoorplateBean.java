/*
 * Serializable doorplate entry pairing a house name with its house id.
 */
package com.torneza.android.host.model;

import java.io.Serializable;
import java.util.List;

public class HostDoorplateBean implements Serializable {
    public String house_name;
    public String house_id;

}
