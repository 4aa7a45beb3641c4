/*
 * Request bean that adds no fields and sends only the base request fields.
 */
package com.bean.house.demandhouse;

import com.framework.net.bean.MyBaseRequestBean;

public class GetHouseDemandRequestBean extends MyBaseRequestBean {
}
