package com.torneza.middlewarelibrary.base.bean;

import java.io.Serializable;

/**
 * The owner-mode popup the server offers; the app only checks that one came.
 */
public class HostPopupBean implements Serializable {
}
