package me.sytebex.filterview.util;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.sytebex.filterview.bean.AntiCityInfoBean;
import me.sytebex.filterview.bean.AntiDataWrapper;
import me.sytebex.filterview.bean.BaseFilterConverterBean;

/**
 * Search parameter maps of the filter views: collecting them from the chosen items, and turning
 * saved parameters back into items to check.
 *
 * Codes of the same key are joined, e.g. "l1" and "l2" under "l" give "l1l2"; a stored value is
 * split back into such codes (a range such as "p0to500" stays one code).
 */
public class HandleHashUtils {

    private static final Pattern CODE = Pattern.compile("[A-Za-z]+\\d+(?:to\\d+)?");

    public static HashMap<String, Object> collectSearchHash(List<BaseFilterConverterBean> items) {
        HashMap<String, Object> result = new HashMap<>();
        if (items == null) {
            return result;
        }
        for (BaseFilterConverterBean item : items) {
            Map<String, Object> hash = item.getSearchHash();
            if (hash == null) {
                continue;
            }
            for (Map.Entry<String, Object> entry : hash.entrySet()) {
                Object old = result.get(entry.getKey());
                Object value = entry.getValue();
                if (old instanceof String && value instanceof String && !old.equals(value)) {
                    value = old + (String) value;
                }
                result.put(entry.getKey(), value);
            }
        }
        return result;
    }

    /**
     * The area part (district, plate, line, stop, distance) goes into the wrapper's city info; every
     * other code becomes an item whose identity value is that code.
     */
    public static AntiDataWrapper convertToWrapper(HashMap<String, Object> params) {
        HashMap<String, Object> rest = new HashMap<>();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            if (entry.getValue() != null) {
                rest.put(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        AntiDataWrapper wrapper = new AntiDataWrapper();
        wrapper.setCityInfo(AntiCityInfoBean.fromSearchParams(rest));
        for (Map.Entry<String, Object> entry : rest.entrySet()) {
            String value = (String) entry.getValue();
            Matcher matcher = CODE.matcher(value);
            boolean found = false;
            while (matcher.find()) {
                found = true;
                wrapper.getFilterItems().add(createItem(entry.getKey(), matcher.group()));
            }
            if (!found) {
                wrapper.getFilterItems().add(createItem(entry.getKey(), value));
            }
        }
        return wrapper;
    }

    /**
     * A JSON object of parameters, e.g. {"l":"l1l2"}; anything else gives an empty map.
     */
    public static HashMap<String, String> toHashMap(String json) {
        HashMap<String, String> map = new HashMap<>();
        try {
            JsonObject object = new JsonParser().parse(json).getAsJsonObject();
            for (Map.Entry<String, com.google.gson.JsonElement> entry : object.entrySet()) {
                map.put(entry.getKey(), entry.getValue().isJsonPrimitive()
                        ? entry.getValue().getAsString() : new Gson().toJson(entry.getValue()));
            }
        } catch (RuntimeException e) {
            // not a JSON object
        }
        return map;
    }

    private static BaseFilterConverterBean createItem(String key, String code) {
        BaseFilterConverterBean<Object> item = new BaseFilterConverterBean<>();
        HashMap<String, Object> hash = new HashMap<>();
        hash.put(key, code);
        item.setHashMap(hash);
        // the area codes went to the city info: the rest match the views' SorlCode rows, whose identity is "urldata"
        item.setUniquelyIdentify("urldata");
        item.setUniquelyIdentifyValue(code);
        return item;
    }
}
