package com.torneza.android.host.activity.sellhouse;

import android.content.Context;
import android.view.View;
import com.torneza.android.host.adapter.HostHouseUnitAdapter;
import com.torneza.middlewarelibrary.base.BaseActivity;
import java.io.Serializable;

public class BaseSellHouseAddressActivity extends BaseActivity {
    public BaseSellHouseAddressActivity.TitleBarBean titleBar;
    public BaseSellHouseAddressActivity.SearchInputBean searchInput;
    public BaseSellHouseAddressActivity.ManualInputTextBean manualInputText;
    public BaseSellHouseAddressActivity.HintTextBean hintText;
    public int pageType;
    public BaseSellHouseAddressActivity.TitleTextBean titleText;
    public BaseSellHouseAddressActivity.SubTitleTextBean subTitleText;
    public BaseSellHouseAddressActivity.ListViewBean listView;
    public String analyticsPageId;
    public BaseSellHouseAddressActivity.EmptyViewBean emptyView;
    public View footerView;
    public BaseSellHouseAddressActivity.UnitLabelBean unitLabel;
    public BaseSellHouseAddressActivity.ManualUnitLabelBean manualUnitLabel;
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

    public static class SearchInputBean implements Serializable {
        private int hint;

        public void setHint(int hint) {
            this.hint = hint;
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

    public static class ListViewBean implements Serializable {
        private HostHouseUnitAdapter adapter;
        private SellHouseUnitActivity onItemClickListener;
        private int visibility;

        public void setAdapter(Object adapter) {
            this.adapter = adapter;
        }
        public void setOnItemClickListener(Context onItemClickListener) {
            this.onItemClickListener = onItemClickListener;
        }
        public void setVisibility(int visibility) {
            this.visibility = visibility;
        }
    }

    public static class EmptyViewBean implements Serializable {
        private int visibility;

        public void setVisibility(int visibility) {
            this.visibility = visibility;
        }
    }

    public static class UnitLabelBean implements Serializable {
        private int text;

        public void setText(int text) {
            this.text = text;
        }
    }

    public static class ManualUnitLabelBean implements Serializable {
        private int text;

        public void setText(int text) {
            this.text = text;
        }
    }
}
