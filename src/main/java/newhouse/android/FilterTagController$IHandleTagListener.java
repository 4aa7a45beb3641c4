package newhouse.android;

import java.util.List;

import newhouse.model.bean.NewHouseFilterTagInfo;

/**
 * Callbacks FilterTagController makes when a tap removes a tag, passing the remaining list, and to
 * report whether tags are shown.
 */
public interface FilterTagController$IHandleTagListener {
        void onTagRemoved(List<NewHouseFilterTagInfo> tags, NewHouseFilterTagInfo tagRemoved);
        void onHasTagsChanged(boolean has);
    }
