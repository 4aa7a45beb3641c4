// Stand-in for the Baidu location SDK's background service (shrunk name): the stand-in client needs no service,
// so this one does nothing; the app only stops it.
package com.baidu.location;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class f_2 extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
