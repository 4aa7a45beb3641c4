/*
 * Exercises SearchHouseSuggestActivity as it is reached from two lists. In the first test the
 * second-hand list's title opens it, typed text must produce a suggestion request in the served
 * application's request log, and a picked suggestion handed back through receiveResult narrows the
 * list to that community's sale houses, in data order. The second test runs three rounds from the
 * community list: two words are sent with the keyboard's action key, then one is picked from the
 * history, and after each round the list must hold just the searched word's communities. The
 * private helper turns the list data into names for those comparisons.
 */
package com.torneza.android.common.search;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.torneza.android.R;
import com.torneza.android.secondhouse.activity.SecondHandHouseListActivity;
import com.torneza.android.start.ServedApplication;
import com.torneza.android.start.StartDriver;
import com.torneza.android.start.HostScreens;
import com.torneza.bean.HouseListBean;
import com.torneza.android.start.PluginScreens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The search page from the second-hand list's title: typed text brings the stand-in's suggestions; a pick lists its houses. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = ServedApplication.class)
public class SearchSuggestJobsTest {

    @Before
    public void pluginHomeOpened() throws Exception {
        PluginScreens.home();
    }

    @Test
    public void typingInTheSearchShowsSuggestionsAndAPickListsItsHouses() throws Exception {
        SecondHandHouseListActivity list = HostScreens.open("cydetec://ershou/list", SecondHandHouseListActivity.class, 500);
        list.findViewById(R.id.myLinearLayout1).performClick();
        Intent opened = shadowOf(list).getNextStartedActivity();
        SearchHouseSuggestActivity search = HostScreens.next(opened, SearchHouseSuggestActivity.class, 300);
        // The request log keeps growing across the test, so only entries after this index are
        // taken as caused by the typing.
        int before = ServedApplication.server().requestLog().size();
        ((EditText) search.findViewById(R.id.search_edit_text)).setText("Cedar");
        // Three things must all be true before the checks run: the suggestion request is logged,
        // the adapter has rows, and the suggested name is visible. The assertions after the wait
        // repeat these checks with the log or the texts as their message.
        StartDriver.until(20000, () -> {
            List<String> log = ServedApplication.server().requestLog();
            ListView rows = (ListView) search.findViewById(R.id.suggestions);
            return log.subList(before, log.size()).contains("GET house/suggestion/index") && rows.getAdapter() != null
                    && rows.getAdapter().getCount() > 0 && StartDriver.visibleTexts(search).toString().contains("Cedar Garden");
        });
        List<String> asked = ServedApplication.server().requestLog();
        assertTrue(asked.toString(), asked.subList(before, asked.size()).contains("GET house/suggestion/index"));
        ListView suggestions = (ListView) search.findViewById(R.id.suggestions);
        assertTrue(suggestions.getAdapter() != null && suggestions.getAdapter().getCount() > 0);
        String texts = StartDriver.visibleTexts(search).toString();
        assertTrue(texts, texts.contains("Cedar Garden"));
        // the typed word's line stands whole in the box, beside the clear button
        EditText box = (EditText) search.findViewById(R.id.search_edit_text);
        // The baseline is taken relative to the box's scroll. Adding the font's ascent, which is
        // negative, gives the top of the text line, and that must not lie above the box. The
        // baseline itself must not lie below the box's height.
        int baseline = box.getBaseline() - box.getScrollY();
        assertTrue(baseline + box.getPaint().getFontMetricsInt().ascent >= 0 && baseline <= box.getHeight());

        // the picked community comes back to the list, which shows its houses alone
        assertTrue(HostScreens.pick(suggestions, "Cedar Garden"));
        shadowOf(list).receiveResult(opened, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        List<String> cedar = new ArrayList<>();
        // The expected codes come from the served sale data for community 5011000000001, kept in
        // data order. List equality is ordered, so the list must show the same houses in the same
        // order.
        for (JsonObject h : ServedApplication.server().data().sale()) {
            if ("5011000000001".equals(h.get("community_id").getAsString())) {
                cedar.add(h.get("house_code").getAsString());
            }
        }
        StartDriver.until(20000, () -> {
            List<String> listed = new ArrayList<>();
            for (HouseListBean row : list.getListData()) {
                listed.add(row.house_code);
            }
            return cedar.equals(listed);
        });
        List<String> codes = new ArrayList<>();
        for (HouseListBean row : list.getListData()) {
            codes.add(row.house_code);
        }
        // Requiring more than one house means the order comparison has at least two rows to
        // compare.
        assertTrue(cedar.size() > 1);
        assertEquals(cedar, codes);
        assertTrue(StartDriver.visibleTexts(list).contains("Cedar Garden"));
    }

    /** Community list: two words searched with the keyboard's search key come back as history rows; a row searches its word again. */
    @Test
    public void searchedWordsShowInTheHistoryAndARowSearchesItsWord() throws Exception {
        com.torneza.android.community.old.CommunityListActivity list = HostScreens.openRoute("cydetec://community/list");
        // Lotus appears twice so that the third round, index 2, picks it from the history instead
        // of typing it. Silver Court is searched between the two, so it is the newer entry at that
        // point.
        String[] words = {"Lotus", "Silver Court", "Lotus"};
        for (int i = 0; i < words.length; i++) {
            String word = words[i];
            list.findViewById(R.id.title_back).performClick();
            Intent opened = HostScreens.next(list);
            SearchHouseSuggestActivity search = HostScreens.next(opened, SearchHouseSuggestActivity.class, 300);
            EditText box = (EditText) search.findViewById(R.id.search_edit_text);
            // the box holds the list's last word: its clear button empties it and shows the history
            if (box.length() > 0) {
                search.findViewById(R.id.clear_button).performClick();
            }
            if (i == 2) {
                // newest first, each row the word that was searched
                List<String> rows = StartDriver.visibleTexts(search);
                // Visible texts come in screen order, so a smaller index for Silver Court means it
                // is listed above Lotus. The first condition also fails if Silver Court is
                // missing, since indexOf then gives -1.
                assertTrue(rows.toString(), rows.indexOf("Silver Court") >= 0 && rows.indexOf("Silver Court") < rows.indexOf("Lotus"));
                // a keyword row is its word alone: no delete icon stands under it
                ListView history = (ListView) search.findViewById(R.id.history_list);
                for (int r = 0; r < history.getChildCount(); r++) {
                    android.view.View icon = history.getChildAt(r).findViewById(R.id.delete_icon);
                    assertTrue(icon == null || !icon.isShown());
                }
                assertTrue(HostScreens.pick(history, "Lotus"));
            } else {
                // typed and sent as the keyboard does: one line, its action key searches
                android.view.inputmethod.EditorInfo info = new android.view.inputmethod.EditorInfo();
                // Creating the input connection fills info with the box's inputType and
                // imeOptions, the values a keyboard reads. The next check requires that the
                // multi-line flag is not set.
                android.view.inputmethod.InputConnection keys = box.onCreateInputConnection(info);
                assertEquals(0, info.inputType & android.text.InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                keys.commitText(word, 1);
                // Masking imeOptions with IME_MASK_ACTION keeps only the action id the box
                // declares, so the test sends whatever action the box is set to instead of
                // assuming the search action.
                keys.performEditorAction(info.imeOptions & android.view.inputmethod.EditorInfo.IME_MASK_ACTION);
            }
            // Either way of searching, typed or picked from the history, must finish the search
            // activity at once and leave a result for the list.
            assertTrue(search.isFinishing());
            shadowOf(list).receiveResult(opened, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
            // the list holds just the communities of the searched word
            List<String> wanted = java.util.Arrays.asList(word.equals("Lotus") ? "Lotus Park" : word);
            StartDriver.until(20000, () -> wanted.equals(names(list)));
            assertEquals(wanted, names(list));
        }
    }

    /**
     * Collects community_name from each row of the list data, in list order, so that list equality
     * also checks the order.
     */
    private static List<String> names(com.torneza.android.community.old.CommunityListActivity list) {
        List<String> names = new ArrayList<>();
        for (com.torneza.bean.CommunityListBean row : list.getListData()) {
            names.add(row.community_name);
        }
        return names;
    }
}
