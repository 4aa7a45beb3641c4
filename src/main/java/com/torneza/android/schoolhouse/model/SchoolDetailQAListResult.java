/*
 * An empty Serializable class with no fields or methods.
 */
package com.torneza.android.schoolhouse.model;

import java.io.Serializable;

public class SchoolDetailQAListResult implements Serializable {
}
