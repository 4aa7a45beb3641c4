/*
 * Declares no members, so implementing it adds no methods to provide.
 */
package com.torneza.android.host.contract;

public interface PublishSubmitContract {
}
