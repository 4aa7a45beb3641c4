/*
 * Storage contract for phone-card strings keyed by request id; deletion takes both the request id
 * and the card value.
 */
package com.module.chat.interfaces;

import android.database.Cursor;

public interface IRequestPhoneCardDBAction {
    void insertRequest(String requestId, String phoneCard);
    void updateRequest(String requestId, String newPhoneCard);

    Cursor queryRequest(String requestId);
    void deleteRequest(String requestId, String phoneCard);

}
