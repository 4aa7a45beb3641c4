package com.torneza.android.simplebase;

public class BaseListAdapterExt<T> {
    public void onBindViewHolder(java.util.List<com.torneza.android.simplebase.BaseListAdapterExt.ViewBundle> p0) {
    }
    public void clearList() {
    }
    public void initList(java.util.List<ITEM> p0) {
    }
    public void addList(java.util.List<ITEM> p0) {
    }
    public void notifyDataSetChanged() {
    }
    public void onSetViewHolder(int p0, java.lang.Object p1, com.torneza.android.simplebase.BaseListAdapterExt.BaseViewHolder p2) {
    }

    public static class BaseViewHolder<T> {
        public void a(SchoolAreaListResult.AreaListBean p0, android.content.Context p1, int p2) {
        }
        public void bindData(com.torneza.bean.SearchCommunitySuggestItem p0, android.content.Context p1, int p2) {
        }
        public void bindItem(com.torneza.android.schoolhouse.model.SchollRankBean p0, android.content.Context p1, int p2) {
        }
    }

    public static class ViewBundle {
    }
}
