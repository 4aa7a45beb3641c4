/*
 * Pairs a page number with the owner house rows loaded for it.
 */
package com.cydetec.sh.android.ownerscenter.bean;

import java.util.List;

/**
 * 业主报房列表信息
 */
public class OwnerHouseListItemResultInfoV2 {

    public int page;
    public List<OwnerHouseListItemResultInfo> result;
}
