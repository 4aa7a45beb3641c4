/*
 * Robolectric tests that open common dialogs from the screens that use them and check what each
 * button does to the screen and to the served data. Each test builds or opens a screen, triggers
 * the dialog by back, long click or tap, reads the dialog ShadowDialog last recorded, and clicks
 * one of its buttons. Where the server changes, the tests first wait for the served data, then for
 * the screen to show the change.
 */
package com.torneza.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ListView;

import com.torneza.android.MyApplication;
import com.torneza.android.R;
import com.torneza.android.rentalhouse.bean.RentalItemBean;
import com.torneza.android.start.HostScreens;
import com.torneza.android.start.PluginScreens;
import com.torneza.android.start.StartDriver;
import com.torneza.view.refresh.PullToRefreshListView;
import com.torneza.android.qaIndex.AskCommitActivity;
import com.torneza.android.start.ServedApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The common dialogs as the screens open them: leaving a question before it is sent asks
 * first (staying keeps the screen, stopping closes it); unfollowing a followed rental asks first;
 * the avatar dialog's album row picks from the album; leaving an owner's comment draft offers to keep it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = ServedApplication.class)
public class CommonDialogsTest {

    @Test
    public void leavingAnUnsentQuestionAsksAndOnlyStopClosesTheScreen() {
        // Built with a question text and no other content, so leaving counts as abandoning an
        // unsent question.
        AskCommitActivity commit = Robolectric.buildActivity(AskCommitActivity.class, AskCommitActivity.createIntent(
                RuntimeEnvironment.getApplication(), "Is the school near?", "", null)).setup().get();
        // Back does not close the screen at once; it shows the confirmation dialog.
        commit.onBackPressed();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask instanceof MyAlertDialog);
        assertEquals(commit.getString(R.string.text_msg_cancel_intent),
                ((android.widget.TextView) ask.findViewById(R.id.tv_content)).getText().toString());
        // Clicking the view with this id closes the dialog and keeps the screen, as the two checks
        // after it show.
        ask.findViewById(2131755782).performClick();
        assertFalse(ask.isShowing());
        assertFalse(commit.isFinishing());

