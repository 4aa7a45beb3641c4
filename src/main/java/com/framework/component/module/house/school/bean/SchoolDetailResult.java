/*
 * Detail response for one school: the profile plus lists of brochures, target middle schools,
 * photos and featured communities. The status field comes from the base class.
 */
package com.framework.component.module.house.school.bean;

import com.cydetec.sh.android.bean.BaseResultInfo;

import java.io.Serializable;
import java.util.List;

public class SchoolDetailResult extends BaseResultInfo implements Serializable{
    //学校信息
    public SchoolDetailBean school;
    //招生简章
    public List<SchoolAdmissionsBrochures> schoolDocList;
    //目标中学
    public List<TargetMiddleSchool> goalSchoolList;
    //图片列表
    public List<SchoolDetailImage> picList;
    //主推小区
    public List<SchoolCommunity> propertyList;
}
