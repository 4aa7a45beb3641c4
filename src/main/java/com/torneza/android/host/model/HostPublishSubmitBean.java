/*
 * Serializable publish result holding only the yezhu_publish_id string.
 */
package com.torneza.android.host.model;

import java.io.Serializable;

public class HostPublishSubmitBean implements Serializable {
    public String yezhu_publish_id;

}
