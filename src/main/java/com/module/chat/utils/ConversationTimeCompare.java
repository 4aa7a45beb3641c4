/*
 * Orders ConversationInfo objects newest first by last message time, sorting lists in place.
 */
package com.module.chat.utils;

import com.bean.chat.ConversationInfo;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 会话排序
 */

public class ConversationTimeCompare implements Comparator {

    @Override
    public int compare(Object object1, Object object2) {
        // Raw Comparator: any element that is not a ConversationInfo throws ClassCastException.
        ConversationInfo conversationInfo1 = (ConversationInfo) object1;
        ConversationInfo conversationInfo2 = (ConversationInfo) object2;
        return compareLastMessageTime(conversationInfo1, conversationInfo2);
    }

    public int compareLastMessageTime(ConversationInfo first, ConversationInfo second) {
        // 最后消息时间排序
        long secondTime = second.getLastMessageTime();
        long firstTime = first.getLastMessageTime();
        // The comparison is reversed: times 200 and 100 return -1, putting 200 first.
        if (secondTime > firstTime)
            return 1;
        else if (secondTime < firstTime)
            return -1;
        else
            return 0;
    }

    public static List<ConversationInfo> sortByLastMessageTime(List<ConversationInfo> conversations) {
        // Sorts the given list in place and returns that same list; since Collections.sort is
        // stable, equal times keep their order.
        Collections.sort(conversations,new ConversationTimeCompare());
        return conversations;
    }


}
