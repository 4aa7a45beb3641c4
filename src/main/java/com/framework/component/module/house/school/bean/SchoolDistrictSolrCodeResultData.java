/*
 * Response type whose data payload is a SchoolDistrictSolrCodeResult.
 */
package com.framework.component.module.house.school.bean;

import com.cydetec.sh.android.bean.BaseResultDataInfo;

public class SchoolDistrictSolrCodeResultData extends BaseResultDataInfo<SchoolDistrictSolrCodeResult> {

}
