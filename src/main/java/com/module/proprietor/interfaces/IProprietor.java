/*
 * Declares how a host receives its fragment listener and saves or loads owner house info.
 */
package com.module.proprietor.interfaces;

import com.bean.proprietor.OwnerHouseInfoData;

public interface IProprietor {

    void setFragment(IProprietorFragment listener);

    void saveHouseInfo(OwnerHouseInfoData subscribe);

    void loadHouseInfo(OwnerHouseInfoData data);

}
