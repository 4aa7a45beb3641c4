package com.torneza.android.start;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app as a user starts it, with Robolectric as the host: the launcher activity from the
 * manifest, then each activity that the current one starts, letting the main looper and the
 * network threads run in between.
 */
public class StartDriver {
    public final List<Activity> screens = new ArrayList<>();
    /** Where each screen is saved as it opens, or null to save none. */
    private final File shots;

    public StartDriver(File shots) {
        this.shots = shots;
    }

    /** Launches the manifest's launcher activity and follows the started activities until none is started for a while. */
    public Activity start(long maxMillis) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity current = open(launch);
        long end = System.currentTimeMillis() + maxMillis;
        while (System.currentTimeMillis() < end) {
            run(200);
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next == null) {
                next = shadowOf(current).getNextStartedActivity();
            }
            if (next != null && next.getComponent() != null) {
                current = open(next);
            }
        }
        return current;
    }

    /** Lets posted work and the network threads run for about this long. */
    public static void run(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        long latest = end + 4 * millis;
        // past the time asked for, an answer still on its way (slow machine) is let in
        while (System.currentTimeMillis() < end
                || (ServedApplication.server().quietFor() < 200 && System.currentTimeMillis() < latest)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
    }

    /** Like {@link #run} until done says so, for at most max ms: for answers a slow machine may take longer to bring. */
    public static void until(long max, java.util.function.BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + max;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            run(50);
        }
    }

    @SuppressWarnings("unchecked")
    private Activity open(Intent intent) throws Exception {
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
        Activity activity = controller.get();
        screens.add(activity);
        run(300);
        if (shots != null) {
            show(activity, screens.size() + "-" + cls.getSimpleName());
        }
        return activity;
    }

    /** The texts a person sees on the screen, in layout order. */
    public static List<String> visibleTexts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                out.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** Prints the screen's texts and saves it as a PNG under the shots folder. */
    public File show(Activity activity, String name) throws Exception {
        System.out.println("== " + name + " (" + activity.getClass().getName() + ")");
        for (String text : visibleTexts(activity)) {
            System.out.println("   " + text);
        }
        View root = activity.getWindow().getDecorView();
        int w = Math.max(root.getWidth(), 1);
        int h = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        shots.mkdirs();
        File png = new File(shots, name + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   [saved " + png.getPath() + "]");
        return png;
    }
}
