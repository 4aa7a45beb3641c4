/*
 * Declares no fields or methods; only the Serializable marker is defined.
 */
package com.torneza.android.community.model;

import java.io.Serializable;

public class HotWenDaBean implements Serializable {
}
