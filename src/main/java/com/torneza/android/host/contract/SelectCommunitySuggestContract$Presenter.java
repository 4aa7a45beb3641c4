/*
 * searchCommunities takes a city id and a query string, and clearSuggestions takes nothing.
 */
package com.torneza.android.host.contract;

public interface SelectCommunitySuggestContract$Presenter {
        void searchCommunities(String cityId, String query);

        void clearSuggestions();
    }
