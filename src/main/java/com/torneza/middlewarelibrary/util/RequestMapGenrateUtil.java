/*
 * Turns an object's public field values into a flat string map, for example for request
 * parameters. Null fields are left out, list fields are expanded element by element into indexed
 * keys, and every other value is stored through toString.
 */
package com.torneza.middlewarelibrary.util;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RequestMapGenrateUtil {

    public static Map<String, String> toRequestMap(Object obj) {

        Map<String, String> resultMap = new HashMap<String, String>();

        if (obj != null) {
            Class cls = obj.getClass();

            // getFields covers public fields only, inherited ones included; a field that throws is
            // logged and skipped while the remaining fields are still processed.
            for (int i = 0; i < cls.getFields().length; i++) {
                try {
                    Field field = cls.getFields()[i];
                    Object object = field.get(obj);
                    if (object != null) {
                        if (object instanceof List) {
                            flattenListInto(resultMap, field.getName(), object);
                        } else {
                            resultMap.put(field.getName(), object.toString());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return resultMap;
    }

    /**
     * Keys take the form name[i].field. For example, a list "rooms" whose first item has a public
     * field area of 50 gives "rooms[0].area" mapped to "50", and a nested list extends the prefix
     * recursively.
     */
    private static void flattenListInto(Map<String, String> result, String name, Object object) {
        List list = (List) object;
        for (int i = 0; i < list.size(); i++) {
            Object item = list.get(i);
            Class cls = item.getClass();
            for (int j = 0; j < cls.getFields().length; j++) {
                try {
                    Field field = cls.getFields()[j];
                    Object object2 = field.get(item);
                    if (object2 != null) {
                        if (object2 instanceof List) {
                            flattenListInto(result, name + "[" + i + "]." + field.getName(), object2);
                        } else {
                            result.put(name + "[" + i + "]." + field.getName(), object2.toString());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

}
