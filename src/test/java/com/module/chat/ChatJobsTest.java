/*
 * Exercises the chat module end to end under Robolectric: opening conversations from routes and
 * house details, sending and receiving messages, and listing conversations on the message tab. The
 * conversation and message checks count requests through PluginScreens and the server's request
 * log, and poll StartDriver.visibleTexts until the expected text appears. One test injects
 * incoming messages by opening the agent's own chat client and sending into the user's
 * conversation, then compares unread counts from ChatDBAction. Two tests build adapters directly
 * and observe their rows or change notifications without a screen. The guest cases check that chat
 * entries lead to the login screen.
 */
package com.module.chat;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.avos.avoscloud.im.v2.AVIMClient;
import com.avos.avoscloud.im.v2.messages.AVIMTextMessage;
import com.bean.chat.ConversationInfo;
import com.bean.chat.message.LJIMMessage;
import com.bean.chat.message.LJIMTextMessage;
import com.cydetec.sh.android.R;
import com.cydetec.sh.android.activity.HomeActivity;
import com.cydetec.sh.android.activity.UserLoginActivity;
import com.torneza.android.start.PluginScreens;
import com.dev.framework.net.HttpCode;
import com.dev.framework.net.interfaces.IHttpResult;
import com.framework.component.module.secondhand.detail.HouseDetailActivity;
import com.framework.component.util.LoginManager;
import com.module.chat.activity.QuickAnswerActivity;
import com.module.chat.activity.SingleChatActivity;
import com.module.chat.adapter.BaseChatListAdapter;
import com.module.chat.adapter.ConversationListAdapter;
import com.module.chat.db.ChatDBAction;
import com.module.chat.type.MessageType;
import com.torneza.android.start.ServedApplication;
import com.torneza.android.start.StartDriver;

import org.junit.Test;

import java.util.List;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Chat with an agent, and the conversation list with push items. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = ServedApplication.class)
public class ChatJobsTest {

    @Test
    public void chatLinkOpensAConversationWithTheAgentAndSendsAMessage() throws Exception {
        HomeActivity home = PluginScreens.home(true);
        SingleChatActivity chat = PluginScreens.route(home, "/chat/A007", SingleChatActivity.class);
        // Opening the chat route must make the app request a single chat to be generated; the full
        // log is the failure message so a miss shows what was asked instead.
        assertTrue(ServedApplication.server().requestLog().toString(),
                ServedApplication.server().requestLog().toString().contains("generateSingleChat"));

        // The out-of-date notice must be absent, showing the agent on this route is treated as
        // current.
        assertFalse(String.valueOf(StartDriver.visibleTexts(chat)), String.valueOf(StartDriver.visibleTexts(chat)).contains(chat.getString(R.string.agent_out_of_date)));

        ViewGroup input = (ViewGroup) chat.findViewById(R.id.input_view);
        PluginScreens.find(input, EditText.class).setText("周末可以看房吗");
        // The send control is found by its visible text inside the input view, not by id.
        PluginScreens.clickText(input, "发送");
        View thread = chat.findViewById(R.id.pull_recycler_view);
        // Sending is asynchronous, so the thread is polled for up to 20 seconds until the typed
        // text shows in it.
        StartDriver.until(20000, () -> PluginScreens.texts(thread).contains("周末可以看房吗"));
        assertTrue(PluginScreens.texts(thread).toString(), PluginScreens.texts(thread).contains("周末可以看房吗"));

        // the user's first thread with He Ping keeps its last message at the next load of the conversation list
        int loads = PluginScreens.asked("GET api/v4/online/webchat/api/webchatV2/getConvInfoList");
        Activity next = PluginScreens.home();
        next.findViewById(R.id.tab_message).performClick();
        StartDriver.until(20000, () -> PluginScreens.asked("GET api/v4/online/webchat/api/webchatV2/getConvInfoList") > loads);
        // A second wait is needed because the request can finish before its rows are drawn.
        StartDriver.until(20000, () -> StartDriver.visibleTexts(next).contains("He Ping"));
        List<String> shown = StartDriver.visibleTexts(next);
        // Both the agent's name and the sent text must be on screen, the text serving as that
        // conversation's last message.
        assertTrue(shown.toString(), shown.contains("He Ping") && shown.contains("周末可以看房吗"));
    }

    @Test
    public void houseDetailConsultOpensAQuickAnswerChatWithTheHousesAgent() throws Exception {
        HomeActivity home = PluginScreens.home(true);
        HouseDetailActivity detail = PluginScreens.route(home, "/ershoufang/detail/S00008", HouseDetailActivity.class);
        detail.findViewById(R.id.tv_consult_online).performClick();
        // next returns the activity started from the detail screen, typed as the quick-answer
        // chat.
        QuickAnswerActivity chat = PluginScreens.next(detail, QuickAnswerActivity.class);
        // The consult button must go through the quick-answer chat request rather than the
        // single-chat one used by the chat route.
        assertTrue(ServedApplication.server().requestLog().toString().contains("generateQiangdaChat"));
        // the quick-answer chat goes to the agent of S00008, A008 (Jin Rui); its card, now kept by the chat's cloud,
        // puts that thread on the lists of the other tests of the run, whose chats are with others
        assertTrue(String.valueOf(StartDriver.visibleTexts(chat)), String.valueOf(StartDriver.visibleTexts(chat)).contains("Jin Rui"));
    }

