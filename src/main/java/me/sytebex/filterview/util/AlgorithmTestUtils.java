/*
 * Counts steps in a static counter shared by every caller and logs the running total at debug
 * level.
 */
package me.sytebex.filterview.util;

import android.util.Log;

public class AlgorithmTestUtils {

    private static final String TAG = "AlgorithmTestUtils" ;

    /**
     * Nothing here resets it, so the count accumulates for as long as the class stays loaded.
     */
    private static int stepCount = 0;

    public static void logEmptyStep(){
        recordStep("");
    }

    public static void recordStep(String taskTitle){
        stepCount = stepCount + 1;
        logStep(taskTitle);
    }

    /**
     * Logs the current count without incrementing it.
     */
    public static void logStep(String taskTitle) {
        Log.d(TAG, String.format("[ %s ] -- 执行任务一共使用了：%d 步", taskTitle, stepCount));
    }

}
