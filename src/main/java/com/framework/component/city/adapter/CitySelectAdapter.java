/*
 * Backs the city list with two row kinds. The type stored on each CityBean (0 for a bold header, 1
 * for a city) picks both the layout and the recycled holder. The adapter keeps the list it is
 * handed rather than a copy. Callers may change the list through getCities, but must then call
 * notifyDataSetChanged themselves.
 */
package com.framework.component.city.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.framework.component.module.homepage.bean.CityBean;
import com.cydetec.sh.android.R;

import java.util.ArrayList;
import java.util.List;

public class CitySelectAdapter extends BaseAdapter {

    List<CityBean> cities = new ArrayList<>();
    LayoutInflater inflater;

    @Override
    public Object getItem(int position) {
        return getCityBean(position);
    }

    public CitySelectAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        cities = new ArrayList<>();
    }

    /**
     * Keeps the caller's list itself, so later changes to that list show up here.
     */
    public void setCities(List<CityBean> citys) {
        this.cities = citys;
        notifyDataSetChanged();
    }

    public void addCities(List<CityBean> citys) {
        this.cities.addAll(citys);
        notifyDataSetChanged();
    }

    /**
     * Returns the live list; changes made through it appear only after notifyDataSetChanged.
     */
    public List<CityBean> getCities() {
        return cities;
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so row identity comes from its position alone.
        return 0;
    }

    @Override
    public int getCount() {
        return cities.size();
    }

    public CityBean getCityBean(int position) {
        return cities.get(position);
    }

    /**
     * ListView needs this value to be in the range 0 to getViewTypeCount()-1, so a bean's type
     * must be 0 or 1.
     */
    @Override
    public int getItemViewType(int position) {
        return getCityBean(position).getType();
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TitleHolder titleHolder ;
        ContentHolder contentHolder ;
        CityBean cityBean = getCityBean(position);
        int viewCellType = getItemViewType(position);
        // ListView only hands back a convertView of the same view type, so the tag read below is
        // the holder created for that layout.
        switch (viewCellType) {
            case 0:
                if (convertView == null) {
                    titleHolder = new TitleHolder();
                    convertView = inflater.inflate(R.layout.layout_city_title, null);
                    titleHolder.titleText = (TextView) convertView.findViewById(R.id.tv_title);
                    // Header text is made bold once when the view is created; recycled views keep
                    // it.
                    titleHolder.titleText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    convertView.setTag(titleHolder);
                } else {
                    titleHolder = (TitleHolder) convertView.getTag();
                }
                titleHolder.titleText.setText(cityBean.getCityName());
                break;
            case 1:
                if (convertView == null) {
                    contentHolder = new ContentHolder();
                    convertView = inflater.inflate(R.layout.layout_city_content, null);
                    contentHolder.contentText = (TextView) convertView.findViewById(R.id.tv_content);
                    convertView.setTag(contentHolder);
                } else {
                    contentHolder = (ContentHolder) convertView.getTag();
                }
                contentHolder.contentText.setText(cityBean.getCityName());
                break;
        }
        return convertView;
    }

    class TitleHolder {
        TextView titleText;
    }

    class ContentHolder {
        TextView contentText;
    }

}
