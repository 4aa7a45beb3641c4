/*
 * Base for chat message rows. It owns a context menu popup and a BaseMessageHolderAction, and
 * forwards click, long-click and menu callbacks to that action. The action is created during
 * construction and given the popup. Each bind stores the message and passes it on, so the action
 * works on the currently bound message. Subclasses add their views and time visibility, and format
 * timestamps through formatTime.
 */
package com.module.chat.holder;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bean.chat.message.LJIMMessage;
import com.framework.component.ui.pullrefresh.PullBaseViewHolder;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.module.chat.interfaces.IMessageItemAction;
import com.module.chat.interfaces.IMessageMenuAction;
import com.module.chat.view.ChatMessageMenuPopupWindow;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public abstract class BaseMessageHolder extends PullBaseViewHolder<LJIMMessage> implements View.OnClickListener, View.OnLongClickListener, IMessageItemAction, IMessageMenuAction {
    protected LJIMMessage message;

    protected Context context;

    private BaseMessageHolderAction action;

    private ChatMessageMenuPopupWindow menuPopup;

    private ArrayList<String> menuItems;

    public BaseMessageHolder(Context context, View itemView) {
        super(itemView);
        initContext(context);
    }

    public BaseMessageHolder(Context context, ViewGroup parent, @LayoutRes int layoutId) {
        super(LayoutInflater.from(context)
                .inflate(layoutId, parent, false));
        initContext(context);
    }

    private void initContext(Context context) {
        this.context = context;
        // The popup reports menu selections back to this holder, which relays them to the action.
        menuPopup = new ChatMessageMenuPopupWindow(context);
        menuPopup.setMenuAction(this);
        // createAction runs inside this superclass constructor, so an override must not rely on
        // subclass fields, which are not yet assigned at that point.
        action = createAction();
        action.setMenuPopup(menuPopup);
    }

    @Override
    public void bindData(LJIMMessage message) {
        this.message = message;
        action.setMessage(message);
    }

    public void setMenuItems(ArrayList<String> menuItems) {
        this.menuItems = menuItems;
        action.setMenuItems(menuItems);
    }

    @Override
    protected void initViews(View rootView) {

    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        onContentClick(v);
    }

    @Override
    public boolean onLongClick(View v) {
        // A long click is passed on as an avatar click. Returning true consumes it, so no regular
        // click follows.
        onAvatarClick(v);
        return true;
    }

    @Override
    public void onItemLongClick() {
        action.onItemLongClick();
    }

    @Override
    public void onContentClick(View v) {
        action.onContentClick(v);
    }

    @Override
    public void onAvatarClick(View v) {
        action.onAvatarClick(v);
    }

    @Override
    public void onCopyClick(View v) {
        action.onCopyClick(v);
    }

    @Override
    public void onDeleteClick(View v) {
        action.onDeleteClick(v);
    }

    protected BaseMessageHolderAction createAction() {
        return new BaseMessageHolderAction(context);
    }

    /**
     * No-op hook; the left and right holders override it to show or hide their time text.
     */
    public void setTimeVisible(boolean visible) {

    }

    /**
     * The pattern narrows with age. After today's midnight it is HH:mm only, after January 1 of
     * this year it is month and day plus time, and otherwise the full date. Example: a timestamp
     * from earlier today gives a value like 14:05.
     */
    protected String formatTime(long dateTime) {
        SimpleDateFormat dateFormat;
        if (isToday(dateTime)) {
            dateFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
        } else if (isThisYear(dateTime)) {
            dateFormat = new SimpleDateFormat("MM月dd日 HH:mm", Locale.getDefault());
        } else {
            dateFormat = new SimpleDateFormat("yyyy年MM月dd日 HH:mm", Locale.getDefault());
        }
        return dateFormat.format(dateTime);
    }

    private boolean isToday(long dateTime) {
        // Builds today's midnight from the current date, keeping the current milliseconds. A time
        // counts as today only if it is strictly later.
        Calendar curCalendar = Calendar.getInstance();
        Calendar todayCalendar = Calendar.getInstance();
        todayCalendar.set(Calendar.YEAR, curCalendar.get(Calendar.YEAR));
        todayCalendar.set(Calendar.MONTH, curCalendar.get(Calendar.MONTH));
        todayCalendar.set(Calendar.DAY_OF_MONTH, curCalendar.get(Calendar.DAY_OF_MONTH));
        todayCalendar.set(Calendar.HOUR_OF_DAY, 0);
        todayCalendar.set(Calendar.MINUTE, 0);
        todayCalendar.set(Calendar.SECOND, 0);
        return dateTime - todayCalendar.getTimeInMillis() > 0;
    }

    private boolean isThisYear(long dateTime) {
        // Same comparison against January 1 of the current year at midnight.
        Calendar curCalendar = Calendar.getInstance();
        Calendar thisYearCalendar = Calendar.getInstance();
        thisYearCalendar.set(Calendar.YEAR, curCalendar.get(Calendar.YEAR));
        thisYearCalendar.set(Calendar.MONTH, Calendar.JANUARY);
        thisYearCalendar.set(Calendar.DAY_OF_MONTH, 1);
        thisYearCalendar.set(Calendar.HOUR_OF_DAY, 0);
        thisYearCalendar.set(Calendar.MINUTE, 0);
        thisYearCalendar.set(Calendar.SECOND, 0);
        return dateTime - thisYearCalendar.getTimeInMillis() > 0;
    }

}
