/*
 * Feeds a sticky-header city picker list. setData sorts the cities by their grouping key and
 * builds the section tables. getView then draws row 0 as the located-city button, row 1 as a grid
 * of history cities and row 2 as a grid of hot cities when those lists exist, and every other row
 * as a plain name. Header ids and labels come from the first character of each city's full name.
 * Taps on both grids go to the listener set through setOnHotCityItemSelectEvent, and taps on the
 * location row go to setOnLocationCitySelectEvent's listener.
 */
package com.framework.component.city;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.cydetec.sh.android.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CitySelectBaseAdapter extends BaseAdapter implements SectionIndexer, StickyListHeadersAdapter {
    /**
     * setData sorts this list in place. getCount, getItem and all section methods read it, so
     * setData must run before the list first asks for rows.
     */
    List<CityBean> dataList;
    List<CityBean> heatcitylist;
    List<CityBean> historyListData;
    HistoryCityGridAdapter historyGridAdapter;
    HotCityGridAdapter hotCityGridAdapter;
    ActorGridView historyGridView;
    ActorGridView hotgGridView;
    onHotCityItemSelectEvent selectEvent;
    onLocationCitySelectEvent locationCitySelectEvent;
    /**
     * Text of the location row until setLocationCityName replaces it.
     */
    String locationCityName = "上海";
    /**
     * Start position of each section. It is built as 0..n-1, so every row is its own section.
     */
    private int[] sectionIndices;
    private Character[] sectionsLetters;
    /**
     * True until initGridViews has run once; later calls only reattach the existing hot-city
     * adapter.
     */
    private Boolean isFirstLoad = true;
    private LayoutInflater inflater;
    Context _context;
    private View viewListParent;
    /**
     * Placeholder text shown while locating; a tap on the location row does nothing while
     * locationCityName equals it.
     */
    public static String mLoadingCity = "定位中...";

    public CitySelectBaseAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        _context = context;
    }

    public void setData(List<CityBean> datas, List<CityBean> heatcitylist, List<CityBean> historyList) {
        // Sorts the caller's list itself, by getItemForIndex with null keys first, before the
        // section tables are rebuilt from it.
        Collections.sort(datas, new CityItemComparator());
        this.dataList = datas;
        this.historyListData = historyList;
        sectionIndices = getSectionIndices();
        sectionsLetters = getStartingLetters();
        // A null hot list keeps the previous one, while historyList above is replaced even by
        // null, which turns row 1 back into a plain name row.
        if (heatcitylist != null) {
            this.heatcitylist = heatcitylist;
            if (hotCityGridAdapter != null)
                hotCityGridAdapter.setData(heatcitylist);
        }
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void setLocationCityName(String cityName) {
        this.locationCityName = cityName;
        // The redraw rebuilds row 0, which reads locationCityName each time it is inflated.
        notifyDataSetChanged();
    }

    /**
     * The last views built for rows 2, 0 and 1; getView compares recycled views against them.
     */
    private View gridParent;
    private View GPSViewParent;
    private View historygridParent;

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.cityseek_list_item_layout, parent, false);
        } else {
            // A recycled view that was built for a special row comes from another layout, so a
            // fresh item layout is inflated before it serves as a plain name row.
            if (convertView == gridParent) {
                convertView = inflater.inflate(R.layout.cityseek_list_item_layout, parent, false);
            }
            if(convertView == historygridParent){
                convertView = inflater.inflate(R.layout.cityseek_list_item_layout, parent, false);
            }
            if(convertView == GPSViewParent){
                convertView = inflater.inflate(R.layout.cityseek_list_item_layout, parent, false);
            }
        }
        if (position == 0) {
            // Row 0 is inflated anew on every call and ignores any recycled view.
            GPSViewParent =inflater.inflate(R.layout.city_list_gps_layout, null);
            convertView = GPSViewParent;
            TextView view = (TextView)convertView.findViewById(R.id.text);
            view.setText(locationCityName);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);
                    // For example, while the row still shows the placeholder a tap is ignored.
                    // Once it shows a city name, CityUtil turns that name into a CityBean, and the
                    // listener receives it if both exist.
                    if (!mLoadingCity.equals(locationCityName)) {
                        CityBean item = CityUtil.getInstance().getLocitionCityitem(_context, locationCityName);
                        if (item != null && locationCitySelectEvent != null) {
                            locationCitySelectEvent.selectLocaItem(item);
                        }
                    }
                }
            });
        } else if (position == 1) {
            // Without history data, row 1 stays a normal list item that shows the second city's
            // nickname.
            if (historyListData == null) {
                TextView view1 = (TextView) convertView.findViewById(R.id.text);
                view1.setText(dataList.get(position).getNickName());
                return convertView;
            } else {
                historygridParent = inflater.inflate(R.layout.city_layout_hot_city, null);
                convertView = historygridParent;
                historyGridView = (ActorGridView) convertView.findViewById(R.id.gridview);
                // One-shot layout listener: it logs the grid's height after the first layout and
                // then removes itself.
                historyGridView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        Log.e("hotgGridView", "hotgGridView:::" + historyGridView.getHeight());
                        historyGridView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    }
                });
                initHistoryGridViews();
            }
        }else if (position == 2) {
            // Same fallback as row 1: with no hot list, row 2 shows the third city's nickname.
            if (heatcitylist == null) {
                TextView view = (TextView) convertView.findViewById(R.id.text);
                view.setText(dataList.get(position).getNickName());
                return convertView;
            }

            // The hot grid is inflated anew on each call, so initGridViews must attach the adapter
            // to this new grid view.
            gridParent = inflater.inflate(R.layout.city_layout_hot_city, null);
            convertView = gridParent;
            hotgGridView = (ActorGridView) convertView.findViewById(R.id.gridview);
            hotgGridView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    Log.e("hotgGridView", "hotgGridView:::" + hotgGridView.getHeight());
                    hotgGridView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
            });
            initGridViews();

        }else{
            TextView view = (TextView) convertView.findViewById(R.id.text);
            view.setText(dataList.get(position).getNickName());
            return convertView;
        }
        return convertView;
    }
    private void initHistoryGridViews(){
        if (historyGridAdapter == null)
            historyGridAdapter = new HistoryCityGridAdapter(_context);

        if (historyGridView != null) {
            historyGridAdapter.setData(historyListData);
            // History taps go to the same listener as hot-city taps.
            historyGridAdapter.setOnItemHistoryClickEvent(new HistoryCityGridAdapter.ItemHistoryClickEvent() {
                @Override
                public void selectItem(CityBean bean) {
                    if (bean != null && selectEvent != null) {
                        selectEvent.selectItem(bean);
                    }
                }
            });
            int rows = (int) Math.ceil(historyGridAdapter.getCount() / 3.0);
            historyGridView.setAdapter(historyGridAdapter);
        }
    }

    private void initGridViews() {
        // The first call builds and wires the hot-city adapter; later calls attach that same
        // adapter to the newly inflated grid.
        if (isFirstLoad) {
            if (hotCityGridAdapter == null)
                hotCityGridAdapter = new HotCityGridAdapter(_context);

            if (hotgGridView != null) {
                // The transparent selector hides the default highlight on pressed grid cells.
                hotgGridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
                hotCityGridAdapter.setData(heatcitylist);
                hotCityGridAdapter.setOnItemClickEvent(new HotCityGridAdapter.ItemClickEvent() {
                    @Override
                    public void selectItem(CityBean bean) {
                        if (bean != null && selectEvent != null)
                            selectEvent.selectItem(bean);
                    }
                });
                int rows = (int) Math.ceil(hotCityGridAdapter.getCount() / 3.0);
                hotgGridView.setAdapter(hotCityGridAdapter);

            }
            isFirstLoad = false;
        } else {
            int rows = (int) Math.ceil(hotCityGridAdapter.getCount() / 3.0);
            hotgGridView.setAdapter(hotCityGridAdapter);
        }
    }


    private int[] getSectionIndices() {
        // Each index maps to itself; for example, with 4 cities the table is [0,1,2,3].
        int[] sectionIndices = new int[dataList.size()];
        for (int i = 0; i < dataList.size(); i++) {
            sectionIndices[i] = i;
        }
        return sectionIndices;
    }

    private Character[] getStartingLetters() {
        Character[] letters = new Character[sectionIndices.length];

        for (int i = 0; i < sectionIndices.length; i++) {
            // Takes the first character of each full name, so every full name must be non-empty.
            letters[i] = dataList.get(sectionIndices[i]).getFullName().charAt(0);
        }
        return letters;
    }

    @Override
    public Object[] getSections() {
        return sectionsLetters;
    }

    public int getSectionStart(int position) {
        // Because each row is its own section, this returns the position itself for any position
        // in range.
        return getPositionForSection(getSectionForPosition(position));
    }

    @Override
    public long getHeaderId(int position) {
        // Rows whose full names start with the same character share a header id, and therefore one
        // sticky header.
        return dataList.get(position).getFullName().subSequence(0, 1).charAt(0);
    }

    @Override
    public int getSectionForPosition(int position) {
        // Returns the last section that starts at or before the position. With [0,1,2,3] and
        // position 2, the loop stops at i=3 and returns 2; positions past the table fall through
        // to the last section.
        for (int i = 0; i < sectionIndices.length; i++) {
            if (position < sectionIndices[i]) {
                return i - 1;
            }
        }
        return sectionIndices.length - 1;
    }


    @Override
    public int getPositionForSection(int section) {
        // Out-of-range sections are clamped: with 4 entries, section 7 maps to index 3 and section
        // -2 to index 0.
        if (section >= sectionIndices.length) {
            section = sectionIndices.length - 1;
        } else if (section < 0) {
            section = 0;
        }
        return sectionIndices[section];
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.city_select_header, parent, false);
        }
        TextView headerTextView = (TextView) convertView.findViewById(R.id.text1);

        // Upper-cases the first character of the full name; an entry whose name starts with # gets
        // the label GPS定位 instead.
        String headerLetter = String.valueOf(dataList.get(position).getFullName().subSequence(0, 1).charAt(0)).toUpperCase();
        headerTextView.setText(headerLetter.equals("#") ? "GPS定位" : headerLetter);

        return convertView;
    }

    public void clear() {
        // Empties only the section tables; dataList and its count stay as they are.
        sectionIndices = new int[0];
        sectionsLetters = new Character[0];
        notifyDataSetChanged();
    }

    public void restore(ArrayList<String> ListTag) {
        // Rebuilds the section tables from the current dataList and refreshes the list.
        sectionIndices = getSectionIndices();
        sectionsLetters = getStartingLetters();
        notifyDataSetChanged();
    }

    public void setOnHotCityItemSelectEvent(onHotCityItemSelectEvent selectEvent) {
        this.selectEvent = selectEvent;
    }

    public void setOnLocationCitySelectEvent(onLocationCitySelectEvent locationCitySelectEvent) {
        this.locationCitySelectEvent = locationCitySelectEvent;
    }

    public interface onHotCityItemSelectEvent {
        public void selectItem(CityBean bean);
    }

    public interface onLocationCitySelectEvent {
        public void selectLocaItem(CityBean bean);
    }
}
