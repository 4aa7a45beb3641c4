/*
 * Provides a commute filter card in which the user picks a travel mode (walk or drive), a commute
 * time that snaps to 15, 30 or 60 on a seek bar, and a destination chosen from Baidu place
 * suggestions limited to the current city. Every choice is written into the single commuteFilter
 * bean, which the host reads through getCommuteFilter once the find-house listener fires. Typing
 * in the address box stores the text in the static keyword and requests suggestions; the
 * asynchronous result fills SuggestionAdapter, whose rows highlight that keyword. bindData must
 * run before any search, because it creates the SuggestionSearch and registers the listeners, and
 * destroySearch releases it. As a DrawerListener the card shows the keyboard when the drawer opens
 * and clears the address box when it closes.
 */
package com.torneza.android.map.view;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.widget.DrawerLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.OnItemClick;
import butterknife.OnTextChanged;

import com.baidu.mapapi.search.core.SearchResult.ERRORNO;
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionResult.SuggestionInfo;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.baidu.mapapi.search.sug.SuggestionSearchOption;
import com.torneza.adapter.BaseListAdapter;
import com.torneza.android.R;
import com.torneza.android.map.listener.OnFindHouseClickListener;
import com.torneza.android.map.model.CommuteFilterBean;
import com.torneza.android.map.util.StringColorFomatUtil;
import com.torneza.android.secondhouse.view.BaseViewCard;
import com.torneza.middlewarelibrary.base.BaseActivity;
import com.torneza.middlewarelibrary.config.CityConfigCacheHelper;
import com.torneza.middlewarelibrary.util.CollectionUtils;
import com.torneza.middlewarelibrary.util.Tools;
import com.torneza.middlewarelibrary.util.UIUtils;
import com.torneza.view.TimeSeeKBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 通勤时间筛选
 */

public class CommuteFilterView extends BaseViewCard<CommuteFilterBean> implements DrawerLayout.DrawerListener {

    @Bind(R.id.seekBar)
    TimeSeeKBar mSeekBar;
    @Bind(R.id.et_address)
    EditText mEtAddress;
    @Bind(R.id.iv_walk)
    ImageView mIvWalk;
    @Bind(R.id.tv_walk)
    TextView mTvWalk;
    @Bind(R.id.type_walk)
    LinearLayout mTypeWalk;
    @Bind(R.id.iv_driver)
    ImageView mIvDriver;
    @Bind(R.id.tv_driver)
    TextView mTvDriver;
    @Bind(R.id.type_driver)
    LinearLayout mTypeDriver;
    @Bind(R.id.ll_travel_type)
    LinearLayout mLlTravelType;
    @Bind(R.id.divider_commute_time)
    LinearLayout mDividerCommuteTime;
    @Bind(R.id.sugListView)
    ListView mSugListView;
    @Bind(R.id.rl_sug)
    RelativeLayout mRlSug;
    @Bind(R.id.ll_find_house)
    LinearLayout mLlFindHouse;
    @Bind(R.id.tv_find_house)
    TextView mTvFindHouse;
    @Bind(R.id.tv_no_address)
    TextView mTvNoAddress;
    @Bind(R.id.ll_root)
    LinearLayout mLlRoot;

    // suggest 结果 adapter
    SuggestionAdapter suggestionAdapter;
    // 搜索关键字
    static String keyword;


    /**
     * setTravelType writes the literals 1 and 2 into commuteFilter, and bindData passes the stored
     * type back into setTravelType, so these constants must keep those values.
     */
    public static final int TYPE_WALK = 1;//步行
    public static final int TYPE_DRIVER = 2;//车行


    /**
     * bindData copies fields into this object rather than replacing it, so getCommuteFilter always
     * returns the same instance, and the mode buttons, seek bar and suggestion picks all write
     * into it.
     */
    final CommuteFilterBean commuteFilter = new CommuteFilterBean(1, 15);   //存储通勤筛选的bean
    /**
     * Created on the first bindData and reused afterwards; until then searchSuggestion sends
     * nothing.
     */
    private SuggestionSearch suggestionSearch;  //百度查询api
    private OnFindHouseClickListener findHouseListener;


    public CommuteFilterView(Context context) {
        super(context);
    }

    public CommuteFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommuteFilterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void bindViews(View view) {
        // Binds the @Bind fields and the @OnClick, @OnItemClick, @OnFocusChange and @OnTextChanged
        // handlers below against this card's views.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_card_commute_filter;
    }


