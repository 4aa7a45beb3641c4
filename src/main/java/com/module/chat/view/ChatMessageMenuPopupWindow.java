package com.module.chat.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.module.chat.interfaces.IMessageMenuAction;

/**
 * The menu over a long-pressed message: copy, and forward (its handler, onDeleteClick, opens the
 * conversation chooser with the message).
 */
public class ChatMessageMenuPopupWindow extends PopupWindow {

    private final TextView copyView;
    private IMessageMenuAction menuAction;

    public ChatMessageMenuPopupWindow(Context context) {
        super(context);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.HORIZONTAL);
        content.setBackgroundColor(Color.rgb(0x33, 0x33, 0x33));
        copyView = createItem(context, content, "复制");
        TextView deleteView = createItem(context, content, "转发");
        copyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (menuAction != null) {
                    menuAction.onCopyClick(v);
                }
            }
        });
        deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (menuAction != null) {
                    menuAction.onDeleteClick(v);
                }
            }
        });
        setContentView(content);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    private TextView createItem(Context context, LinearLayout parent, String text) {
        TextView view = new TextView(context);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, context.getResources().getDisplayMetrics());
        view.setPadding(padding, padding / 2, padding, padding / 2);
        view.setTextColor(Color.WHITE);
        view.setText(text);
        parent.addView(view);
        return view;
    }

    public void setMenuAction(IMessageMenuAction menuAction) {
        this.menuAction = menuAction;
    }

    public void setCopyVisibility(int visibility) {
        copyView.setVisibility(visibility);
    }

    /**
     * Shows the menu above the message.
     */
    public void show(View anchor) {
        getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int height = getContentView().getMeasuredHeight();
        showAsDropDown(anchor, 0, -anchor.getHeight() - height);
    }
}
