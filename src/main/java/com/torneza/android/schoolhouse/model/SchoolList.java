/*
 * An empty Serializable class with no members of its own.
 */
package com.torneza.android.schoolhouse.model;

import java.io.Serializable;

public class SchoolList implements Serializable {
}