    /**
     * With null data the bean keeps its current values and only the views and listeners are
     * refreshed; with data, five fields are copied in before the UI is drawn from the bean.
     */
    @Override
    public void bindData(CommuteFilterBean data) {

        //编辑地址
        if (data != null) {
            commuteFilter.setPoiName(data.getPoiName());
            commuteFilter.setType(data.getType());
            commuteFilter.setTime(data.getTime());
            commuteFilter.setLatitude(data.getLatitude());
            commuteFilter.setLongitude(data.getLongitude());

            // setText runs afterTextChanged at once, which for a non-empty name sets keyword,
            // shows the suggestion panel and starts a search; the next two lines undo the panel
            // and the keyword, so they must come after it.
            mEtAddress.setText(commuteFilter.getPoiName());
            mEtAddress.setSelection(commuteFilter.getPoiName().length());
            mRlSug.setVisibility(View.GONE);
            CommuteFilterView.keyword = null;
        }

        //mType type= 1 步行 2 车行
        setTravelType(commuteFilter.getType());


        if (suggestionSearch == null) {
            suggestionSearch = SuggestionSearch.newInstance();
        }


        //设置滑动条

        mSeekBar.setProgress(commuteFilter.getTime());
        mSeekBar.setDisplayTime(commuteFilter.getTime());
        mSeekBar.setTimeTextColor(-1);
        mSeekBar.setUnitText(UIUtils.getString(R.string.commute_time_unit));
        mSeekBar.setTextOffset(-4, 0);
        mSeekBar.setTimeTextSize(UIUtils.getDimensionPixelSize(R.dimen.commute_time_text_size));

        // Registered again on each bindData, replacing the previous listener.
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                // Because progress is an int, this test holds for 0 to 22, so the label shows 15
                // while the thumb is in that range; for example, 20 shows 15.
                if (progress < 15 || (progress - 15 <= 7.5)) {
                    mSeekBar.setDisplayTime(15);
                    return;
                }

                // Reached only for 23 and above, so this covers 23 to 45; for example, 40 shows
                // 30.
                if (Math.abs(progress - 30) <= 15) {
                    mSeekBar.setDisplayTime(30);
                    return;
                }

                // Any progress of 46 or more is labelled 60.
                mSeekBar.setDisplayTime(60);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                //收起键盘
                Tools.hideSoftInput((BaseActivity) getContext());
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

                int progress = seekBar.getProgress();
                // Uses the same thresholds as onProgressChanged, so the thumb settles on the value
                // the label showed while dragging; releasing at 50 moves it to 60.
                if (progress < 15 || (progress - 15 <= 7.5)) {
                    mSeekBar.setProgress(15);
                } else if (Math.abs(progress - 30) <= 15) {
                    mSeekBar.setProgress(30);
                } else {
                    mSeekBar.setProgress(60);
                }

                //存储commuteFilter
                commuteFilter.setTime(mSeekBar.getProgress());

            }
        });

        // Baidu calls this asynchronously after each requestSuggestion from searchSuggestion.
        suggestionSearch.setOnGetSuggestionResultListener(new OnGetSuggestionResultListener() {
            @Override
            public void onGetSuggestionResult(SuggestionResult suggestionResult) {
                // On a null result, null list or any error code, the list is hidden and the
                // no-address text shown, and the old adapter's items are emptied in place.
                if (suggestionResult == null
                        || suggestionResult.getAllSuggestions() == null
                        || suggestionResult.error != ERRORNO.NO_ERROR){
                    mSugListView.setVisibility(View.GONE);
                    mTvNoAddress.setVisibility(View.VISIBLE);

                    if (suggestionAdapter != null && suggestionAdapter.getItems() != null){
                        suggestionAdapter.getItems().clear();
                    }

                    return;
                }

                List<SuggestionInfo> suggestionInfos = suggestionResult.getAllSuggestions();

                List<SuggestionInfo> newArrayList = new ArrayList<>();
                if (CollectionUtils.isNotEmpty(suggestionInfos)) {

                    // 只保留当前城市的结果
                    for (SuggestionInfo info : suggestionInfos) {
                        // A suggestion is kept only if it has a non-empty key, a point and a city
                        // name containing the current city name; this is why a picked row always
                        // has a point.
                        if (info != null && !TextUtils.isEmpty(info.key) && info.pt != null && !TextUtils.isEmpty(info.city) && info.city.contains(CityConfigCacheHelper.getInstance().getCurrentCityName()))
                            newArrayList.add(info);
                    }

                    if (newArrayList.size() > 0) {
                        mSugListView.setVisibility(View.VISIBLE);
                        mTvNoAddress.setVisibility(View.GONE);

                        // A new adapter is built for every non-empty result set and swapped into
                        // the list.
                        suggestionAdapter = new SuggestionAdapter(getContext());
                        suggestionAdapter.setItems(newArrayList);
                        mSugListView.setAdapter(suggestionAdapter);

                    }else{
                        // When the filter drops every suggestion, find-house is disabled and the
                        // no-address text is shown.
                        mLlFindHouse.setEnabled(false);
                        mLlFindHouse.setClickable(false);

                        mSugListView.setVisibility(View.GONE);
                        mTvNoAddress.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        //地址为空时候，查找房子 按钮enable = false
        if (mEtAddress.getText().length() <= 0) {
            // At bind time an empty address leaves nothing to search from, so find-house is
            // disabled and greyed out.
            mLlFindHouse.setEnabled(false);
            mLlFindHouse.setClickable(false);

            mTvFindHouse.setBackgroundColor(UIUtils.getColor(R.color.color_d4d8dd));
        }
    }



    /**
     * Returns the live bean, which the host reads after onFindHouseClick.
     */
    public CommuteFilterBean getCommuteFilter() {
        return commuteFilter;
    }

    @OnClick(R.id.type_walk)
    void onWalkClicked() {
        setTravelType(TYPE_WALK);
    }

    @OnClick(R.id.type_driver)
    void onDriverClicked() {
        setTravelType(TYPE_DRIVER);
    }

    //查询找房子
    @OnClick(R.id.ll_find_house)
    void onFindHouseClicked() {
        // With no listener set, the click does nothing.
        if (findHouseListener != null) {
            findHouseListener.onFindHouseClick();
        }
    }

    /**
     * 设置通勤类型
     */
    private void setTravelType(int type) {
        Tools.hideSoftInput((BaseActivity) getContext());

        // A type other than 1 or 2 matches no case, so the bean and the views are left as they
        // are.
        switch (type) {
            case TYPE_WALK:
                mIvWalk.setImageResource(R.drawable.travel_walk_selected);
                mSeekBar.setThumb(UIUtils.getDrawable(R.drawable.travel_walk_selected));
                mTvWalk.setTextColor(UIUtils.getColor(R.color.top_bar_follow_color));

                mIvDriver.setImageResource(R.drawable.travel_driver_unselected);
                mTvDriver.setTextColor(UIUtils.getColor(R.color.map_c1));

                commuteFilter.setType(1);
                break;
            case TYPE_DRIVER:
                mIvWalk.setImageResource(R.drawable.travel_walk_unselected);
                mSeekBar.setThumb(UIUtils.getDrawable(R.drawable.seek_thumb_driver));
                mTvWalk.setTextColor(UIUtils.getColor(R.color.map_c1));

                mIvDriver.setImageResource(R.drawable.seek_thumb_driver);
                mTvDriver.setTextColor(UIUtils.getColor(R.color.top_bar_follow_color));

                commuteFilter.setType(2);
                break;
        }
    }


    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {

    }

    @Override
    public void onDrawerOpened(View drawerView) {
        // Opening the drawer brings up the keyboard for the address box.
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(mEtAddress, 0);

    }

    @Override
    public void onDrawerClosed(View drawerView) {
        mRlSug.setVisibility(View.GONE);
        // Clearing the text runs afterTextChanged with empty input, which disables find-house and
        // empties the suggestion items; commuteFilter keeps its last place and coordinates.
        mEtAddress.setText(null);

        Tools.hideSoftInput((BaseActivity) getContext());
    }

    @Override
    public void onDrawerStateChanged(int newState) {

    }

    @OnClick(R.id.et_address)
    void onClicked(){
        // Re-opens the panel only when results from an earlier search exist.
        if (suggestionAdapter != null && !suggestionAdapter.isEmpty()){
        mRlSug.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.ll_root)
    void onRootViewClicked() {
        //收起键盘
        Tools.hideSoftInput((Activity) getContext());
    }


    @OnFocusChange(R.id.et_address)
    void onFocusChange(View v, boolean hasFocus) {
        // Hides the keyboard when the address box loses focus.
        if (!hasFocus) {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    @OnItemClick(R.id.sugListView)
    void onItemClicked(int position) {

        if (suggestionAdapter != null){
            SuggestionInfo info = suggestionAdapter.getItem(position);
            if (info != null){
                String name = info.key;

                // As in bindData, setText starts a search for the picked name and shows the panel,
                // so the panel is hidden and keyword cleared after it.
                mEtAddress.setText(name);
                mEtAddress.setSelection(name.length());
                mRlSug.setVisibility(View.GONE);
                keyword = null;

                // The place name and coordinates are stored together, only when the suggestion has
                // a point.
                if (info.pt != null) {
                    commuteFilter.setLatitude(info.pt.latitude);
                    commuteFilter.setLongitude(info.pt.longitude);
                    commuteFilter.setPoiName(info.key);
                }

                //收起键盘
                Tools.hideSoftInput((Activity) getContext());
            }
        }
    }

    @OnTextChanged(value = R.id.et_address, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void afterTextChanged(Editable s) {
        // Empty text disables and greys find-house, drops the old suggestions and hides the panel.
        if (s.length() == 0) {
            mLlFindHouse.setEnabled(false);
            mLlFindHouse.setClickable(false);

            mTvFindHouse.setBackgroundColor(UIUtils.getColor(R.color.color_d4d8dd));

            if (suggestionAdapter != null && suggestionAdapter.getItems() != null){
                    suggestionAdapter.getItems().clear();
            }
            mRlSug.setVisibility(View.GONE);
        } else {
            mLlFindHouse.setEnabled(true);
            mLlFindHouse.setClickable(true);

            mTvFindHouse.setBackgroundColor(UIUtils.getColor(R.color.map_find_house_bg));

            mRlSug.setVisibility(View.VISIBLE);

            // Kept in the static field so SuggestionAdapter rows can highlight it.
            keyword = s.toString();

            //向百度发送查询
            searchSuggestion(s.toString());
        }
    }


    /**
     * 查询建议
     */
    private void searchSuggestion(String key) {
        // Before the first bindData there is no search object, so typing sends no request.
        if (suggestionSearch != null) {
            suggestionSearch.requestSuggestion(new SuggestionSearchOption().keyword(key)
                    .city(CityConfigCacheHelper.getInstance().getCurrentCityName()));
        }
    }

    /**
     * 销毁百度search
     */
    public void destroySearch() {
        if (suggestionSearch != null) {
            suggestionSearch.destroy();
        }
    }

    public void setOnFindHouseClickListener(OnFindHouseClickListener Listener) {
        this.findHouseListener = Listener;
    }

    /*
     * 通勤筛选 - suggestion adapter
     */
    static class SuggestionAdapter extends BaseListAdapter<SuggestionInfo> {

        public SuggestionAdapter(Context context) {
            super(context);
        }

        /**
         * Reuses convertView and its cached ViewHolder when given one, and inflates a new row only
         * otherwise.
         */
        @NonNull
        @Override
        public View getView(int i, View convertView, ViewGroup viewGroup) {
            SuggestionInfo info;
            View view;

            ViewHolder holder;

            if (convertView == null){
                view = inflater.inflate(R.layout.list_item_sug, viewGroup, false);
                holder = new ViewHolder(view);
                view.setTag(holder);
            }else{
               view  = convertView;
               holder = (ViewHolder) view.getTag();

            }

            info = getItem(i);
            if (info != null){
                // Highlights the current keyword inside the suggestion name; keyword is null after
                // a pick or a bind.
                holder.mTvSug.setText(StringColorFomatUtil.highlightText(context,info.key,CommuteFilterView.keyword,2131624062));
                holder.mTvDistrict.setText(info.district);

                // Rows with no district hide that line instead of showing an empty one.
                if (TextUtils.isEmpty(info.district)){
                    holder.mTvDistrict.setVisibility(View.GONE);
                }else{
                    holder.mTvDistrict.setVisibility(View.VISIBLE);
                }
            }

            return view;
        }
    }

    /**
     * Holds the two row TextViews, bound once per inflated row, so getView avoids repeated
     * lookups.
     */
    static class ViewHolder {

        @Bind(R.id.tv_sug)
        TextView mTvSug;
        @Bind(R.id.tv_district)
        TextView mTvDistrict;

        ViewHolder(View view){
            ButterKnife.bind(this,view);
        }
    }
}
