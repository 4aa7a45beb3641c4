/*
 * Carries one field, project_names, as a single String rather than a list.
 */
package com.torneza.bean;

import java.io.Serializable;

public class SimpleInfoRequestInfo implements Serializable {
    private static final long serialVersionUID = 1L;
    public String project_names;
}