    @Test
    public void chatLinkNamingAHouseWithoutItsSourceOpensTheConversation() throws Exception {
        HomeActivity home = PluginScreens.home(true);
        // A houseId query with no source parameter must still open the same agent's conversation.
        SingleChatActivity chat = PluginScreens.route(home, "/chat/A007?houseId=S00008", SingleChatActivity.class);
        assertTrue(String.valueOf(StartDriver.visibleTexts(chat)), String.valueOf(StartDriver.visibleTexts(chat)).contains("He Ping"));
    }

    @Test
    public void chatLinkAsksAGuestToSignInFirst() throws Exception {
        HomeActivity home = PluginScreens.home(false);
        UserLoginActivity login = PluginScreens.route(home, "/chat/A007", UserLoginActivity.class);
        // A guest following a chat link lands on the login screen instead of a conversation.
        assertTrue(login != null);
    }

    @Test
    @Config(qualifiers = "w360dp-h760dp") // a phone's height: the fifth conversation shows under the tab bar
    public void conversationTabListsTheUsersConversationsAndOpensOneWithItsMessages() throws Exception {
        HomeActivity home = PluginScreens.home(true);
        home.findViewById(R.id.tab_message).performClick();
        StartDriver.until(20000, () -> String.valueOf(StartDriver.visibleTexts(home)).contains("An Ming"));
        String shown = String.valueOf(StartDriver.visibleTexts(home));
        assertTrue(shown, shown.contains("An Ming"));
        // the conversation opens with its history from the chat's cloud, the agent's answer last
        PluginScreens.clickText(home, "Bo Ping");
        SingleChatActivity chat = PluginScreens.next(home, SingleChatActivity.class);
        List<String> said = StartDriver.visibleTexts(chat);
        // A missing question gives indexOf -1, which is less than any index and would pass here,
        // so the next line also requires it to be present.
        assertTrue(said.toString(), said.indexOf("Crescent Residence 2室1厅 南北 这套房还在吗？") < said.indexOf("在的，本周可以安排看房。"));
        assertTrue(said.toString(), said.indexOf("Crescent Residence 2室1厅 南北 这套房还在吗？") >= 0);
        // A question about a different house, from another conversation, must not leak into this
        // thread.
        assertFalse(said.toString(), said.contains("Cedar Garden 3室2厅 南 这套房还在吗？"));
    }

    @Test
    public void twoMessagesFromAnAgentCountTwoUnread() throws Exception {
        HomeActivity home = PluginScreens.home(true);
        home.findViewById(R.id.tab_message).performClick();
        StartDriver.until(20000, () -> StartDriver.visibleTexts(home).contains("An Ming"));
        List<ConversationInfo> stored = new java.util.ArrayList<>();
        // The loop below reads stored right after this call, so it relies on onSuccess having run
        // by the time loadConversations returns; onFailed adds nothing.
        ChatDBAction.getInstance().loadConversations(new IHttpResult<List<ConversationInfo>>() {
            @Override
            public void onSuccess(List<ConversationInfo> list) {
                stored.addAll(list);
            }

            @Override
            public void onFailed(HttpCode code) {
            }
        });
        ConversationInfo withAn = null;
        // There is no break, so when several stored conversations include this agent the last one
        // found is used.
        for (ConversationInfo c : stored) {
            for (com.bean.chat.MemberInfo m : c.getMembers()) {
                if ("An Ming".equals(m.getMemberName())) {
                    withAn = c;
                }
            }
        }
        String id = withAn.getConversationId();
        String agent = null;
        for (com.bean.chat.MemberInfo m : withAn.getMembers()) {
            if ("An Ming".equals(m.getMemberName())) {
                agent = m.getMemberId();
            }
        }
        // The unread count is read before the messages are sent so the check can allow for unread
        // messages left by earlier tests.
        int before = ChatDBAction.getInstance().getUnreadCount(id);
        // the user's client has this conversation, as the chat's cloud has it for each of its members
        AVIMClient.getInstance(LoginManager.getInstance().getLoginInfo().client_id).getConversation(id);
        // A client under the agent's member id sends from the agent's side, so the two messages
        // reach the user as incoming ones.
        AVIMClient from = AVIMClient.getInstance(agent);
        from.open(null);
        for (String said : new String[]{"还在吗？", "可以约周六看房"}) {
            AVIMTextMessage message = new AVIMTextMessage();
            message.setText(said);
            // The null callback means sending is not awaited here; the wait below watches the
            // screen for the second text instead.
            from.getConversation(id).sendMessage(message, null);
        }
        StartDriver.until(20000, () -> StartDriver.visibleTexts(home).contains("可以约周六看房"));
        // Another 500 ms of StartDriver time lets work still pending after the last text appears
        // finish before the count is read.
        StartDriver.run(500);
        // Two incoming messages raise the count by exactly two, e.g. from 3 to 5.
        assertEquals(before + 2, ChatDBAction.getInstance().getUnreadCount(id));
    }

