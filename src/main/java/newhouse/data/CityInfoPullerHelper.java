/*
 * Loads the cached new-house list filter for a city. The cache key is the prefix followed by the
 * city id, so city "110000" gives "key_newhouse_list_filter110000", and the stored JSON is parsed
 * into a NewHouseListFilterBean.
 */
package newhouse.data;

import android.text.TextUtils;

import com.torneza.middlewarelibrary.cache.CacheManager;
import com.torneza.middlewarelibrary.util.DataUtil;

import newhouse.model.bean.NewHouseListFilterBean;

public class CityInfoPullerHelper {
    public final static String FILTER_KEY_PREFIX = "key_newhouse_list_filter";

    public static NewHouseListFilterBean loadFilter(String cityId) {
        NewHouseListFilterBean filterBean = null;
        String key = FILTER_KEY_PREFIX + cityId;
        String filterJson = CacheManager.getInstance().getCache().get(key);
        // Returns null when nothing is cached under the key.
        if (!TextUtils.isEmpty(filterJson)) {
            filterBean = DataUtil.fromJson(filterJson, NewHouseListFilterBean.class);
        }
        return filterBean;
    }
}
