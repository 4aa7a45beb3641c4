/*
 * Extends the shared SolrCodeInfo with an extra list of school level codes, and is serializable
 * along with it.
 */
package com.framework.component.module.house.school.bean;

import com.cydetec.sh.android.bean.SolrCodeInfo;
import com.cydetec.sh.android.bean.SorlCode;

import java.io.Serializable;
import java.util.List;

public class SchoolDistrictSorlCodeInfo extends SolrCodeInfo implements Serializable {

    public List<SorlCode> schoolLevel;
}
