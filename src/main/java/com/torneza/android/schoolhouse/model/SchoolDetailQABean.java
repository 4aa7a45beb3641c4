/*
 * One question and its answer as public text fields; SchoolDetailQAList holds a page of them.
 */
package com.torneza.android.schoolhouse.model;

import java.io.Serializable;

public class SchoolDetailQABean implements Serializable {
    public String question;
    public String answer;

}
