/*
 * Serializable record of one admissions brochure, holding its id, title and document URL.
 */
package com.framework.component.module.house.school.bean;

import java.io.Serializable;

public class SchoolAdmissionsBrochures implements Serializable {
    //招生简章Id
    public String id;
    //招生简章标题
    public String title;
    //招生简章链接
    public String docUrl;
}
