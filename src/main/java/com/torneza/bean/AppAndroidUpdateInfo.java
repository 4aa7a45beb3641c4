/*
 * Update details: download url, minimum and newest versions, and change notes. All are strings, so
 * any version comparison is left to the reader.
 */
package com.torneza.bean;

import java.io.Serializable;

public class AppAndroidUpdateInfo implements Serializable {
    private static final long serialVersionUID = 1L;
    public String download_url;
    public String min_version;
    public String new_version;
    public String update_content;
}