        // A second back shows a new dialog, whose cancel button is labelled stop and finishes the
        // screen.
        commit.onBackPressed();
        Dialog again = ShadowDialog.getLatestDialog();
        assertEquals(commit.getString(R.string.text_stop), ((android.widget.TextView) again.findViewById(R.id.btn_cancel)).getText().toString());
        again.findViewById(R.id.btn_cancel).performClick();
        assertTrue(commit.isFinishing());
    }

    @Test
    public void unfollowingARentalAsksFirstAndTheConfirmedOneLeavesTheList() throws Exception {
        PluginScreens.home(true);
        // Makes user 1001 follow rental R00006 on the server before the followed list loads, so
        // that row is present.
        ServedApplication.server().data().setFollow("1001", "rent", "R00006", true);
        Activity follows = HostScreens.openRoute("cydetec://myprofile/myfollowedrenthouse");
        ListView list = ((PullToRefreshListView) follows.findViewById(R.id.pull_listview)).getRefreshableView();
        // Scans only data rows, between the header and footer views; row stays -1 if the house is
        // absent.
        int row = -1;
        for (int i = list.getHeaderViewsCount(); i < list.getCount() - list.getFooterViewsCount(); i++) {
            if ("R00006".equals(((RentalItemBean) list.getItemAtPosition(i)).getHouseCode())) {
                row = i;
            }
        }
        // Calls the long-click listener directly, with a null view and the row as both position
        // and id.
        list.getOnItemLongClickListener().onItemLongClick(list, null, row, row);
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask instanceof CancelAttentionDialog);
        assertEquals("Meadow Terrace 3室1厅 整租", ((android.widget.TextView) ask.findViewById(R.id.tv_title)).getText().toString());
        ask.findViewById(R.id.tv_confirm).performClick();
        // The server's follow state changes first, and only later does the list reload, so the two
        // waits are separate.
        StartDriver.until(8000, () -> !ServedApplication.server().data().isFollowed("1001", "rent", "R00006"));
        StartDriver.until(20000, () -> {
            for (int i = list.getHeaderViewsCount(); i < list.getCount() - list.getFooterViewsCount(); i++) {
                if ("R00006".equals(((RentalItemBean) list.getItemAtPosition(i)).getHouseCode())) {
                    return false;
                }
            }
            return true;
        });
        for (int i = list.getHeaderViewsCount(); i < list.getCount() - list.getFooterViewsCount(); i++) {
            assertFalse("R00006".equals(((RentalItemBean) list.getItemAtPosition(i)).getHouseCode()));
        }
    }

    /** The account's avatar, from the user centre: the dialog's album row picks a picture, the cropped one is uploaded and kept. */
    @Test
    public void avatarPickedFromTheAlbumIsCroppedAndUploaded() throws Exception {
        // the plug-in's sign-in signs the host in too: the account screen is the host's and asks the host's services
        com.cydetec.sh.android.activity.HomeActivity home = PluginScreens.home(true);
        // Runs the main looper after the tab tap so the self tab's fragment is shown before it is
        // searched.
        home.findViewById(R.id.tab_self).performClick();
        StartDriver.run(1000);
        android.view.View avatar = null;
        // Takes the avatar from the visible fragment; if several are visible, the last one wins.
        for (android.app.Fragment tab : home.getFragmentManager().getFragments()) {
            avatar = tab.isVisible() ? tab.getView().findViewById(R.id.image_avatar) : avatar;
        }
        avatar.performClick();
        // The user info screen is started through the host's account activity class and returned
        // as the next screen.
        com.torneza.android.account.UserInfoActivity profile = com.torneza.android.start.PluginScreens.next(home,
                com.cydetec.sh.android.activity.AccountActivity.class);
        profile.findViewById(R.id.my_layout).performClick();
        // The pause lets the bound click be handled before the dialog is read.
        StartDriver.run(50); // a bound click is taken once a frame
        AddAvatarDialog choose = (AddAvatarDialog) ShadowDialog.getLatestDialog();
        assertEquals(profile.getString(R.string.select_from_album), choose.mGetFromAlbum.getText().toString());
        choose.mGetFromAlbum.performClick();
        // (the photo row hands a file to the camera, which this machine has not)
        Intent pick = shadowOf(profile).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Answers the album pick with a media content URI as the picked picture.
        shadowOf(profile).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));

        // the device's crop screen writes the cropped picture where it is asked to and hands it back
        Intent crop = shadowOf(profile).getNextStartedActivity();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        Bitmap cropped = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        cropped.eraseColor(0xFF3366CC);
        // The crop request names where the cropped picture must be written.
        Uri output = crop.getParcelableExtra("output");
        // Writes a 100 by 100 single-colour PNG at that path, as the device's crop screen would,
        // before returning its result.
        try (java.io.OutputStream out = new java.io.FileOutputStream(output.getPath())) {
            cropped.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(profile).receiveResult(crop, Activity.RESULT_OK, new Intent().setData(output));
        // The toast confirms the avatar was saved; the upload is then checked against the served
        // data.
        StartDriver.until(4000, () -> "保存头像成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("保存头像成功", ShadowToast.getTextOfLatestToast());
        // Waits until user 1001's avatar on the server equals the one kept in the app's
        // preferences.
        StartDriver.until(20000, () -> ServedApplication.server().data().find(ServedApplication.server().data().users(), "user_id", "1001")
                .get("avatar").getAsString().equals(MyApplication.getInstance().sharedPreferencesFactory.getAvatarUrl()));
        String url = ServedApplication.server().data().find(ServedApplication.server().data().users(), "user_id", "1001").get("avatar").getAsString();
        assertEquals(url, MyApplication.getInstance().sharedPreferencesFactory.getAvatarUrl());
    }

    @Test
    public void leavingAnOwnersCommentDraftOffersToKeepItAndAKeptDraftComesBack() throws Exception {
        PluginScreens.home(true);
        // nanoTime makes the draft text unique, so a draft kept by an earlier test cannot match by
        // chance.
        String text = "Draft " + System.nanoTime();
        android.os.Bundle house = new android.os.Bundle();
        house.putString("house_code", "S00004");
        // The house code goes inside the "intentData" bundle, and the same intent is reused to
        // reopen the screen.
        android.content.Intent edit = new android.content.Intent(RuntimeEnvironment.getApplication(),
                com.torneza.android.host.activity.HostCommentActivity.class).putExtra("intentData", house);
        Activity comment = HostScreens.open(edit);
        ((android.widget.EditText) comment.findViewById(R.id.et_comment_house)).setText(text);
        comment.onBackPressed();
        Dialog leave = ShadowDialog.getLatestDialog();
        assertTrue(leave instanceof BottomButtonDialog);
        android.widget.TextView keep = (android.widget.TextView) leave.findViewById(R.id.btn_positive);
        assertEquals(comment.getString(R.string.host_exit_dialog_save_draft), keep.getText().toString());
        // Keeping the draft also finishes the screen.
        keep.performClick();
        assertTrue(comment.isFinishing());

        // Reopening the same house's comment screen must restore the kept text.
        Activity again = HostScreens.open(edit);
        assertEquals(text, ((android.widget.EditText) again.findViewById(R.id.et_comment_house)).getText().toString());
    }
}
