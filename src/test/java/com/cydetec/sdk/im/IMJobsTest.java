/*
 * Signs the demo user in through PluginScreens.home(true), which also logs the IM SDK in, then
 * exercises IM.getInstance() against the served test server: conversations, contacts, text, image
 * and card sends, drafts, receiving through IMService, and two error paths. The SDK answers
 * through CallBackListener, so most calls hand a listener that fills a list, and the test waits
 * with StartDriver.until or run until that list changes. What the server received is read from its
 * "im_msg" and "im_image" submissions, taking the newest row because submissions accumulate over
 * the run. The listener and one helpers throw AssertionError on any IMException.
 */
package com.cydetec.sdk.im;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Process;

import com.cydetec.sdk.IM;
import com.cydetec.sdk.im.bean.ConvBean;
import com.cydetec.sdk.im.bean.DraftBean;
import com.cydetec.sdk.im.callback.CallBackListener;
import com.cydetec.sdk.im.db.table.Msg;
import com.cydetec.sdk.im.exception.IMException;
import com.cydetec.sdk.im.function.MsgSendWrapper;
import com.cydetec.sdk.im.param.MsgItemType;
import com.cydetec.common.log.internal.LogHelper;
import com.cydetec.sdk.im.service.IMService;
import com.google.gson.JsonObject;
import com.torneza.android.MyApplication;
import com.torneza.android.start.ServedApplication;
import com.torneza.android.start.StartDriver;
import com.torneza.android.start.PluginScreens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The IM opened by the app's login, synced with the IM stand-in, sending into a conversation. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = ServedApplication.class)
public class IMJobsTest {

    @Test
    public void loginSyncsTheConversationsAndASentTextAppearsInItsConversation() throws Exception {
        // the demo user's sign-in logs IM in
        PluginScreens.home(true);

        // the sync ends by marking the user's muted conversations, Dai Xin's and Gu Ming's
        final List<ConvBean> convs = new ArrayList<>();
        // TreeSet keeps the names sorted, so the string compared below is stable.
        java.util.Set<String> muted = new java.util.TreeSet<>();
        long end = System.currentTimeMillis() + 20000;
        // The list can arrive before the mute marks do, so it is fetched again until two are muted
        // or 20 s have passed.
        do {
            convs.clear();
            IM.getInstance().fetchConvList(listener(convs));
            StartDriver.until(20000, () -> convs.size() >= 6);
            muted.clear();
            for (ConvBean c : convs) {
                // disturbStatus 1 marks a muted conversation.
                if (c.disturbStatus == 1) {
                    muted.add(c.name);
                }
            }
        } while (muted.size() < 2 && System.currentTimeMillis() < end);
        assertEquals("[Dai Xin, Gu Ming]", muted.toString());
        // the stand-in keeps conversations for the whole run: other tests may have opened more
        assertTrue("the demo user's six conversations at least", convs.size() >= 6);
        // The lowest convId, not list order, picks the conversation the rest of the test uses.
        ConvBean first = convs.get(0);
        for (ConvBean c : convs) {
            first = c.convId < first.convId ? c : first;
        }
        assertEquals("An Ming", first.name);

        // the agents the user talks with are kept as followed contacts
        final List<com.cydetec.sdk.im.bean.ContactsInfo> contacts = new ArrayList<>();
        IM.getInstance().fetchContacts(one(contacts));
        StartDriver.until(20000, () -> !contacts.isEmpty());
        // Only the first contacts entry's first follow tag is read; the six names must all be
        // there, in any order, and others may be too.
        com.cydetec.sdk.im.bean.FollowTagBean agents = contacts.get(0).followTagList.get(0);
        java.util.Set<String> names = new java.util.TreeSet<>();
        for (com.cydetec.sdk.im.bean.ShortUserInfo u : agents.users) {
            names.add(u.name);
        }
        assertTrue(names.toString(), names.containsAll(java.util.Arrays.asList("An Ming", "Bo Ping", "Chen Rui", "Dai Xin", "Fang Yue", "Gu Ming")));

        // buildMsg makes a local text message for that conversation; sendMsg answers with the
        // message once the server accepts it.
        Msg text = new MsgSendWrapper("1001").buildMsg(first.convId, MsgItemType.MESSAGE_TEXT, "Is Saturday fine?");
        final List<Msg> sent = new ArrayList<>();
        IM.getInstance().sendMsg(first.convId, text, new CallBackListener<Msg>() {
            @Override
            public void onResponse(Msg value) {
                sent.add(value);
            }

            @Override
            public void onError(IMException e) {
                throw new AssertionError(e);
            }
        });
        StartDriver.until(20000, () -> !sent.isEmpty());
        List<JsonObject> atServerAll = ServedApplication.server().data().submissions("im_msg");
        // The newest im_msg row is taken, since the server's submissions accumulate across tests.
        JsonObject atServer = atServerAll.get(atServerAll.size() - 1);
        assertEquals("Is Saturday fine?", atServer.get("msg_payload").getAsString());
        // Status 2 for the sent message, against 4 for the refused one in the failure test.
        assertEquals("sent", 2, sent.get(sent.size() - 1).getStatus());

        final List<Msg> inConv = new ArrayList<>();
        IM.getInstance().fetchConvMsgList(first.convId, listener(inConv));
        StartDriver.until(20000, () -> !inConv.isEmpty());
        Msg last = inConv.get(inConv.size() - 1);
        assertEquals("Is Saturday fine?", last.getMsgContent());
        // The local copy carries the msg_id the server assigned, tying the stored message to the
        // submission.
        assertEquals(atServer.get("msg_id").getAsLong(), last.getMsgId());

        // a draft left in the conversation is kept in the app's database
        DraftBean draft = new DraftBean();
        draft.setConvId(first.convId);
        draft.setContent("See you");
        // No listener is given, so a fixed 300 ms wait precedes reading the draft back.
        IM.getInstance().insertOrUpdateDraft(draft, null);
        StartDriver.run(300);
        final List<DraftBean> drafts = new ArrayList<>();
        IM.getInstance().fetchDraftByConvId(first.convId, one(drafts));
        StartDriver.until(20000, () -> !drafts.isEmpty());
        assertEquals("See you", drafts.get(0).getContent());
    }

