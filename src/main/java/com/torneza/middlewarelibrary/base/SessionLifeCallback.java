package com.torneza.middlewarelibrary.base;

import java.util.UUID;

/**
 * The id of the current use session, sent with statistics; a new one on each app start.
 */
public class SessionLifeCallback {
    public static String sessionId = "";

    public static void startSession() {
        sessionId = UUID.randomUUID().toString();
    }
}
