/*
 * Bridges events described as strings into greenrobot's default EventBus, and reads EventBus
 * internals by reflection. post resolves a class by name, builds an instance from JSON with Gson
 * and posts it. getTypeNames goes through getEventTypes and getField to read EventBus's private
 * typesBySubscriber map and list the event classes a registered subscriber handles. Every lookup
 * failure is logged or printed and ends in a null or a silent return, never an exception to the
 * caller.
 */
package com.cydetec.i.eventbus;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class EventBusUtil {

    /**
     * Name of EventBus's private map from each subscriber to its registered event classes;
     * getEventTypes reads it by this exact name.
     */
    private static final String TYPESBYSUBSCRIBER_FIELDNAME_EVENTBUS = "typesBySubscriber";

    private static final String TAG = "EventBusUtil";

    @SuppressWarnings({ "rawtypes", "unchecked" })
    public static void post(String interfaceName, String param) {
        if (interfaceName == null || param == null) {
            return;
        }
        Class interFaceClass = null;
        try {
            // An unknown class name is only logged, leaving interFaceClass null so nothing is
            // posted.
            interFaceClass = Class.forName(interfaceName);
        } catch (ClassNotFoundException e1) {
            Log.e(TAG, "", e1);
        }
        if (interFaceClass != null) {
            try {
                Gson pGson = new Gson();
                // param must be JSON matching the named class's fields; malformed JSON is logged
                // and no event is posted.
                Object objects = pGson.fromJson(param, interFaceClass);
                EventBus.getDefault().post(objects);
            } catch (JsonSyntaxException e) {
                Log.e(TAG, "", e);
            }
        }
    }

    @SuppressWarnings("unchecked")
    public static List<Class> getEventTypes(Object subscriber, EventBus eventBus) {
        List<Class> lists = null;
        Object subscriberToClasses = getField(EventBus.class, eventBus, TYPESBYSUBSCRIBER_FIELDNAME_EVENTBUS);
        if (subscriberToClasses != null && subscriberToClasses instanceof Map) {
            lists = ((Map<Object, List<Class>>) subscriberToClasses).get(subscriber);
        };
        return lists;
    }

    /**
     * Looks only at fields declared directly on cls, not inherited ones, so cls must be the class
     * that declares the field.
     */
    public static Object getField(Class cls, Object obj, String fieldName) {
        Object resultObject = null;
        if (obj == null || cls == null) {
            return null;
        }
        try {
            Field field = cls.getDeclaredField(fieldName);
            field.setAccessible(true);
            if (field != null) {
                resultObject = field.get(obj);
            }
        } catch (Throwable e) {
            // Any reflection failure yields null, indistinguishable from a field that holds null.
            e.printStackTrace();
        }
        return resultObject;
    }

    /**
     * A subscriber handling two event classes yields two fully qualified names in EventBus's
     * stored order; an unregistered subscriber yields null, not an empty array.
     */
    public static String[] getTypeNames(Object subscriber) {
        List<Class> clazzes = getEventTypes(subscriber, EventBus.getDefault());
        if (clazzes != null && !clazzes.isEmpty()) {
            String[] types = new String[clazzes.size()];
            for (int i = 0; i < types.length; i++) {
                types[i] = clazzes.get(i).getName();
            }
            return types;
        }
        return null;
    }
}
