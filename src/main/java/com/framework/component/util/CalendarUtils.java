/*
 * Adds a reminder event to the device calendar through the CalendarContract provider. A caller
 * first uses requestCalendarPermission to obtain WRITE_CALENDAR, then getCalendarId to pick a
 * calendar, then passes that id and a JSON event description to saveCalendarEvent. That method
 * inserts the event and a reminder unless an identical event already exists, and in both cases
 * then opens the calendar's edit screen for the event.
 */
package com.framework.component.util;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.PermissionChecker;

import com.framework.component.module.homepage.view.PermissionDialog;

import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

public class CalendarUtils {

    /**
     * Serves both as the permission request code and as the request code of the edit screen, so
     * results for both come back under 19: one in onRequestPermissionsResult, the other in
     * onActivityResult.
     */
    public static final int REQUEST_CODE = 19;

    /**
     * 获取日历的ID
     *
     * @return 日历ID，无权限或未找到时为0
     */
    public static long getCalendarId(Activity context) {
        long calanderEventID = 0;
        String[] projection = new String[]{"_id"};

        // Without WRITE_CALENDAR nothing is queried and 0 is returned, which saveCalendarEvent
        // rejects.
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.WRITE_CALENDAR) == PackageManager.PERMISSION_GRANTED) {
            Cursor calendarCursor = context.getContentResolver().query(
                    CalendarContract.Calendars.CONTENT_URI,
                    projection,
                    CalendarContract.Calendars.VISIBLE + "=1 AND " + CalendarContract.Calendars.IS_PRIMARY + "=1",
                    null, CalendarContract.Calendars._ID + " ASC");
            // If there is no visible primary calendar, the query is repeated for any visible
            // calendar, still lowest _id first.
            if (calendarCursor.getCount() <= 0) {
                calendarCursor.close();
                calendarCursor = context.getContentResolver().query(
                        CalendarContract.Calendars.CONTENT_URI,
                        projection,
                        CalendarContract.Calendars.VISIBLE + "=1",
                        null, CalendarContract.Calendars._ID + " ASC");
            }
            if (calendarCursor.moveToFirst()) {
                int l = calendarCursor.getColumnIndex(projection[0]);
                // The _id is read as an int and widened to long; if the second query is also
                // empty, the id stays 0.
                calanderEventID = calendarCursor.getInt(l);
            }
            if (calendarCursor != null && !calendarCursor.isClosed()) {
                calendarCursor.close();
            }
        }
        return calanderEventID;
    }

    /**
     * 发送请求，写入日历
     *
     * @param activity The activity
     * @return true：有权限；false：无权限
     */
    public static boolean requestCalendarPermission(Activity activity) {
        boolean state = false;
        // Apps targeting API 23 or above use the runtime permission flow; older targets only check
        // through PermissionChecker and never request.
        if (activity.getApplicationInfo().targetSdkVersion >= 23) {
            if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_CALENDAR)
                    != PackageManager.PERMISSION_GRANTED) {
                // When a rationale should be shown, a PermissionDialog replaces the request. Only
                // the already-granted branches return true, so true means the caller may write
                // now, not that a request succeeded.
                if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.WRITE_CALENDAR)) {
                    new PermissionDialog(activity).show();
                } else {
                    // The user's answer arrives later in the activity's onRequestPermissionsResult
                    // with code 19; this call still returns false.
                    ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_CALENDAR}, REQUEST_CODE);
                }
            } else {
                state = true;
            }
        } else {
            int permission = PermissionChecker.checkSelfPermission(activity, Manifest.permission.WRITE_CALENDAR);
            if (permission != PermissionChecker.PERMISSION_GRANTED) {
                new PermissionDialog(activity).show();
            } else {
                state = true;
            }
        }
        return state;
    }

    /**
     * @param activity
     * @param jsonHsst eg: String jsonHsstData = "{\"title\":\"这里事件的标题\", \"startTime\":1453007020000," +
     *                 " \"endTime\":1453009080000, \"remindTime\":5, \"remarks\":\"带看房详情备忘\"}";
     * @return 是否新插入了事件
     */
    public static boolean saveCalendarEvent(Activity activity, String jsonHsst, long calendarId) {
        if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_CALENDAR)
                != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        // 0 is what getCalendarId returns on failure, so it is rejected here.
        if (calendarId == 0) {
            return false;
        }

        boolean flag = false;
        Cursor cursor = null;
        try {
            JSONObject jsonObject = new JSONObject(jsonHsst);
            // Fields are read with opt methods, so a missing title or remarks becomes an empty
            // string and a missing time becomes 0; only text that is not a JSON object throws.
            String title = jsonObject.optString("title");
            long startTime = jsonObject.optLong("startTime");
            long endTime = jsonObject.optLong("endTime");
            int remindTime = jsonObject.optInt("remindTime");
            String remarks = jsonObject.optString("remarks");

            String[] projection = new String[]{CalendarContract.Events._ID};
            // The duplicate check matches on all six values, including the device's current time
            // zone ID, which is also written into the event. Sending the same JSON twice in the
            // same zone finds the first event and inserts nothing.
            String[] selectionArgs = new String[]{title, String.valueOf(startTime), String.valueOf(endTime), String.valueOf(calendarId), remarks, Calendar.getInstance().getTimeZone().getID()};
            cursor = activity.getContentResolver().query(CalendarContract.Events.CONTENT_URI, projection,
                    "title=? and dtstart=? and dtend=? and calendar_id=? and description=? and eventTimezone=?", selectionArgs, null);

            long eventId;
            ContentValues event = new ContentValues();
            event.put(CalendarContract.Events.TITLE, title);
            event.put(CalendarContract.Events.DTSTART, startTime);
            event.put(CalendarContract.Events.DTEND, endTime);
            event.put(CalendarContract.Events.CALENDAR_ID, calendarId);
            event.put(CalendarContract.Events.DESCRIPTION, remarks);
            event.put(CalendarContract.Events.EVENT_TIMEZONE, Calendar.getInstance().getTimeZone().getID());

            // 插入一个提醒
            if (!cursor.moveToFirst()) {
                // Reached only when no matching event exists; this is the only path that returns
                // true.
                ContentResolver cr = activity.getContentResolver();

                Uri uri = cr.insert(CalendarContract.Events.CONTENT_URI, event);
                // The new event id is the last path segment of the URI returned by the insert.
                eventId = Integer.parseInt(uri.getLastPathSegment());

                ContentValues values = new ContentValues();
                // With remindTime 5, the alert fires 5 minutes before the event's start.
                values.put(CalendarContract.Reminders.MINUTES, remindTime);
                values.put(CalendarContract.Reminders.EVENT_ID, eventId);
                values.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
                cr.insert(CalendarContract.Reminders.CONTENT_URI, values);

                flag = true;
            } else {
                eventId = cursor.getLong(cursor.getColumnIndex(CalendarContract.Events._ID));
            }

            // The edit screen opens for new and existing events alike, with the same values passed
            // as extras.
            Intent intent = new Intent(Intent.ACTION_EDIT);
            Uri uri=ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, eventId);
            intent.setData(uri);
            intent.putExtra(CalendarContract.Events.TITLE, title);
            intent.putExtra("beginTime", startTime);
            intent.putExtra("endTime", endTime);
            intent.putExtra(CalendarContract.Events.DESCRIPTION, remarks);
            intent.putExtra("minutes", remindTime);
            activity.startActivityForResult(intent, REQUEST_CODE);
        } catch (JSONException e) {
            // On bad JSON nothing is inserted or opened, and false is returned.
            e.printStackTrace();
        } finally {
            // Closed in finally so the cursor is released on both the success path and the
            // JSON-error path.
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return flag;
    }
}
