/*
 * Response body grouping property info, rent info, pictures, agents, payment methods and similar
 * listings as ListBean rows, on top of the fields inherited from MyBaseResponseBean.
 */
package com.cydetec.sh.android.tenement.bean;

import com.bean.house.rent.PaymentMethodBean;
import com.framework.net.bean.MyBaseResponseBean;
import com.cydetec.sh.android.bean.HouseAgentInfo;
import com.cydetec.sh.android.bean.HouseImageInfo;

import java.io.Serializable;
import java.util.List;

public class TenementDetailBean extends MyBaseResponseBean implements Serializable {

    public TenementPropertyInfo property;
    public TenementHouseRentInfo houseRent;
    public List<HouseImageInfo> picList;
    public List<HouseAgentInfo> agents;
    public List<PaymentMethodBean> paymentList;

    public boolean wechatDegrade;

    public List<ListBean> similarList;

}
