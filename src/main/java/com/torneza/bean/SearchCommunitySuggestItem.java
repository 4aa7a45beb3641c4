/*
 * A serializable search suggestion whose community id is kept in the value map under the key
 * communityId and is read and written through the two helpers.
 */
package com.torneza.bean;

import java.io.Serializable;
import java.util.HashMap;
import java.util.LinkedHashMap;

public class SearchCommunitySuggestItem implements Serializable {

  private static final long serialVersionUID = -876935085091874054L;

  public String level;
  public String text;
  public HashMap<String, String> value;
  public HashMap<String, String> values;
  public LinkedHashMap<String, String> ext;
  public String resblock_alias;
  public String cityId;
  public String region;
  public String channel;
  public String app_condition;
  public int count;
  public String parentText;
  /** An entry for the text as typed, not a suggestion of the server. */
  public boolean isManual;

  /**
   * Returns "" when value is null or lacks the key, but returns null when the key maps to null.
   */
  public String getCommunityId() {

    if (value != null) {

      if (value.containsKey("communityId")){
        return value.get("communityId");
      }
    }

    return "";
  }

  /**
   * Creates the value map on first use; the values map is never touched.
   */
  public void setCommunityId(String communityId) {

    if (value == null) {
      value = new HashMap<String, String>();
    }

    value.put("communityId", communityId);
  }

}
