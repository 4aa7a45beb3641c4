/*
 * Turns event parameter maps into stored beans, and stored beans into one upload body.
 * buildActionBean and buildActionBeanWith put the business schema under "key" and the statistics
 * schema under "f". They then keep the map as Java-serialized bytes in a DigActionBean.
 * batchToJson later reads those bytes back into maps, gives each one a default pid, and wraps them
 * all in a JSON object with device fields. serializeEvent is a separate path that turns an
 * ActionEvent into JSON through DigBaseEvent.
 */
package com.torneza.middlewarelibrary.statistics.DigStatistics;

import com.alibaba.fastjson.JSONObject;
import com.torneza.middlewarelibrary.config.APPConfigHelper;
import com.torneza.middlewarelibrary.statistics.DigStatistics.Model.ActionEvent;
import com.torneza.middlewarelibrary.statistics.DigStatistics.Model.DigActionBean;
import com.torneza.middlewarelibrary.statistics.DigStatistics.Model.DigBaseEvent;
import com.torneza.middlewarelibrary.statistics.util.SchemaUtil;
import com.torneza.middlewarelibrary.util.DataUtil;
import com.torneza.middlewarelibrary.util.DeviceUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OptionalDataException;
import java.io.StreamCorruptedException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DigActionWrapper {
    /**
     * The payload key for the product id; addDefaultPid fills it only when a map lacks it.
     */
    public static final String PID_KEY = "pid";
    public static final String CYDETEC_APP_ID = "lianjiaapp";
    public static final String XINFANG_APP_ID = "xinfangapp";
    static final String UCID_KEY = "ucid";
    static final String SSID_KEY = "ssid";
    static final String LONGITUDE_KEY = "longitude";
    static final String LATITUDE_KEY = "latitude";
    static final String CID_KEY = "cid";
    static final String TS_KEY = "ts";
    static final String VERSION_KEY = "v";
    /**
     * Under "key" each map carries the business schema, and under "f" the statistics schema; both
     * builders write them.
     */
    private static final String KEY_FIELD = "key";
    private static final String LIST_KEY = "list";
    /**
     * These are the top-level fields of a batch body: "udid", "uuid", the channel under "c" and
     * the event maps under "list".
     */
    private static final String UUID_KEY = "uuid";
    private static final String UDID_KEY = "udid";
    private static final String F_KEY = "f";
    private static final String C_KEY = "c";

    /**
     * 根据入参 Map<String, String> 构建 DigActionBean 对象
     *
     * @param paramsMap 事件埋点参数
     * @return 对象数据
     */
    public static DigActionBean buildActionBean(Map<String, String> paramsMap) {
        // This writes into the caller's map, so the caller sees both schema entries afterwards; a
        // null map throws here, outside the try.
        paramsMap.put(KEY_FIELD, SchemaUtil.getCurrentSchema());
        paramsMap.put(F_KEY, DigUtils.getStatisticsSchema());
        DigActionBean actionBean = null;
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(bos);
            // Java serialization of the whole map: these bytes, not JSON, become the bean's
            // action, and ObjectInputStream in batchToJson must be able to read them. Any failure,
            // such as a value that cannot be serialized, ends in the catch and yields null.
            oos.writeObject(paramsMap);
            oos.close();
            bos.close();
            byte[] actionJson = bos.toByteArray();
            actionBean = new DigActionBean(actionJson);
        } catch (Exception e) {
            // Callers get null instead of an exception, and DigServices.sendEvent drops such a
            // bean.
            actionBean = null;
        }

        return actionBean;
    }

    /**
     * 先指定业务schema，根据入参 Map<String, String> 构建 DigActionBean 对象
     *
     * @param paramsMap    事件埋点参数
     * @param bizSchema    业务schema
     * @param statisticSch 指定的埋点schema
     */
    public static DigActionBean buildActionBeanWith(Map<String, String> paramsMap, String bizSchema, String statisticSch) {
        // Works like buildActionBean, but the caller gives both schemas; a null argument is stored
        // as a null value.
        paramsMap.put(KEY_FIELD, bizSchema);
        paramsMap.put(F_KEY, statisticSch);
        DigActionBean actionBean = null;
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(bos);
            oos.writeObject(paramsMap);
            oos.close();
            bos.close();
            byte[] actionJson = bos.toByteArray();
            actionBean = new DigActionBean(actionJson);
        } catch (Exception e) {
            actionBean = null;
        }

        return actionBean;
    }

    /**
     * 序列化事件
     */
    public static String serializeEvent(ActionEvent event) {
        DigBaseEvent baseEvent = new DigBaseEvent(event);
        // DigBaseEvent wraps the event, and DataUtil turns the wrapper into the string that
        // DigServices.sendEvent passes to DigApiClient.uploadEvent.
        return DataUtil.toJson(baseEvent);
    }

    /**
     * 将list转换为JSON
     */
    public static String batchToJson(List<DigActionBean> digList) {
        String listStr = null;
        // A null or empty list gives null, which DigUploadProcess takes as nothing to send.
        if (digList != null && digList.size() > 0) {
            int len = digList.size();
            Map<String, Object> info = new HashMap<String, Object>();
            List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
            for (int i = 0; i < len; i++) {
                // Each bean's bytes come from the builders' serialization; an entry that cannot be
                // read is printed and skipped, so the list can be shorter than digList.
                byte[] action = digList.get(i).getAction();
                ByteArrayInputStream bis = new ByteArrayInputStream(action);
                ObjectInputStream ois = null;
                try {
                    ois = new ObjectInputStream(bis);
                    try {
                        HashMap<String, Object> actionMap = (HashMap<String, Object>) ois
                                .readObject();
                        // Maps built by the new-house factory keep their own pid; all others get
                        // CYDETEC_APP_ID.
                        addDefaultPid(actionMap);
                        list.add(actionMap);
                    } catch (OptionalDataException e) {
                        e.printStackTrace();
                    } catch (ClassNotFoundException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // This runs whether or not readObject succeeded, so every stream that was
                    // opened gets closed.
                    try {
                        ois.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } catch (StreamCorruptedException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // 在主JSON上附上设备信息
            info.put(UDID_KEY, DeviceUtil.getUdid()); // 设备号
            info.put(UUID_KEY, DeviceUtil.getUuid()); // device唯一标识
            info.put(C_KEY, DeviceUtil.getChannel(APPConfigHelper.getApplication()));
            info.put(LIST_KEY, list);
            // Example: two readable beans give one object holding udid, uuid and c beside a "list"
            // of two maps.
            JSONObject jsonText = new JSONObject(info);
            listStr = jsonText.toString();
        }
        return listStr;
    }

    /**
     * 在参数中追加默认的 pid 参数
     */
    public static void addDefaultPid(HashMap<String, Object> hashMap) {
        /**
         * 如果没有 pid 参数，加上 lianjiaapp 作为默认值
         */
        if (hashMap != null && !hashMap.containsKey(PID_KEY)) {
            // Only a missing key is filled; a key that is present with a null value stays as it
            // is.
            hashMap.put(PID_KEY, CYDETEC_APP_ID);
        }
    }
}
