/*
 * Response envelope with an error number, a status text and a code info payload.
 */
package com.framework.component.module.house.school.bean;

import java.io.Serializable;

public class SchoolDistrictSolrCodeResult implements Serializable {

    public int errno;
    public String status;
    public SchoolDistrictSorlCodeInfo info;
}
