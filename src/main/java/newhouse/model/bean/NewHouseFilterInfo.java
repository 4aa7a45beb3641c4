package newhouse.model.bean;

import com.torneza.bean.SearchCommunitySuggestItem;

import java.io.Serializable;

/**
 * The filter part of a saved new-house map search: the search suggestion (text and request
 * values) the user picked, if any.
 */
public class NewHouseFilterInfo implements Serializable {
    public SearchCommunitySuggestItem mSugItem;
}
