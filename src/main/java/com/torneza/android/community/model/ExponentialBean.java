/*
 * Declares no fields or methods, so instances carry no data beyond their type.
 */
package com.torneza.android.community.model;

import java.io.Serializable;

public class ExponentialBean implements Serializable {
}
