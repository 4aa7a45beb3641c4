/*
 * Bound service whose onBind hands each binding a new OpenUDIDServiceBinder tied to this service.
 */
package com.torneza.middlewarelibrary.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class OpenUDIDService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return new OpenUDIDServiceBinder(this);
    }
}
