package com.torneza.android.calculator.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import java.util.List;

/**
 * A full-width selection popup: the layout given to the constructor is its content, a pick is
 * reported to the item click listener, and closing it to the dismiss listener.
 */
public class BaseCalcPopupWindow extends PopupWindow {
    public View contentView;
    public Context context;
    public int selectedPosition;
    protected IPopupwindowItemClickListener selectListener;
    private PopupWindowDismissListener dismissListener;

    public BaseCalcPopupWindow(Context context) {
        super(context);
        this.context = context;
    }
    public BaseCalcPopupWindow(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.context = context;
    }

    /** Inflates resLayout as the popup's content; the popup is focusable and closes on an outside tap. */
    public BaseCalcPopupWindow(Context context, int resLayout) {
        super(context);
        this.context = context;
        contentView = LayoutInflater.from(context).inflate(resLayout, null);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0));
        super.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                if (dismissListener != null) {
                    dismissListener.onDismiss();
                }
            }
        });
    }

    public void selectItem(int value) {
        selectedPosition = value;
    }

    private ListView listView;

    /** Fills the content's list with the texts; a tap marks its row and goes to the item click listener. */
    protected void setItems(int listId, final List<String> texts) {
        listView = (ListView) contentView.findViewById(listId);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listView.setAdapter(new ArrayAdapter<String>(context, android.R.layout.simple_list_item_single_choice, texts));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectedPosition = position;
                if (selectListener != null) {
                    selectListener.onItemClick(position, texts.get(position));
                }
            }
        });
    }

    /** Marks the row of the given position. */
    public void setSelectedItem(int position) {
        selectedPosition = position;
        if (listView != null) {
            listView.setItemChecked(position, true);
        }
    }

    public void setItemClickListener(IPopupwindowItemClickListener listener) {
        this.selectListener = listener;
    }

    public void setOnItemClickListener(IPopupwindowItemClickListener listener) {
        this.selectListener = listener;
    }

    public void setDismissListener(PopupWindowDismissListener listener) {
        this.dismissListener = listener;
    }

    /** Opens the popup under the anchor, moved by the given offsets. */
    public void showBelow(View anchor, int xOffset, int yOffset) {
        if (!isShowing()) {
            showAsDropDown(anchor, xOffset, yOffset);
        }
    }

    public void dismissPopup() {
        if (isShowing()) {
            dismiss();
        }
    }

    public interface IPopupwindowItemClickListener {
        void onItemClick(int position, String text);
    }

    public interface PopupWindowDismissListener {
        void onDismiss();
    }
}