    @Test
    public void olderMessagesLoadedAboveTheShownOnesAreEachShownInTheirRow() throws Exception {
        HomeActivity home = PluginScreens.home(true);
        // A bare RecyclerView with a linear layout manager stands in for a chat screen so the
        // adapter's rows can be laid out and read.
        RecyclerView list = new RecyclerView(home);
        list.setLayoutManager(new LinearLayoutManager(home));
        BaseChatListAdapter adapter = new BaseChatListAdapter(home);
        list.setAdapter(adapter);
        adapter.addMessages(texts("c", "d", "e"));
        lay(list);
        // the user pulls for the history before them
        adapter.addMessages(texts("a", "b"));
        lay(list);
        List<List<String>> shown = new java.util.ArrayList<>();
        // Position 0 is skipped and the next five positions are read, expecting the five message
        // rows there in time order.
        for (int p = 1; p < adapter.getItemCount(); p++) {
            shown.add(PluginScreens.texts(list.findViewHolderForAdapterPosition(p).itemView));
        }
        for (int i = 0; i < 5; i++) {
            // substring(i, i + 1) picks the i-th letter, so row 0 must hold "a" and row 4 "e",
            // putting the added older pair above the first three.
            assertTrue(shown.toString(), shown.get(i).contains("abcde".substring(i, i + 1)));
        }
    }

    @Test
    public void aFirstConversationComesAndGoesWithItsFooterRow() throws Exception {
        HomeActivity home = PluginScreens.home(true);
        ConversationListAdapter adapter = new ConversationListAdapter(home);
        adapter.setLayoutManager(new LinearLayoutManager(home));
        // A one-element array holds the running total because the anonymous observer can only
        // capture effectively final locals.
        int[] told = {0};
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int start, int count) {
                // Inserts add to the net total and removals subtract from it, so told tracks how
                // many rows observers have been told about.
                told[0] += count;
            }

            @Override
            public void onItemRangeRemoved(int start, int count) {
                told[0] -= count;
            }
        });
        ConversationInfo first = new ConversationInfo();
        first.setConversationId("conv-first");
        first.setConversationType("singleChat");
        adapter.updateConversation(first);
        // After the first conversation arrives, every row the adapter reports, its footer
        // included, must have been announced as an insert.
        assertEquals(adapter.getItemCount(), told[0]);
        adapter.removeConversation("conv-first");
        // Removing the only conversation must announce removal of the same rows, footer included,
        // bringing the total back to zero.
        assertEquals(0, told[0]);
    }

    private static List<LJIMMessage> texts(String... said) {
        List<LJIMMessage> out = new java.util.ArrayList<>();
        for (String s : said) {
            LJIMTextMessage m = new LJIMTextMessage();
            m.setText(s);
            m.setFrom("agent-x");
            m.setType(MessageType.TEXT);
            // The timestamp is 1000 times the first letter's char code, e.g. "a" gives 97000 and
            // "c" 99000, so a and b sort before c, d and e.
            m.setTimeStamp(1000L * s.charAt(0));
            out.add(m);
        }
        return out;
    }

    private static void lay(RecyclerView list) {
        // An exact 720 by 4000 measure and layout make the RecyclerView bind its rows, so
        // findViewHolderForAdapterPosition returns holders for all of them; 4000 pixels leaves
        // room for every row.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 4000);
    }

    @Test
    public void aGuestsConversationListShowsThePushItemsThatAskForSignIn() throws Exception {
        HomeActivity home = PluginScreens.home(false);
        // as the detail screens' message entry opens it
        home.startActivity(new android.content.Intent(home, com.module.chat.activity.ConversationListActivity.class));
        Activity list = PluginScreens.next(home, com.module.chat.activity.ConversationListActivity.class);
        // For a guest, the not-signed-in layout is shown and the conversation list is hidden.
        assertTrue(list.findViewById(R.id.layout_not_login).isShown());
        assertFalse(list.findViewById(R.id.pull_recycler_view).isShown());
        String shown = String.valueOf(StartDriver.visibleTexts(list));
        assertTrue(shown, shown.contains("登录后查看"));
        // Tapping the house push item must lead to the login screen, which next looks up after the
        // click.
        list.findViewById(R.id.push_item_house).performClick();
        PluginScreens.next(list, UserLoginActivity.class);
    }
}
