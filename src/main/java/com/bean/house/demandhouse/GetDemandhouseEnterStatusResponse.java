package com.bean.house.demandhouse;

import com.framework.net.bean.MyBaseResponseBean;

/**
 * Whether the demand-house entry shows.
 */
public class GetDemandhouseEnterStatusResponse extends MyBaseResponseBean {
}
