package com.cydetec.sh.android.protocol;

import java.util.Map;

/**
 * A protocol whose query map is handed in by the caller and kept by reference.
 */
public abstract class BaseProtocol<T> extends MyBaseProtocol<T> {
}
