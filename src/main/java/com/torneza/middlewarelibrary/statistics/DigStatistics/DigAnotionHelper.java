/*
 * Reads the annotated fields of one object by reflection and uploads their current values as
 * new-house events. scanAnnotatedFields must run first: it sorts each DigField field into the
 * upload set, the stat set or both, by its type bits. The two upload methods then read the values
 * at call time and hand them to MidDigUploadHelper.
 */
package com.torneza.middlewarelibrary.statistics.DigStatistics;

import com.torneza.middlewarelibrary.statistics.MidDigUploadHelper;
import com.torneza.middlewarelibrary.util.Tools;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

public class DigAnotionHelper {
    private final Object target;
    /**
     * Keyed by the annotation's fieldName; when two fields share a name, only the one found later
     * is kept.
     */
    private final Map<String, Field> uploadFields = new HashMap<String, Field>();
    private final Map<String, Field> statFields = new HashMap<String, Field>();

    public DigAnotionHelper(Object target) {
        this.target = target;
    }

    public void scanAnnotatedFields() {
        if (target == null) {
            return;
        }
        Class<?> clazz = target.getClass();
        // Only fields declared on the target's own class are scanned; inherited fields are not.
        Field[] fields = clazz.getDeclaredFields();
        for (Field field : fields) {
            if (field.isAnnotationPresent(DigField.class)) {
                DigField digField = field.getAnnotation(DigField.class);
                field.setAccessible(true);
                try {
                    // Bit test on the type: 1 lands in uploadFields, 2 in statFields, and 3 in
                    // both.
                    if ((digField.type() & DigType.FLAG_FIRST) == DigType.FLAG_FIRST) {
                        uploadFields.put(digField.fieldName(), field);
                    }
                    if ((digField.type() & DigType.FLAG_SECOND) == DigType.FLAG_SECOND) {
                        statFields.put(digField.fieldName(), field);
                    }
                } catch (Exception e) { }
            }
        }
    }

    public void uploadAnnotated() {
        if (target == null) {
            return;
        }
        Map<String, String> uploadParams = new HashMap<>();
        for (String fieldName: uploadFields.keySet()) {
            if (Tools.isNotEmpty(fieldName)) {
                Field f = uploadFields.get(fieldName);
                String fieldValue = null;
                try {
                    // A null field value throws here and the exception is swallowed, so fieldValue
                    // stays null and the field is left out.
                    fieldValue = f.get(target).toString();
                } catch (Exception e) { }
                if (Tools.isNotEmpty(fieldValue)) {
                    uploadParams.put(fieldName, fieldValue);
                }
            }
        }
        // This is called even when no field qualified, so an empty map may be uploaded.
        MidDigUploadHelper.uploadNewHouseEvent(uploadParams);
    }

    public void uploadAnnotatedAt(long viewEventId) {
        // An id of zero or below ends the call with nothing sent.
        if (viewEventId <= 0 || target == null) {
            return;
        }
        Map<String, String> uploadParams = new HashMap<>();
        for (String fieldName: statFields.keySet()) {
            if (Tools.isNotEmpty(fieldName)) {
                Field f = statFields.get(fieldName);
                String fieldValue = null;
                try {
                    fieldValue = f.get(target).toString();
                } catch (Exception e) { }
                if (Tools.isNotEmpty(fieldValue)) {
                    uploadParams.put(fieldName, fieldValue);
                }
            }
        }
        MidDigUploadHelper.uploadNewHouseEventById(viewEventId, uploadParams);
    }

}
