package com.torneza.android.host.activity.sellhouse;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import com.torneza.middlewarelibrary.base.BaseActivity;
import java.io.Serializable;

public class BaseSellHouseAddressActivity extends BaseActivity {
    public BaseSellHouseAddressActivity.TitleBarBean titleBar;
    public EditText searchInput;
    public BaseSellHouseAddressActivity.ManualInputTextBean manualInputText;
    public BaseSellHouseAddressActivity.HintTextBean hintText;
    public int pageType;
    public BaseSellHouseAddressActivity.TitleTextBean titleText;
    public BaseSellHouseAddressActivity.SubTitleTextBean subTitleText;
    public View listView;
    public String analyticsPageId;
    public View emptyView;
    public View footerView;
    public TextView unitLabel;
    public TextView manualUnitLabel;
    public String communityId;
    public int type;
    public String headerText;
    public String headerTextAlt;
    public String pageId;


    public static class TitleBarBean implements Serializable {
        private int title;
        private int rightText;

        public void setTitle(int title) {
            this.title = title;
        }
        public void setRightText(int rightText) {
            this.rightText = rightText;
        }
    }

    public static class ManualInputTextBean implements Serializable {
        private String text;

        public void setText(String text) {
            this.text = text;
        }
        public void setText(int text) {
            this.text = text;
        }
    }

    public static class HintTextBean implements Serializable {
        private int text;

        public void setText(int text) {
            this.text = text;
        }
    }

    public static class TitleTextBean implements Serializable {
        private int text;

        public void setText(int text) {
            this.text = text;
        }
        public void setText(String text) {
            this.text = text;
        }
    }

    public static class SubTitleTextBean implements Serializable {
        private int text;

        public void setText(int text) {
            this.text = text;
        }
    }
}
