package com.torneza.android.host.activity.sellhouse;

public class BaseSellHouseAddressActivity extends com.torneza.middlewarelibrary.base.BaseActivity {
    public com.torneza.android.host.activity.sellhouse.BaseSellHouseAddressActivity.TitleBarBean titleBar;
    public com.torneza.android.host.activity.sellhouse.BaseSellHouseAddressActivity.SearchInputBean searchInput;
    public com.torneza.android.host.activity.sellhouse.BaseSellHouseAddressActivity.ManualInputTextBean manualInputText;
    public com.torneza.android.host.activity.sellhouse.BaseSellHouseAddressActivity.HintTextBean hintText;
    public int pageType;
    public com.torneza.android.host.activity.sellhouse.BaseSellHouseAddressActivity.TitleTextBean titleText;
    public com.torneza.android.host.activity.sellhouse.BaseSellHouseAddressActivity.SubTitleTextBean subTitleText;
    public com.torneza.android.host.activity.sellhouse.BaseSellHouseAddressActivity.ListViewBean listView;
    public java.lang.String analyticsPageId;
    public com.torneza.android.host.activity.sellhouse.BaseSellHouseAddressActivity.EmptyViewBean emptyView;
    public android.view.View footerView;
    public com.torneza.android.host.activity.sellhouse.BaseSellHouseAddressActivity.UnitLabelBean unitLabel;
    public com.torneza.android.host.activity.sellhouse.BaseSellHouseAddressActivity.ManualUnitLabelBean manualUnitLabel;
    public java.lang.String communityId;
    public int type;
    public java.lang.String headerText;
    public java.lang.String headerTextAlt;
    public java.lang.String pageId;

    public void loadUnits() {
    }
    public void initViews() {
    }
    public void filterUnits(java.lang.String p0) {
    }
    public void goToManualInput() {
    }
    public void showPromptDialog() {
    }
    public void showUnits(java.util.List<com.torneza.android.host.model.HostUnitBean> p0) {
    }
    public void showMoreUnits(java.util.List<com.torneza.android.host.model.HostUnitBean> p0) {
    }
    public void showError() {
    }
    public void showLoading() {
    }
    public void hideLoading() {
    }
    public java.lang.String getAnalyticsPageId() {
        return null;
    }
    public void loadData() {
    }
    public void initContentViews() {
    }
    public void onSearchTextChanged(java.lang.String p0) {
    }
    public void showCannotFindDialog() {
    }
    public void showDoorplates(java.util.List<com.torneza.android.host.model.HostDoorplateBean> p0, java.util.List<com.torneza.android.host.model.HostDoorplateListBean.GroupDoorPlateBean> p1) {
    }
    public void showMoreDoorplates(java.util.List<com.torneza.android.host.model.HostDoorplateBean> p0, java.util.List<com.torneza.android.host.model.HostDoorplateListBean.GroupDoorPlateBean> p1) {
    }
    public void loadBuildings() {
    }
    public void filterBuildings(java.lang.String p0) {
    }
    public void openManualInput() {
    }
    public void showHelpDialog() {
    }
    public void showEmpty() {
    }

    public static class TitleBarBean implements java.io.Serializable {
        private int title;
        private int rightText;

        public void setTitle(int p0) {
            this.title = p0;
        }
        public void setRightText(int p0) {
            this.rightText = p0;
        }
    }

    public static class SearchInputBean implements java.io.Serializable {
        private int hint;

        public void setHint(int p0) {
            this.hint = p0;
        }
    }

    public static class ManualInputTextBean implements java.io.Serializable {
        private java.lang.String text;

        public void setText(java.lang.String p0) {
            this.text = p0;
        }
        public void setText(int p0) {
            this.text = p0;
        }
    }

    public static class HintTextBean implements java.io.Serializable {
        private int text;

        public void setText(int p0) {
            this.text = p0;
        }
    }

    public static class TitleTextBean implements java.io.Serializable {
        private int text;

        public void setText(int p0) {
            this.text = p0;
        }
        public void setText(java.lang.String p0) {
            this.text = p0;
        }
    }

    public static class SubTitleTextBean implements java.io.Serializable {
        private int text;

        public void setText(int p0) {
            this.text = p0;
        }
    }

    public static class ListViewBean implements java.io.Serializable {
        private com.torneza.android.host.adapter.HostHouseUnitAdapter adapter;
        private com.torneza.android.host.activity.sellhouse.SellHouseUnitActivity onItemClickListener;
        private int visibility;

        public void setAdapter(com.torneza.android.host.adapter.HostHouseUnitAdapter p0) {
            this.adapter = p0;
        }
        public void setOnItemClickListener(com.torneza.android.host.activity.sellhouse.SellHouseUnitActivity p0) {
            this.onItemClickListener = p0;
        }
        public void setVisibility(int p0) {
            this.visibility = p0;
        }
        public void setAdapter(com.torneza.android.host.adapter.HostHouseDoorplateAdapter p0) {
            this.adapter = p0;
        }
        public void setOnItemClickListener(com.torneza.android.host.activity.sellhouse.SellHouseDoorplateActivity p0) {
            this.onItemClickListener = p0;
        }
        public void setAdapter(com.torneza.android.host.adapter.HostHouseBuildingAdapter p0) {
            this.adapter = p0;
        }
        public void setOnItemClickListener(com.torneza.android.host.activity.sellhouse.SellHousebuildingActivity p0) {
            this.onItemClickListener = p0;
        }
    }

    public static class EmptyViewBean implements java.io.Serializable {
        private int visibility;

        public void setVisibility(int p0) {
            this.visibility = p0;
        }
    }

    public static class UnitLabelBean implements java.io.Serializable {
        private int text;

        public void setText(int p0) {
            this.text = p0;
        }
    }

    public static class ManualUnitLabelBean implements java.io.Serializable {
        private int text;

        public void setText(int p0) {
            this.text = p0;
        }
    }
}
