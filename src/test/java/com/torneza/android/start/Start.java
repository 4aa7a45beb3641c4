package com.torneza.android.start;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * The program's start under Robolectric: `mvn -q test-compile exec:java@start` (README). It starts
 * the API stand-in, creates the Application from the manifest, launches the launcher activity,
 * follows each activity it starts, prints what each screen shows and saves it under target/start/.
 */
public class Start {
    public static void main(String[] args) {
        Result result = new JUnitCore().run(StartSession.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
