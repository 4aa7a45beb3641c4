/*
 * Serializable class with no fields or methods of its own.
 */
package com.torneza.android.host.model;

import java.io.Serializable;

public class SellHouseMainAdBean implements Serializable {
}
