package com.module.house.demand.interfaces;

import com.bean.house.demandhouse.FormBean;

/**
 * A page of the demand-house wizard: it shows its form and hands the choices on when committed.
 */
public interface IDrawView {

    void setFormData(FormBean data);

    void setCallBack(IFormSelected callBack);

    void commitDraw();
}
