/*
 * Declares no methods, so implementing it requires nothing of a class.
 */
package com.framework.net.api.interfaces;

public interface ITradeDataApi {
}
