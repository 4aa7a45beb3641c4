// Stand-in for the jeesoft picker's option window, under the shrunk name the app imports (small working
// replacement): a popup window holding the option wheels and a confirm button. Shrunk member names the app calls:
// a() = the picker view, a(int) = select the first option, a(a_2) = the selection listener (told on confirm).
package cn.jeesoft.widget.pickerview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

public class b_2 extends PopupWindow {

    public interface a_2 {
        void onOptionsSelect(int option1, int option2, int option3);
    }

    private final CharacterPickerView pickerView;
    private a_2 listener;

    public b_2(Context context) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        Button confirm = new Button(context);
        confirm.setText("确定");
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onOptionsSelect(pickerView.first.getValue(),
                            pickerView.second.getVisibility() == View.VISIBLE ? pickerView.second.getValue() : 0, 0);
                }
                dismiss();
            }
        });
        root.addView(confirm, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        pickerView = new CharacterPickerView(context);
        root.addView(pickerView);
        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        setFocusable(true);
    }

    public CharacterPickerView a() {
        return pickerView;
    }

    public void a(int option1) {
        pickerView.select(option1, 0);
    }

    public void a(a_2 listener) {
        this.listener = listener;
    }
}
