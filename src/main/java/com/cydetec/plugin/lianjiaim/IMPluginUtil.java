/*
 * Gathers the key names and launch helpers the IM plugin uses. Every start funnels through
 * getIMPluginIntent, which packs a screen id, a data Bundle and the plugin name, and
 * Factory.startActivity then routes the intent to the plugin's router activity. The goToChat
 * overloads and the gallery and relay helpers differ only in the id and the bundle they build. The
 * broadcast receiver and router activity read back the same TYPE, USER_ID, CONV_ID, ID and DATA
 * keys.
 */
package com.cydetec.plugin.lianjiaim;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.cydetec.i.Factory;

import java.util.ArrayList;

public class IMPluginUtil {
    private static final String IM_ROUTER_ACTIVITY = "com.cydetec.plugin.lianjiaim.ui.IMRouterActivity";
    private static final String GALLERY_IM_ACTIVITY = "GalleryIMActivity";
    private static final String CHAT_RELAY_LIST_ACTIVITY = "ChatRelayListActivity";
    private static final String CHAT_DETAIL_ACTIVITY = "ChatDetailActivity";

    /**
     * ID and DATA are the extras the receiving router reads, so renaming either breaks every
     * launch made through this class.
     */
    public static final String ID = "id";
    public static final String DATA = "data";

    public static final String PAGE_INDEX = "pageIndex";
    public static final String TYPE = "type";
    public static final String PLUGIN_NAME = "pluginName";
    public static final String CYDETEC_MSG_PUSH_ACTION = "com.cydetec.plugin.lianjiaim.MSGPUSH";
    private static final String CONVERSATION_LIST_FRAGMENT = "com.cydetec.plugin.lianjiaim.ui.fragment.CydetecConversationListFragment";
    private static final String CONVERSATION_SEARCH_FRAGMENT = "com.cydetec.plugin.lianjiaim.ui.fragment.CydetecSearchConversationFragment";
    public static final String PLUGIN_LIANJIAIM = "lianjiaim";
    public static final String USER_ID = "userId";
    public static final String CONV_ID = "convId";
    public static final String IS_CURRENT_CONV = "isCurrentConv";
    public static final String TAG_CHAT_ACTIVITY = "ChatActivity";
    public static final String IS_MSG_LIST = "isMsgList";

    public static Fragment getCydetecConversationListFragment() {
        // Factory.queryObject resolves the fragment by plugin and class name; the result is cast
        // unchecked to Fragment.
        return (Fragment) Factory.queryObject(PLUGIN_LIANJIAIM, CONVERSATION_LIST_FRAGMENT);
    }

    /**
     * Resolved by reflection so no compile-time dependency on the chat class is needed; a missing
     * class prints the stack trace and returns null, which callers must handle.
     */
    public static Class<?> getChatActivityClass() {
        Class<?> cls = null;
        try {
            cls = Class.forName("com.cydetec.plugin.lianjiaim.ui.ChatDetailActivity");
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return cls;
    }

    public static void startIMPluginActivity(final Context context, String id, Bundle data) {
        startIMPluginActivity(context, getIMPluginIntent(id, data));
    }

    public static void startIMPluginActivity(Context context, Intent intent) {
        // All plugin launches go to the single IM router activity, which then picks the real
        // screen from the ID extra.
        Factory.startActivity(context, intent, PLUGIN_LIANJIAIM, IM_ROUTER_ACTIVITY, Integer.MIN_VALUE);
    }

    private static Intent getIMPluginIntent(String id, Bundle data) {
        Intent intent = new Intent();
        // NEW_TASK lets these helpers start from non-Activity contexts such as the push receiver.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(DATA, data);
        intent.putExtra(ID, id);
        intent.putExtra(PLUGIN_NAME, PLUGIN_LIANJIAIM);
        return intent;
    }

    /**
     * Builds the chat intent without starting it, for callers that launch it themselves.
     */
    public static Intent getChatActivityIntent(Bundle bundle) {
        return getIMPluginIntent(CHAT_DETAIL_ACTIVITY, bundle);
    }

    public static Bundle getChatActivityIntentBundle(long convId) {
        Bundle bundle = new Bundle();
        bundle.putLong(CONV_ID, convId);
        return bundle;
    }

    public static Bundle getChatActivityIntentBundle(String userId) {
        return getChatActivityIntentBundle(userId, 0, null);
    }

    public static Bundle getChatActivityIntentBundle(String userId, int type, String data) {
        Bundle bundle = new Bundle();
        bundle.putString(USER_ID, userId);
        // TYPE and DATA are added only together and only for non-empty data; for example, the
        // single-argument overload passes null data, so its bundle holds just USER_ID.
        if (!TextUtils.isEmpty(data)) {
            bundle.putInt(TYPE, type);
            bundle.putString(DATA, data);
        }
        return bundle;
    }

    public static Bundle getChatActivityIntentBundle(boolean isCurrentConv, int type, String cardMessage) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(IS_CURRENT_CONV, isCurrentConv);
        // Same rule as above: an empty cardMessage leaves only IS_CURRENT_CONV in the bundle.
        if (!TextUtils.isEmpty(cardMessage)) {
            bundle.putInt(TYPE, type);
            bundle.putString(DATA, cardMessage);
        }
        return bundle;
    }

    public static void goToGalleryIMActivity(Context context, ArrayList<String> listPhoto, int position) {
        Bundle bundle = new Bundle();
        bundle.putStringArrayList(DATA, listPhoto);
        // PAGE_INDEX is the photo to show first within listPhoto.
        bundle.putInt(PAGE_INDEX, position);
        startIMPluginActivity(context, GALLERY_IM_ACTIVITY, bundle);
    }

    public static void goToChooseChatUserActivity(Context context, int type, String data) {
        Bundle bundle = new Bundle();
        bundle.putInt(TYPE, type);
        bundle.putString(DATA, data);
        startIMPluginActivity(context, CHAT_RELAY_LIST_ACTIVITY, bundle);
    }

    /**
     * The three goToChat overloads all end in CHAT_DETAIL_ACTIVITY and differ only in whether the
     * chat is identified by conversation id or user id.
     */
    public static void goToChat(@NonNull Context context, long convId) {
        goToChat(context, getChatActivityIntentBundle(convId));
    }

    public static void goToChat(@NonNull Context context, String userId) {
        goToChat(context, getChatActivityIntentBundle(userId));
    }

    public static void goToChat(@NonNull Context context, @NonNull Bundle bundle) {
        startIMPluginActivity(context, CHAT_DETAIL_ACTIVITY, bundle);
    }

}
