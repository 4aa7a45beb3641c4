/*
 * Runs a "rent" test command typed into TemporaryPageActivity. The constructor takes the second
 * space-separated word as a sub-command. run opens the rent list for "list" and ignores any other
 * sub-command. When there is no second word, it opens a rent detail page for a fixed house id.
 */
package com.framework.component.testtools;

import android.content.Intent;

import com.dev.framework.debug.log.LogUtil;
import com.module.house.rent.detail.RentDetailActivity;
import com.module.house.rent.list.TenementListActivity;

public class RentTest implements Runnable {
    private static final String DEFAULT_HOUSE_ID = "1001655";
    private TemporaryPageActivity activity;
    private String command;
    private String subCommand;

    public RentTest(TemporaryPageActivity activity, String command) {
        this.activity = activity;
        this.command = command;
        // "rent list" splits into two words and gives "list". "rent" alone yields one element, so
        // index 1 throws; the exception is logged and subCommand stays null, which leads run to
        // the detail page.
        String[] splitStr = this.command.split(" ");
        try {
            subCommand = splitStr[1];
        } catch (IndexOutOfBoundsException e) {
            LogUtil.logThrowable(e, "command: ", command);
        }
    }

    @Override
    public void run() {
        if (subCommand != null) {
            switch (subCommand) {
                case "list":
                    Intent intent = new Intent(activity, TenementListActivity.class);
                    activity.startActivity(intent);
                    break;
                default:
                    break;
            }
        } else {
            startRentDetail();
        }
    }

    private void startRentDetail() {
        Intent intent = new Intent(activity, RentDetailActivity.class);
        intent.putExtra("houseSellId", DEFAULT_HOUSE_ID);
        activity.startActivity(intent);
    }
}
