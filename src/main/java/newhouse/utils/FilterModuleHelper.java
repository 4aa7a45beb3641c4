package newhouse.utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import newhouse.model.bean.NewHouseFilterTagInfo;
import newhouse.model.bean.NewHouseListFilterBean;

/**
 * Filter groups of the new-house filter configuration: a module's tag key stands for every
 * request param its options (and its nested modules' options) send.
 */
public final class FilterModuleHelper {

    private FilterModuleHelper() {
    }

    /**
     * Fills groupMap with, for each module key, the request param keys of the module and of the
     * modules under it. parentKeys are the module keys above the current level; a nested module's
     * params also count for each of them.
     */
    public static void initGroupKeys(List<NewHouseListFilterBean.CheckFilterBean> filters, List<String> parentKeys,
                                     Map<String, List<String>> groupMap) {
        if (filters == null || groupMap == null) {
            return;
        }
        for (NewHouseListFilterBean.CheckFilterBean filter : filters) {
            if (filter == null || filter.key == null) {
                continue;
            }
            Set<String> keys = new LinkedHashSet<>();
            if (filter.options != null) {
                for (NewHouseListFilterBean.FilterOptionBean option : filter.options) {
                    if (option != null && option.data != null) {
                        keys.addAll(option.data.keySet());
                    }
                }
            }
            addKeys(groupMap, filter.key, keys);
            if (parentKeys != null) {
                for (String parent : parentKeys) {
                    addKeys(groupMap, parent, keys);
                }
            }
            if (filter.sub_filters != null && !filter.sub_filters.isEmpty()) {
                List<String> parents = new ArrayList<>();
                if (parentKeys != null) {
                    parents.addAll(parentKeys);
                }
                parents.add(filter.key);
                initGroupKeys(filter.sub_filters, parents, groupMap);
            }
        }
    }

    private static void addKeys(Map<String, List<String>> groupMap, String key, Set<String> keys) {
        List<String> list = groupMap.get(key);
        if (list == null) {
            list = new ArrayList<>();
            groupMap.put(key, list);
        }
        for (String k : keys) {
            if (!list.contains(k)) {
                list.add(k);
            }
        }
    }

    /**
     * The request params of tags whose key is a filter group: the tag's own request key (mapKey)
     * when it has one, else the group's first param key, with the tag's value. Values of tags in
     * the same param are joined with commas.
     */
    public static Map<String, String> getGroupParams(List<NewHouseFilterTagInfo> tags, Map<String, List<String>> groupMap) {
        Map<String, String> params = new HashMap<>();
        if (tags == null || groupMap == null) {
            return params;
        }
        for (NewHouseFilterTagInfo tag : tags) {
            if (tag == null || tag.key == null || tag.value == null || !groupMap.containsKey(tag.key)) {
                continue;
            }
            String paramKey = tag.mapKey;
            if (paramKey == null) {
                List<String> keys = groupMap.get(tag.key);
                paramKey = keys == null || keys.isEmpty() ? tag.key : keys.get(0);
            }
            String old = params.get(paramKey);
            params.put(paramKey, old == null ? tag.value : old + "," + tag.value);
        }
        return params;
    }
}
