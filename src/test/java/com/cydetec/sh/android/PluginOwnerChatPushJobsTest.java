/*
 * Robolectric tests for the owners' centre lists and taking a house off sale, the older chat list,
 * broadcasts forwarded from the host, sharing a house card into a chosen conversation, and chat
 * pictures from the gallery, the camera, the preview, saving and a QR scan. Tests reach screens
 * through scheme routes, explicit intents or direct handler calls, then assert on bound rows,
 * dialogs, toasts, and conversation attributes kept by AVIMClient. Helpers supply data: publish
 * posts a listing to the server, picture writes a small PNG, and Gallery records what the camera
 * flow inserts into the media store. panel opens an entry of the chat's "+" grid, and lastRow
 * binds the chat's last row to read its message.
 */
package com.cydetec.sh.android;

import com.torneza.android.start.PluginScreens;
import android.app.Activity;
import android.app.Dialog;
import android.provider.MediaStore;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bean.chat.ConversationInfo;
import com.bean.chat.message.LJIMHouseCardMessage;
import com.bean.chat.message.LJIMImageMessage;
import com.bean.chat.message.LJIMMessage;
import com.cydetec.sh.android.view.BubbleImageView;
import com.module.chat.adapter.BaseChatListAdapter;
import com.module.chat.type.MessageState;
import com.avos.avoscloud.im.v2.AVIMClient;
import com.cydetec.sh.android.activity.CaptureActivity;
import com.cydetec.sh.android.activity.ChooseConversationsActivity;
import com.framework.component.module.secondhand.detail.HouseDetailActivity;
import com.module.chat.type.MessageType;
import com.cydetec.sh.android.activity.ChatListActivity;
import com.cydetec.sh.android.activity.HomeActivity;
import com.cydetec.sh.android.activity.PicSavePreviewActivity;
import com.cydetec.sh.android.activity.PicPreviewActivity;
import com.cydetec.sh.android.activity.PicSelectActivity;
import com.cydetec.sh.android.ownerscenter.activity.OwnerHouseListActivityV2;
import com.cydetec.sh.android.ownerscenter.activity.UpdateHouseStatusActivity;
import com.module.proprietor.house.ProprietorHouseStateActivity;
import com.cydetec.sh.android.utils.SchemeUtils;
import com.framework.component.util.LoginManager;
import com.module.chat.activity.SingleChatActivity;
import com.module.chat.holder.action.ImageMessageHolderAction;
import com.torneza.android.start.ServedApplication;
import com.torneza.android.start.StartDriver;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.torneza.android.start.PluginScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Chat pictures, scan and sharing a house to a chosen chat, the owners' centre, push receivers. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = ServedApplication.class)
public class PluginOwnerChatPushJobsTest {

