/*
 * Background service that handles each start intent in turn on IntentService's worker thread and
 * stops itself when no work is left. For each non-null intent it checks network availability and,
 * when online, reads the current city's id from the app's shared preferences.
 */
package newhouse.data;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.torneza.android.MyApplication;
import com.torneza.middlewarelibrary.util.Tools;

public class DataUpdateService extends IntentService {

    public static final String TAG = DataUpdateService.class.getSimpleName();

    public DataUpdateService() {
        super("DataUpdateService");
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind, so the service runs only through start
        // requests.
        return null;
    }

    @Override
    public void onHandleIntent(Intent intent) {
        if (intent == null) return;
        Context context = DataUpdateService.this;
        boolean isNetWorkAvailible = Tools.isNetworkAvailable(context);
        if (isNetWorkAvailible) {
            String cityId = MyApplication.getInstance().sharedPreferencesFactory.getCurrentCity().cityId;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
