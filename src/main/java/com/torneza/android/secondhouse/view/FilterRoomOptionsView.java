/*
 * Room-count filter card. bindData fills a checkable list from the config's room options. Item
 * clicks add or remove entries in selectedOptions, and submit reports the selection to the
 * FilterMenuUpdtateListener as tab text, a request key and a label. Row 0 clears every check
 * instead of toggling. setSelectedIndex and restoreSelection reset or rebuild the checks from
 * outside. Both use adapter and options, so bindData must have run first.
 */
package com.torneza.android.secondhouse.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.torneza.adapter.CommonFilterListAdapter;
import com.torneza.android.MyApplication;
import com.torneza.android.R;
import com.torneza.android.secondhouse.interf.FilterMenuUpdtateListener;
import com.torneza.bean.ApiRequest.SecondHandHosueListRequest;
import com.torneza.bean.FilterConfigData;
import com.torneza.bean.FilterOptionBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 二手房筛选 - 居室
 */

public class FilterRoomOptionsView extends BaseViewCard<FilterConfigData.CheckFiltersBean> {

    @Bind(R.id.rooms_list_view)
    ListView mRoomListView;

    private List<FilterOptionBean> options;
    private FilterConfigData.CheckFiltersBean.RoomBean room;
    private CommonFilterListAdapter adapter;
    /**
     * Holds options in the order the user checked them, and submit joins keys and names in that
     * order.
     */
    private List<FilterOptionBean> selectedOptions = new ArrayList<>();

    /**
     * Set only by the (Context, listener) constructor, which the click and submit paths rely on.
     */
    private FilterMenuUpdtateListener listener;

    public FilterRoomOptionsView(Context context) {
        super(context);
    }

    public FilterRoomOptionsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FilterRoomOptionsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public FilterRoomOptionsView(Context context, FilterMenuUpdtateListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected void bindViews(View itemView) {
        ButterKnife.bind(this, itemView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.cell_filter_room_options;
    }

    @Override
    public void bindData(FilterConfigData.CheckFiltersBean data) {
        this.options = data.getRoom().getOptions();
        room = data.getRoom();
        List<String> roomItemStrings = new ArrayList<>();
        adapter = new CommonFilterListAdapter(MyApplication.getInstance());
        adapter.setMultiSelectMode(data.getRoom().getType());
        for (FilterOptionBean option : options) {
            roomItemStrings.add(option.getName());
        }
        // List labels follow the order of options, so list position i maps to options.get(i) in
        // the click handler.
        mRoomListView.setAdapter(adapter);
        adapter.setItems(roomItemStrings);
    }

    @OnItemClick(R.id.rooms_list_view)
    void roomCountOnItemClick(View view, int position) {
        // Row 0 clears every check and reports the room filter's own name with an empty key and
        // label at once, without waiting for submit.
        if (position == 0) {
            adapter.setAllChecked(false);
            adapter.notifyDataSetChanged();
            selectedOptions.clear();
            listener.onRoomSelected(room.getName(), "", "");
        } else {
            // Reads the row holder from the view tag, so rows must come from
            // CommonFilterListAdapter. The checkbox is toggled first, and its new state is then
            // copied into the adapter.
            CommonFilterListAdapter.ItemHolder item = (CommonFilterListAdapter.ItemHolder) view.getTag();
            item.checkBox.toggle();
            adapter.setCheckedAt(position, item.checkBox.isChecked());
            FilterOptionBean selectOption = options.get(position);
            if (item.checkBox.isChecked()) {
                selectedOptions.add(selectOption);
            } else {
                selectedOptions.remove(selectOption);
            }
            adapter.notifyDataSetChanged();
        }
    }

    @OnClick(R.id.submit_btn)
    void submitOnClick() {

        // An empty selection reports the filter's own name with an empty key and label, the same
        // result as tapping row 0.
        if (selectedOptions.size() == 0) {
            listener.onRoomSelected(room.getName(), "", "");
        } else if (1 == selectedOptions.size()) {
            listener.onRoomSelected(selectedOptions.get(0).getName(), selectedOptions.get(0).getKey(),
                    selectedOptions.get(0).getName());
        } else {
            // Keys are joined with no separator, and each name is followed by a fullwidth comma.
            // For example, keys a and b with names X and Y give key "ab" and label "X，Y，", and the
            // tab text is the multiple string.
            StringBuilder key = new StringBuilder();
            StringBuilder name = new StringBuilder();

            for (FilterOptionBean checkedOption : selectedOptions) {
                key.append(checkedOption.getKey());
                name.append(checkedOption.getName()).append("\uff0c");
            }
            listener.onRoomSelected(getContext().getString(R.string.multiple), key.toString(), name.toString());
        }
    }

    /**
     * Moves the adapter's selected position and clears every check and the stored selection.
     * Unlike row 0, it does not tell the listener and does not call notifyDataSetChanged itself.
     */
    public void setSelectedIndex(int index) {
        adapter.setSelectedPosition(index);
        selectedOptions.clear();
        adapter.setAllChecked(false);
    }

    public void restoreFromRequest(SecondHandHosueListRequest request) {
        // Skipped until bindData has supplied options. restoreSelection calls contains on the
        // value, so roomRequest must be non-null.
        if (options != null && options.size() > 0) {
            restoreSelection(request.roomRequest);
        }
    }

    public void restoreSelection(String value) {
        selectedOptions.clear();
        adapter.setAllChecked(false);
        adapter.notifyDataSetChanged();
        // Checks every option whose non-empty key appears anywhere in value. Because selection is
        // cleared first, a value that matches nothing leaves every row unchecked.
        for (int i = 0; i < options.size(); i++) {
            FilterOptionBean option = options.get(i);
            if (!TextUtils.isEmpty(option.getKey()) && value.contains(option.getKey())) {
                selectedOptions.add(option);
                adapter.setCheckedAt(i, true);
                adapter.notifyDataSetChanged();
            }
        }
    }
}
