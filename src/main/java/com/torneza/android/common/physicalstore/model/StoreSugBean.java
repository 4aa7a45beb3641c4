/*
 * Serializable models of a suggestion response: a list of groups, each holding items with text, a
 * count and an id. SearchStoreActivity merges the items of all groups into one list and returns
 * the chosen item's text and id.
 */
package com.torneza.android.common.physicalstore.model;

import java.io.Serializable;
import java.util.List;

public class StoreSugBean implements Serializable {
    private List<GroupsBean> groups;

    public List<GroupsBean> getGroups() {
        return groups;
    }

    public static class GroupsBean implements Serializable {
        private List<ItemsBean> items;

        public List<ItemsBean> getItems() {
            return items;
        }

        public static class ItemsBean implements Serializable {
            private String text;
            private int count;
            private String id;

            public String getText() {
                return text;
            }
            public int getCount() {
                return count;
            }
            public String getId() {
                return id;
            }
        }
    }
}