    /** An image is uploaded first and sent as the link the server gave it; a house card goes as its JSON. */
    @Test
    public void anImageAndAHouseCardAreSentIntoTheConversation() throws Exception {
        PluginScreens.home(true);

        java.io.File photo = new java.io.File(MyApplication.getInstance().getCacheDir(), "room.jpg");
        // Seven bytes are written, which is the size the server must record for the upload.
        java.nio.file.Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9});
        Msg image = new MsgSendWrapper("1001").buildMsg(2, MsgItemType.MESSAGE_IMG, "");
        image.setFilePath(photo.getPath());
        final List<Msg> sent = new ArrayList<>();
        IM.getInstance().sendMsg(2, image, one(sent));
        StartDriver.until(20000, () -> !sent.isEmpty());
        // The image is uploaded first; its id and file name must then appear in the image
        // message's payload link.
        JsonObject kept = last(ServedApplication.server().data().submissions("im_image"));
        assertEquals("room.jpg", kept.get("name").getAsString());
        assertEquals("7", kept.get("size").getAsString());
        JsonObject imageMsg = last(ServedApplication.server().data().submissions("im_msg"));
        assertEquals(String.valueOf(MsgItemType.MESSAGE_IMG), imageMsg.get("msg_type").getAsString());
        assertTrue(imageMsg.get("msg_payload").getAsString(),
                imageMsg.get("msg_payload").getAsString().contains("im/image/" + kept.get("id").getAsString() + "/room.jpg"));

        com.cydetec.sdk.im.bean.msg.SecondHandHouseCardBean card = new com.cydetec.sdk.im.bean.msg.SecondHandHouseCardBean();
        card.houseBedroomCount = 3;
        // The card goes as its JsonTools form, so its field names reach the server unchanged.
        Msg cardMsg = new MsgSendWrapper("1001").buildMsg(2, MsgItemType.MESSAGE_SECOND_HAND_HOUSE,
                com.cydetec.common.utils.json.JsonTools.toJson(card));
        IM.getInstance().sendMsg(2, cardMsg, one(sent));
        StartDriver.until(20000, () -> sent.size() > 1);
        JsonObject cardAtServer = last(ServedApplication.server().data().submissions("im_msg"));
        // On the wire the card's msg_type is 1.
        assertEquals("1", cardAtServer.get("msg_type").getAsString());
        assertTrue(cardAtServer.get("msg_payload").getAsString().contains("\"houseBedroomCount\":3"));
        // one() appends every response, so the two successful sends leave exactly two entries.
        assertEquals(2, sent.size());
    }

    /**
     * The sync service: the login starts it through the IM core's binder, and a message the agent
     * sends reaches the app's conversation by its poll. The core is the ":coreservice" process's
     * part, which registers the binder at its start; here that process and the app's are one.
     */
    @Test
    public void aMessageTheAgentSendsReachesTheConversationThroughTheSyncService() throws Exception {
        MyApplication app = MyApplication.getInstance();
        // Called before home(true), since the login needs the core in place to start the service
        // checked below.
        IM.getInstance().initCoreProcess(app, LogHelper.getProcessNameSuffix(Process.myPid()));
        PluginScreens.home(true);

        Intent start = shadowOf(app).getNextStartedService();
        // Skips other started services until IMService's intent or the end of the queue.
        while (start != null && !IMService.class.getName().equals(start.getComponent().getClassName())) {
            start = shadowOf(app).getNextStartedService();
        }
        assertTrue("the login starts the sync service", start != null);
        // Robolectric only records the start, so the service is created and given its start
        // command here; the finally block destroys it even when an assertion fails.
        ServiceController<IMService> service = Robolectric.buildService(IMService.class, start).create().startCommand(0, 1);
        try {
            // A connectivity broadcast and 1.5 s pass before the agent's message is delivered.
            app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
            StartDriver.run(1500);

            // nanoTime makes the text unique, so a message left from an earlier delivery cannot
            // satisfy the search.
            String text = "Saturday 10am works " + System.nanoTime();
            // Places the text in conversation 3 on the server's side; the app can only see it
            // through the service.
            ServedApplication.server().im().deliver("1001", 3, text);
            final List<Msg> inConv = new ArrayList<>();
            // Up to 20 rounds of 500 ms plus 100 ms (about 12 s), each clearing and refetching
            // conversation 3.
            for (int i = 0; i < 20 && !contains(inConv, text); i++) {
                StartDriver.run(500);
                inConv.clear();
                IM.getInstance().fetchConvMsgList(3, listener(inConv));
                StartDriver.run(100);
            }
            assertTrue("the agent's message is in the conversation", contains(inConv, text));
        } finally {
            service.destroy();
        }
    }

    /**
     * Linear scan by message content, true on the first match.
     */
    private static boolean contains(List<Msg> msgs, String text) {
        for (Msg m : msgs) {
            if (text.equals(m.getMsgContent())) {
                return true;
            }
        }
        return false;
    }

    private static JsonObject last(List<JsonObject> rows) {
        // Fails with a clear message on an empty list instead of an index error, then returns the
        // newest row.
        assertTrue("nothing reached the stand-in", rows.size() > 0);
        return rows.get(rows.size() - 1);
    }

    /** The server refuses a message to a conversation the user is not in: it stays failed, with the server's reason. */
    @Test
    public void aMessageTheServerRefusesIsMarkedFailedWithItsReason() throws Exception {
        PluginScreens.home(true);

        Msg text = new MsgSendWrapper("1001").buildMsg(99, MsgItemType.MESSAGE_TEXT, "hello?");
        final List<IMException> errors = new ArrayList<>();
        // Any success fails the test, so only the error path can fill the list.
        IM.getInstance().sendMsg(99, text, new CallBackListener<Msg>() {
            @Override
            public void onResponse(Msg value) {
                throw new AssertionError("sent");
            }

            @Override
            public void onError(IMException e) {
                errors.add(e);
            }
        });
        StartDriver.until(20000, () -> !errors.isEmpty());
        // Exactly one error: a refused send calls back once.
        assertEquals(1, errors.size());
        assertTrue(errors.get(0).getMessage(), errors.get(0).getMessage().endsWith("no such conversation"));
        // The message object itself is updated in place to the failed status 4.
        assertEquals("failed", 4, text.getStatus());
    }

    /** The drafts asked for once the IM has closed (the user signed out): the listener gets the store's error. */
    @Test
    public void aDraftListAskedForAfterTheImClosedAnswersAnError() throws Exception {
        PluginScreens.home(true);
        // closeIM runs first, so syncDraftList meets a closed store.
        IM.getInstance().closeIM();
        final List<IMException> errors = new ArrayList<>();
        IM.getInstance().syncDraftList(new CallBackListener<List<DraftBean>>() {
            @Override
            public void onResponse(List<DraftBean> value) {
                throw new AssertionError("answered");
            }

            @Override
            public void onError(IMException e) {
                errors.add(e);
            }
        });
        StartDriver.until(20000, () -> !errors.isEmpty());
        assertEquals(1, errors.size());
    }

    /**
     * Listener for list answers: appends every item of a non-null list into the target and fails
     * on any error.
     */
    private static <T> CallBackListener<List<T>> listener(final List<T> into) {
        return new CallBackListener<List<T>>() {
            @Override
            public void onResponse(List<T> value) {
                // an empty conversation answers null
                if (value != null) {
                    into.addAll(value);
                }
            }

            @Override
            public void onError(IMException e) {
                throw new AssertionError(e);
            }
        };
    }

    /**
     * Listener for single answers: appends each response, null included, and fails on any error.
     */
    private static <T> CallBackListener<T> one(final List<T> into) {
        return new CallBackListener<T>() {
            @Override
            public void onResponse(T value) {
                into.add(value);
            }

            @Override
            public void onError(IMException e) {
                throw new AssertionError(e);
            }
        };
    }
}