    @Test
    public void theOwnersRouteListsTheHousesTheUserPublished() throws Exception {
        Activity home = home();
        signIn();
        // Publishes a 3-room Cedar Garden listing through the server's add endpoint before the
        // route, so the owners' list has a known entry to show.
        publish("{\"propertyName\":\"Cedar Garden\",\"room\":3,\"acreage\":103,\"handPrice\":480}");
        SchemeUtils.route(home, Uri.parse(SchemeUtils.SCHEME_HOST + "/yezhu/detail"));
        Activity owners = next(home);
        assertEquals(OwnerHouseListActivityV2.class, owners.getClass());
        // list_recy holds the user's listings. Each row is created and bound by hand below, so
        // rows beyond the visible area are read as well.
        RecyclerView list = (RecyclerView) owners.findViewById(R.id.list_recy);
        // the stand-in keeps what other tests of the run published too
        RecyclerView.Adapter adapter = list.getAdapter();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(row, i);
            // Reads the first TextView of each bound row. The expected text joins the estate name
            // and the room count with a full-width comma, "Cedar Garden，3室".
            names.add(find(row.itemView, TextView.class).getText().toString());
        }
        assertTrue(names.toString(), names.toString().contains("Cedar Garden，3室"));
    }

    @Test
    public void theOlderOwnersListShowsTheHousesTheUserPublished() throws Exception {
        home();
        signIn();
        publish("{\"propertyName\":\"Cedar Garden\",\"room\":3,\"acreage\":103,\"handPrice\":480}");
        // nothing in the build opens the older owners' list: its manifest entry does
        Activity owners = open(new Intent(app(), com.cydetec.sh.android.ownerscenter.activity.OwnerHouseListActivity.class));
        // The older list fills asynchronously, so the test polls its visible texts for the
        // published listing.
        StartDriver.until(8000, () -> StartDriver.visibleTexts(owners).toString().contains("Cedar Garden，3室"));
        assertTrue(StartDriver.visibleTexts(owners).toString(), StartDriver.visibleTexts(owners).toString().contains("Cedar Garden，3室"));
    }

    @Test
    public void theOwnerTakesAHouseOffSaleFromItsLinkAndTheStandInAcknowledges() throws Exception {
        Activity home = home();
        signIn();
        // The route names the house in its path. The owners' list opens first and passes on to
        // that house's state screen, as the next two calls expect.
        SchemeUtils.route(home, Uri.parse(SchemeUtils.SCHEME_HOST + "/yezhu/detail/sale/S00006"));
        // the owners' list opens and hands on to the house's state
        Activity owners = next(home, OwnerHouseListActivityV2.class);
        Activity state = next(owners, ProprietorHouseStateActivity.class);
        StartDriver.until(20000, () -> StartDriver.visibleTexts(state).contains("出售中"));
        assertTrue(StartDriver.visibleTexts(state).toString(), StartDriver.visibleTexts(state).contains("出售中"));
        // The take-down button sits below the first screenful of the state screen. Its
        // confirmation dialog is the latest dialog, and tv_confirm_dialog_underhouse accepts it.
        scrollToAndClick(state, R.id.house_cancel);
        Dialog ask = ShadowDialog.getLatestDialog();
        ask.findViewById(R.id.tv_confirm_dialog_underhouse).performClick();
        Activity status = next(state, UpdateHouseStatusActivity.class);
        // Confirming ends the state screen and opens the status screen, which reports the server's
        // answer to updateHouseStatus.
        assertTrue(state.isFinishing());
        assertTrue(asked("GET api/v4/online/vip/houseEdit/updateHouseStatus") > 0);
        StartDriver.until(20000, () -> StartDriver.visibleTexts(status).toString().contains("take-down request"));
        String shown = StartDriver.visibleTexts(status).toString();
        // The \d+ in the pattern accepts any request number, so the check holds whatever number
        // the server assigns.
        assertTrue(shown, shown.matches(".*Jade Park 5-1102: take-down request \\d+ received.*"));
        assertTrue(shown, shown.contains("The listing stays 出售中 until an agent confirms"));
    }

    @Test
    public void theOldChatListShowsTheSignedInUsersConversationsFromTheChatServer() throws Exception {
        home();
        signIn();
        // The request count is taken before the list opens, so only a getConvList call made by
        // this screen satisfies the checks below.
        int before = asked("GET api/v4/online/webchat/getConvList");
        Activity chats = open(new Intent(app(), ChatListActivity.class));
        // The adapter null check keeps the wait from throwing before the list has an adapter. Then
        // at least six conversations must be bound.
        StartDriver.until(20000, () -> asked("GET api/v4/online/webchat/getConvList") > before
                && find(chats.getWindow().getDecorView(), RecyclerView.class).getAdapter() != null
                && find(chats.getWindow().getDecorView(), RecyclerView.class).getAdapter().getItemCount() >= 6);
        assertTrue(asked("GET api/v4/online/webchat/getConvList") > before);
        RecyclerView list = find(chats.getWindow().getDecorView(), RecyclerView.class);
        // the demo user talks with six agents (and those other tests of the run started or wrote to, which come first)
        assertTrue(list.getAdapter().getItemCount() >= 6);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Creates and binds a holder for every position, so every conversation's texts are
            // read, including rows off screen.
            RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(i));
            list.getAdapter().bindViewHolder(row, i);
            rows.addAll(texts(row.itemView));
        }
        assertTrue(rows.toString(), rows.contains("An Ming"));
    }

    @Test
    public void theOldChatListShowsEachConversationOnceWhenTheUserComesBackToIt() throws Exception {
        home();
        signIn();
        // An ActivityController is kept, instead of open(), so the test can later drive this
        // screen's lifecycle by hand. setup() takes it through to resumed.
        ActivityController<ChatListActivity> chats = Robolectric.buildActivity(ChatListActivity.class,
                new Intent(app(), ChatListActivity.class)).setup();
        RecyclerView list = find(chats.get().getWindow().getDecorView(), RecyclerView.class);
        StartDriver.until(20000, () -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 6);
        // Waits a further 1.5 s after the first load, so any late answers are in before the count
        // is taken.
        StartDriver.run(1500);
        int shown = list.getAdapter().getItemCount();
        // the user looks at another screen and comes back to the list
        chats.pause().stop().restart().start().resume();
        StartDriver.run(1500);
        assertEquals(shown, list.getAdapter().getItemCount());
    }

    @Test
    public void aPushForwardedByTheHostOpensItsLinkFromHome() throws Exception {
        home();
        // The forward broadcast's push form: forward_type "push", is_forward_from_host set, and
        // the payload JSON in "com.avos.avoscloud.Data".
        Intent push = new Intent("com.shhomelink.component.ACTION_FORWARD_BROADCAST");
        push.putExtra("forward_type", "push");
        push.putExtra("is_forward_from_host", true);
        // The payload's type "urlScheme" and actionUrl pointing at the loan calculator decide what
        // opens: home, carrying that link as its data.
        push.putExtra("com.avos.avoscloud.Data", "{\"type\":\"urlScheme\",\"alert\":\"Rates changed\",\"actionUrl\":\"" + SchemeUtils.SCHEME_HOST + "/loanCalculator\"}");
        app().sendBroadcast(push);
        // The receiver starts its activity asynchronously, so the test waits until the application
        // has started one.
        StartDriver.until(20000, () -> shadowOf(app()).peekNextStartedActivity() != null);
        Intent next = shadowOf(app()).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(SchemeUtils.SCHEME_HOST + "/loanCalculator", next.getDataString());
    }

    @Test
    public void aChatNotificationForwardedByTheHostOpensItsConversationOnce() throws Exception {
        home();
        signIn();
        ConversationInfo conversation = new ConversationInfo();
        conversation.setConversationId("conv-forwarded-77");
        conversation.setConversationType("singleChat");
        // the chat notification's tap, as the plug-in builds it (ReceiveMessageHandler): the host hands it on to the plug-in
        Intent tap = new Intent().setComponent(new ComponentName(app(), "com.shhomelink.component.ShlianjiaForwardReceiver"));
        tap.putExtra("forward_type", "house_card");
        tap.putExtra("chat_conversation", conversation);
        app().sendBroadcast(tap);
        StartDriver.until(20000, () -> shadowOf(app()).peekNextStartedActivity() != null);
        Intent next = shadowOf(app()).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        // The intent to home carries push_type "weiliao" and the serialized conversation, whose id
        // must survive the round trip unchanged.
        assertEquals("weiliao", next.getStringExtra("push_type"));
        assertEquals("conv-forwarded-77", ((ConversationInfo) next.getSerializableExtra("chat_conversation")).getConversationId());
        // home hands the push on: the conversation opens, and home is not opened again
        Activity pushed = open(next);
        List<Intent> started = new ArrayList<>();
        // Drains the started intents of both the application and the opened home screen, checking
        // the application first, until both are empty. Every start caused by the push is counted
        // once.
        for (Intent i; (i = shadowOf(app()).getNextStartedActivity()) != null || (i = shadowOf(pushed).getNextStartedActivity()) != null; ) {
            started.add(i);
        }
        // Exactly one start must follow. The single chat opens for the conversation id, and home
        // does not start itself again.
        assertEquals(1, started.size());
        assertEquals(SingleChatActivity.class.getName(), started.get(0).getComponent().getClassName());
        assertEquals("conv-forwarded-77", started.get(0).getStringExtra("chat_conversation_id"));
    }

    @Test
    public void aHouseSharedToAnAgentGoesAsItsCardIntoTheChosenConversation() throws Exception {
        Activity home = home();
        signIn();
        HouseDetailActivity detail = route(home, "/ershoufang/detail/S00001", HouseDetailActivity.class);
        click(detail, R.id.fl_share);
        // the share board's "agent" entry opens the user's conversations to choose from
        PopupWindow board = shadowOf(app()).getLatestPopupWindow();
        GridView types = find(board.getContentView(), GridView.class);
        assertEquals("经纪人", texts(types.getAdapter().getView(3, null, types)).get(0));
        types.performItemClick(types.getAdapter().getView(3, null, types), 3, 3);
        Activity choose = next(detail, ChooseConversationsActivity.class);
        android.widget.ListView conversations = (android.widget.ListView) choose.findViewById(R.id.list);
        // The row index is the agent's text position minus the header "选择会话" position, minus 1.
        // With the header at 0 and the agent at 3 this gives row 2. It holds only while each row
        // above shows a single visible text.
        int row = StartDriver.visibleTexts(choose).indexOf("An Ming") - StartDriver.visibleTexts(choose).indexOf("选择会话") - 1;
        conversations.performItemClick(conversations.getAdapter().getView(row, null, conversations), row, row);
        // Sharing first fetches the house through getHouseMsg and then closes the chooser, and the
        // test waits for both.
        StartDriver.until(20000, () -> asked("GET api/v4/online/webchat/getHouseMsg") > 0 && choose.isFinishing());
        assertTrue(asked("GET api/v4/online/webchat/getHouseMsg") > 0);
        SingleChatActivity chat = next(choose, SingleChatActivity.class);
        assertTrue(choose.isFinishing());
        // the chat asks before it sends the house's card, then sends it to that agent's conversation
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(texts(ask.getWindow().getDecorView()).contains("Cedar Garden 3室2厅 南"));
        ask.findViewById(R.id.text_confirm).performClick();
        String conversation = chat.getIntent().getStringExtra("chat_conversation_id");
        // The card counts as sent when the conversation kept by AVIMClient for the signed-in
        // client_id has a lastMessage attribute equal to the house-card type's attribute.
        StartDriver.until(20000, () -> MessageType.HOUSE_CARD.attribute().equals(AVIMClient.getInstance(
                LoginManager.getInstance().getLoginInfo().client_id).getConversation(conversation).getAttribute("lastMessage")));
        assertEquals(MessageType.HOUSE_CARD.attribute(), AVIMClient.getInstance(LoginManager.getInstance().getLoginInfo().client_id)
                .getConversation(conversation).getAttribute("lastMessage"));
    }

    @Test
    public void aPictureChosenFromTheGalleryIsSentToTheChat() throws Exception {
        // The picture is written into the public Pictures directory before the chat opens, so the
        // picker's grid finds exactly that one file.
        File photo = picture(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "room.png"));
        SingleChatActivity chat = chat("An Ming");
        panel(chat, "照片");
        Activity select = next(chat, PicSelectActivity.class);
        GridView grid = (GridView) select.findViewById(R.id.grid_picture);
        assertEquals(1, grid.getAdapter().getCount());
        // Send stays disabled until a picture is ticked, so the grid item click below is what
        // enables it.
        assertFalse(select.findViewById(R.id.btn_send).isEnabled());
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        click(select, R.id.btn_send);
        assertTrue(select.isFinishing());
        // the chat sends the picture and shows it in its bubble
        List<View> rows = new ArrayList<>();
        // lastRow binds the chat's last row into rows, so the next line can check that the bound
        // view holds a BubbleImageView.
        LJIMImageMessage sent = (LJIMImageMessage) lastRow(chat, rows);
        assertNotNull(find(rows.get(0), BubbleImageView.class));
        // The sent message keeps the picked file's absolute path and ends in the SUCCESS state.
        assertEquals(photo.getAbsolutePath(), sent.getFilePath());
        assertEquals(MessageState.SUCCESS, sent.getState());
    }

    @Test
    public void aPictureUntickedInThePreviewIsNoLongerChosen() throws Exception {
        picture(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "room.png"));
        SingleChatActivity chat = chat("An Ming");
        panel(chat, "照片");
        Activity select = next(chat, PicSelectActivity.class);
        GridView grid = (GridView) select.findViewById(R.id.grid_picture);
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        // Ticking the picture in the grid enables send. This gives the untick in the preview
        // something to undo.
        assertTrue(select.findViewById(R.id.btn_send).isEnabled());
        click(select, R.id.btn_preview);
        Activity preview = next(select, PicPreviewActivity.class);
        // the user changes their mind in the preview and unticks the picture
        click(preview, R.id.btn_select);
        click(preview, R.id.btn_back);
        // After unticking in the preview and going back, the picker has no choice left: send is
        // disabled and its count label is GONE.
        assertFalse(select.findViewById(R.id.btn_send).isEnabled());
        assertEquals(View.GONE, select.findViewById(R.id.tv_send_count).getVisibility());
    }

    @Test
    public void aPhotoTakenWithTheCameraIsSentToTheChat() throws Exception {
        SingleChatActivity chat = chat("An Ming");
        // a phone with a card, the camera allowed and a gallery that takes the photo's path from an app of
        // this target (Robolectric's media store refuses it)
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(app()).grantPermissions(android.Manifest.permission.CAMERA);
        Gallery gallery = new Gallery();
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, gallery);
        panel(chat, "拍照");
        // Skips any activities the chat started for a result before the camera, until it reaches
        // the first intent with the image-capture action.
        Intent camera;
        do {
            camera = shadowOf(chat).getNextStartedActivityForResult().intent;
        } while (!MediaStore.ACTION_IMAGE_CAPTURE.equals(camera.getAction()));
        // the camera writes the photo where its gallery entry says, and answers OK
        File photo = picture(new File(gallery.entry.getAsString(MediaStore.Images.Media.DATA)));
        shadowOf(chat).receiveResult(camera, Activity.RESULT_OK, null);
        // The message is sent asynchronously. The wait needs the last row to be an image message
        // that has also reached SUCCESS.
        StartDriver.until(20000, () -> lastRow(chat, new ArrayList<>()) instanceof LJIMImageMessage
                && ((LJIMImageMessage) lastRow(chat, new ArrayList<>())).getState() == MessageState.SUCCESS);
        LJIMImageMessage sent = (LJIMImageMessage) lastRow(chat, new ArrayList<>());
        assertEquals(photo.getAbsolutePath(), sent.getFilePath());
        assertEquals(MessageState.SUCCESS, sent.getState());
    }

    /** The device's gallery: keeps the entry it is handed. */
    private static final class Gallery extends android.content.ContentProvider {
        /**
         * The values from the latest insert, or null until something has been inserted. The camera
         * test reads the DATA path from it.
         */
        android.content.ContentValues entry;

        @Override public boolean onCreate() { return true; }
        @Override public Uri insert(Uri uri, android.content.ContentValues values) { entry = values; return Uri.withAppendedPath(uri, "1"); }
        @Override public android.database.Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri uri) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, android.content.ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void aChatPictureOpensInThePreviewAtItsPlaceInTheConversation() throws Exception {
        Activity home = home();
        // Two local pictures make up the conversation's picture list. The tapped message is the
        // second one.
        File first = picture(new File(app().getFilesDir(), "first.png"));
        File second = picture(new File(app().getFilesDir(), "second.png"));
        LJIMImageMessage message = new LJIMImageMessage();
        message.setFilePath(second.getAbsolutePath());
        ImageMessageHolderAction action = new ImageMessageHolderAction(home);
        action.setMessage(message);
        action.setMenuItems(new ArrayList<>(Arrays.asList(first.getAbsolutePath(), second.getAbsolutePath())));
        // Tapping the picture opens the preview at the message's place in the list: the second
        // path of two shows as "2" and "/2".
        action.onContentClick(new View(home));
        Activity preview = next(home);
        assertEquals(PicSavePreviewActivity.class, preview.getClass());
        assertEquals("2", ((TextView) preview.findViewById(R.id.tv_index)).getText().toString());
        assertEquals("/2", ((TextView) preview.findViewById(R.id.tv_number)).getText().toString());

    }

    @Test
    public void theShownChatPictureIsSavedToTheGallery() throws Exception {
        Activity home = home();
        // the picture an agent sent, on the chat's picture host
        File sent = picture(new File(app().getFilesDir(), "sent.png"));
        final byte[] png = java.nio.file.Files.readAllBytes(sent.toPath());
        HttpServer host = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        host.createContext("/sent.png", exchange -> {
            exchange.getResponseHeaders().set("Content-Type", "image/png");
            exchange.sendResponseHeaders(200, png.length);
            exchange.getResponseBody().write(png);
            exchange.close();
        });
        host.start();
        // the device's gallery takes the picture's bytes under the first new entry
        java.io.ByteArrayOutputStream gallery = new java.io.ByteArrayOutputStream();
        // Bytes written to the first new gallery entry, EXTERNAL_CONTENT_URI with "1" appended,
        // land in this buffer, which the last assertion checks.
        shadowOf(app().getContentResolver()).registerOutputStream(
                Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1"), gallery);
        // The server is stopped in finally, so a failed wait does not leave the port open for
        // later tests.
        try {
            String url = "http://127.0.0.1:" + host.getAddress().getPort() + "/sent.png";
            LJIMImageMessage message = new LJIMImageMessage();
            message.setFilePath(url);
            ImageMessageHolderAction action = new ImageMessageHolderAction(home);
            action.setMessage(message);
            action.setMenuItems(new ArrayList<>(Arrays.asList(url)));
            action.onContentClick(new View(home));
            Activity preview = next(home);
            click(preview, R.id.btn_save);
            StartDriver.until(20000, () -> "已保存到相册".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            host.stop(0);
        }
        assertEquals("已保存到相册", ShadowToast.getTextOfLatestToast());
        List<ShadowContentResolver.InsertStatement> saved = shadowOf(app().getContentResolver()).getInsertStatements();
        // The save inserts its entry into the external images URI with MIME type image/jpeg.
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, saved.get(0).getUri());
        assertEquals("image/jpeg", saved.get(0).getContentValues().getAsString(MediaStore.Images.Media.MIME_TYPE));
        byte[] jpeg = gallery.toByteArray();
        // The stored bytes must start with 0xFF 0xD8, the JPEG start-of-image marker. The PNG that
        // was served is therefore stored as JPEG.
        assertTrue(jpeg.length > 2 && jpeg[0] == (byte) 0xFF && jpeg[1] == (byte) 0xD8);
    }

    @Test
    @Config(qualifiers = "w360dp-h760dp") // a phone's height: the fifth conversation shows under the tab bar
    public void aHouseCodeScannedInTheChatIsSentAsThatHousesCard() throws Exception {
        SingleChatActivity chat = chat("Bo Ping");
        panel(chat, "扫一扫");
        Activity scan = next(chat, CaptureActivity.class);
        // Feeds the scanner the link of a house page. The house id in the link's file name selects
        // the card the chat sends.
        scan(scan, "https://sh.realty.example/ershoufang/S00002.html");
        // The scan looks the house up through getHouseMsg before the chat asks whether to send it.
        assertTrue(asked("GET api/v4/online/webchat/getHouseMsg") > 0);
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(texts(ask.getWindow().getDecorView()).containsAll(Arrays.asList("确定给经纪人发送此房源?", "取消")));
        clickText(ask, "确定");
        // Confirming closes the scanner, and the chat appends a house-card row. The wait needs
        // both to happen.
        StartDriver.until(20000, () -> scan.isFinishing() && lastRow(chat, new ArrayList<>()) instanceof LJIMHouseCardMessage);
        assertTrue(scan.isFinishing());
        // the chat sends the house's card, and shows it
        List<View> rows = new ArrayList<>();
        // The card must name the scanned house, its bound row must show its estate name, and the
        // conversation's lastMessage must become the house-card type.
        assertEquals("S00002", ((LJIMHouseCardMessage) lastRow(chat, rows)).getCard().houseSellId);
        assertTrue(texts(rows.get(0)).toString(), texts(rows.get(0)).toString().contains("Crescent Residence"));
        assertEquals(MessageType.HOUSE_CARD.attribute(), AVIMClient.getInstance(LoginManager.getInstance().getLoginInfo().client_id)
                .getConversation(chat.getIntent().getStringExtra("chat_conversation_id")).getAttribute("lastMessage"));
    }

    /** Taps the chat's "+" (unless its panel is open) and the panel's entry. */
    private static void panel(Activity chat, String entry) throws Exception {
        GridView panel = find(chat.findViewById(R.id.input_view), GridView.class);
        // "+" is tapped only while the panel is hidden, because a tap while it is open would close
        // it again.
        if (!panel.isShown()) {
            PluginScreens.clickText(chat, "+");
        }
        for (int i = 0; i < panel.getCount(); i++) {
            // Items are compared by their adapter value, and every match is clicked with a null
            // view. The 300 ms run afterwards lets the entry start its screen.
            if (entry.equals(panel.getItemAtPosition(i))) {
                panel.performItemClick(null, i, i);
            }
        }
        StartDriver.run(300);
    }

    /** The message of the chat's last row, that row bound (as the list binds it when it scrolls there) into shown. */
    private static LJIMMessage lastRow(Activity chat, List<View> shown) {
        // Binds a holder for the last position outside the list's own layout, so it works whether
        // or not that row is on screen. The chat must hold at least one message.
        RecyclerView list = (RecyclerView) chat.findViewById(R.id.pull_recycler_view);
        BaseChatListAdapter adapter = (BaseChatListAdapter) list.getAdapter();
        int last = adapter.getItemCount() - 1;
        RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(last));
        adapter.bindViewHolder(row, last);
        // The bound view goes into the caller's list, so callers can assert on the row's views as
        // well as on the returned message.
        shown.add(row.itemView);
        return adapter.getMessage(last);
    }

    private static void clickText(Dialog dialog, String text) throws Exception {
        // Searches every view under the dialog's decor and clicks the first TextView whose text is
        // exactly the given text. A second match is never reached.
        for (View v : all(dialog.getWindow().getDecorView())) {
            if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
                v.performClick();
                StartDriver.run(500);
                return;
            }
        }
        // Reached only when no view in the dialog has the text, so a missing button fails with its
        // text in the message.
        throw new AssertionError("no " + text);
    }

    private static List<View> all(View v) {
        // Collects in pre-order: each view comes before its children, and children are taken in
        // index order.
        List<View> out = new ArrayList<>();
        out.add(v);
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                out.addAll(all(((android.view.ViewGroup) v).getChildAt(i)));
            }
        }
        return out;
    }

    /** The chat screen's side: it sends the pictures it is handed. */
    private static File picture(File file) throws Exception {
        // The parent directories are created first, so the same helper works for the public
        // Pictures directory, app files and a path chosen by the media store.
        file.getParentFile().mkdirs();
        // An 8×8 bitmap filled blue and compressed as PNG. PNG ignores the quality setting, and
        // the file is only expected to decode.
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** What the owner sent from the publish screen, as it reaches the stand-in. */
    private static void publish(String json) throws Exception {
        // Posts the listing JSON as a UTF-8 body to the add endpoint, with the signed-in user's
        // access token in the query string. A 200 answer is required before the test goes on.
        HttpURLConnection c = (HttpURLConnection) new URL(ServedApplication.server().baseUrl()
                + "api/v4/online/vip/v2/house/add?access_token=" + LoginManager.getInstance().getLoginInfo().access_token).openConnection();
        c.setRequestMethod("POST");
        // setDoOutput lets the connection take a body, and getOutputStream below requires it.
        // getResponseCode then sends the request and waits for the reply.
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, c.getResponseCode());
    }
}
