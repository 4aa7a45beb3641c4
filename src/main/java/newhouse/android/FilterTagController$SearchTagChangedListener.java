package newhouse.android;

import java.util.List;

import newhouse.model.bean.NewHouseFilterTagInfo;

/**
 * Optional listener that FilterTagController calls at the end of every setTags with the list just
 * set, which may be null or empty.
 */
public interface FilterTagController$SearchTagChangedListener{
        /**
         * 标签变化时回调
         */
        void onTagsChanged(List<NewHouseFilterTagInfo> tagList);
    }
