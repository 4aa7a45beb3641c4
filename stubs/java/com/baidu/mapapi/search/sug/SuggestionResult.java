// Stand-in for the Baidu map SDK's SuggestionResult: place names suggested for typed text.
package com.baidu.mapapi.search.sug;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

public class SuggestionResult extends SearchResult {

    public static class SuggestionInfo {
        public String key;
        public String city;
        public String district;
        public LatLng pt;
        public String uid;
    }

    List<SuggestionInfo> suggestions = new ArrayList<>();

    public List<SuggestionInfo> getAllSuggestions() {
        return suggestions;
    }
}
