/*
 * Builds one text report of memory and storage for the current process and device. collect gathers
 * five values and joins them as key=value pairs with CollectorHelper.SEPARATOR: the output of
 * dumpsys meminfo for this process, total and available RAM, and total and available space on the
 * data partition. Total RAM comes from the first line of /proc/meminfo, available RAM from
 * ActivityManager, and the storage figures from StatFs. The handler is picked by its name through
 * canHandle, and byte counts are made readable with Formatter.formatFileSize using the stored
 * Context.
 */
package com.cydetec.common.utils.collector;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.text.format.Formatter;

import com.cydetec.common.utils.base.LogUtil;
import com.cydetec.common.utils.io.CloseableUtil;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

final class MemoryCollector implements Collector.CollectorHandler {
    private Context mContext;
    /**
     * Keeps every line, so the whole dumpsys output goes into the report.
     */
    private static Predicate<String> DEFAULT_PREDICATE = new AcceptAllPredicate();

    private static final String ID = "Memory info" ;

    MemoryCollector(Context context){
        mContext = context ;
    }

    @Override
    public boolean canHandle(String handlerName) {
        // The match ignores case, so "memory info" also selects this handler.
        return ID.equalsIgnoreCase(handlerName) ;
    }

    @Override
    @NonNull
    public String collect() {
        // The last field gets no trailing separator. The dump field also holds separators, because
        // its lines are joined with the same separator.
        String separator = CollectorHelper.SEPARATOR;
        StringBuilder sb = new StringBuilder();
        String romSize = Formatter.formatFileSize(mContext, getTotalROMSize());
        String availableROMSize = Formatter.formatFileSize(mContext, getAvailableROMSize());
        String ramSize = Formatter.formatFileSize(mContext, getTotalRAMSize());
        String availableRAMSize = Formatter.formatFileSize(mContext, getAvailableRAMSize());
        String dump = collectMemInfo();

        sb.append("Dumpsys meminfo" + "=");
        sb.append(dump + separator);

        sb.append("TotalRAM" + "=");
        sb.append(ramSize + separator);

        sb.append("AvailableRAM" + "=");
        sb.append(availableRAMSize+ separator);

        sb.append("TotalROM" + "=");
        sb.append(romSize+ separator);

        sb.append("AvailableROM" + "=");
        sb.append(availableROMSize);
        return sb.toString();
    }

    @Override
    public String ID() {
        return ID;
    }

    @Override
    public boolean shouldCache() {
        return false;
    }

    @NonNull
    private static String collectMemInfo() {
        final StringBuilder meminfo = new StringBuilder();
        // Runs dumpsys meminfo for this process only, by passing its own pid.
        try {
            final List<String> commandLine = new ArrayList<>();
            commandLine.add("dumpsys");
            commandLine.add("meminfo");
            commandLine.add(Integer.toString(android.os.Process.myPid()));

            final Process process = Runtime.getRuntime().exec(
                    commandLine.toArray(new String[commandLine.size()]));
            try {
                // Nothing is appended unless streamToString returns, so on an IOException the
                // method returns an empty string.
                meminfo.append(streamToString(process.getInputStream(), DEFAULT_PREDICATE));
            } finally {
                // Destroying the process in finally ends the child process even when reading its
                // output throws.
                process.destroy();
            }
        } catch (IOException e) {
            LogUtil.e(Collector.TAG, "MemoryCollector.meminfo could not retrieve data", e);
        }

        return meminfo.toString();
    }

    // Return the size ram usable
    private long getAvailableRAMSize() {

        // availMem is the free memory the system reports right now, in bytes.
        ActivityManager am = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(mi);

        return mi.availMem;
    }

    // Return the total ram
    private long getTotalRAMSize() {
        long result = 0;
        try {
            FileReader localFileReader = new FileReader("/proc/meminfo");
            BufferedReader br = new BufferedReader(localFileReader);
            String str2 = br.readLine();

            // The first line normally reads like "MemTotal: 3882012 kB". Splitting on whitespace
            // gives ["MemTotal:", "3882012", "kB"], so index 1 is the size in kB.
            String[] arrayOfString = str2.split("\\s+");

            for (String num : arrayOfString) {
                LogUtil.d(str2, num + CollectorHelper.SEPARATOR);
            }

            result = Integer.valueOf(arrayOfString[1]).intValue();

            br.close();
        } catch (IOException e) {
            // On an IOException the result stays 0, so the method returns 0.
            LogUtil.e(Collector.TAG, "Failed to read memory info form '/proc/meminfo'", e);
        }

        // Converts kB to bytes, for example 3882012 * 1024 = 3975180288.
        return result * 1024;
    }

    // Return the size rom useful
    private static long getAvailableROMSize() {
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());

        long blockSize;
        long availableBlocks;

        // From API 18 the long getters are used. Older releases only have the int getters, but the
        // product is still computed in long.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            blockSize = stat.getBlockSizeLong();
            availableBlocks = stat.getAvailableBlocksLong();
        } else {
            blockSize = stat.getBlockSize();
            availableBlocks = stat.getAvailableBlocks();
        }

        // Example: 1,000,000 free blocks of 4096 bytes give 4,096,000,000 bytes.
        return availableBlocks * blockSize;
    }

    // Return the total rom size
    private static long getTotalROMSize() {
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());

        long blockSize;
        long totalBlocks;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            blockSize = stat.getBlockSizeLong();
            totalBlocks = stat.getBlockCountLong();
        } else {
            blockSize = stat.getBlockSize();
            totalBlocks = stat.getBlockCount();
        }

        return totalBlocks * blockSize;
    }

    /**
     * Reads the stream to its end, keeps the lines the filter accepts and joins them with the
     * separator. An empty stream gives an empty string.
     */
    private static String streamToString(InputStream stream, Predicate<String> filter)
            throws IOException {
        final BufferedReader br = new BufferedReader(new InputStreamReader(stream));
        try {
            final List<String> values = new LinkedList<>();
            String line;
            while ((line = br.readLine()) != null) {
                if(filter.apply(line)) {
                    values.add(line);
                }
            }

            return TextUtils.join(CollectorHelper.SEPARATOR, values);
        } finally {
            try {
                // A failure while closing is swallowed, so it can't replace the returned text or
                // an exception thrown while reading.
                CloseableUtil.close(br);
            } catch (IOException e) {
                // ignored
            }
        }
    }
}
