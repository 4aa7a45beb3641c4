/*
 * Lets the user type a community name, pick one of the server's suggestions and open the
 * evaluation form for it. onCreate binds the views, then restoreLastSearch fills the field from
 * the community saved for the current city or, failing that, from the launching intent, and wires
 * the listeners. Each edit clears the chosen community and sends a suggestion request; a tapped
 * suggestion becomes selectedItem. The go button starts HouseEvaluationFormActivity with that
 * community and saves it for the city. A soft-keyboard observer slides the input container up
 * while the keyboard is open and the suggestion list is empty.
 */
package com.torneza.android.houseevaluation;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.torneza.adapter.HouseEvaListAadapter;
import com.torneza.android.MyApplication;
import com.torneza.android.R;
import com.torneza.android.common.data.initdata.ConstHelper;
import com.torneza.android.webview.activity.JsBridgeWebViewActivity;
import com.torneza.bean.SearchCommunitySuggestData;
import com.torneza.bean.SearchCommunitySuggestItem;
import com.torneza.bean.SearchCommunitySuggestResult;
import com.torneza.middlewarelibrary.base.BaseActivity;
import com.torneza.middlewarelibrary.base.ChatCapionButtonFragment;
import com.torneza.middlewarelibrary.base.ISharedPreferencesFactory;
import com.torneza.middlewarelibrary.config.CityConfigCacheHelper;
import com.torneza.middlewarelibrary.ljconst.ConstantUtil.ChannelId;
import com.torneza.middlewarelibrary.net.Service.APIService;
import com.torneza.middlewarelibrary.net.bean.BaseResultDataInfo;
import com.torneza.middlewarelibrary.net.callback.LinkCallbackAdapter;
import com.torneza.middlewarelibrary.sp.LjSpHelper;
import com.torneza.middlewarelibrary.util.ViewUtil;
import com.torneza.middlewarelibrary.view.MyTitleBar;
import com.torneza.net.Service.NetApiService;
import com.torneza.statistics.DigStatistics.DigUploadHelper;
import com.torneza.util.SoftKeyboardUtil;
import com.torneza.util.SoftKeyboardUtil.OnSoftKeyboardChangeListener;
import com.torneza.util.ToastUtil;
import com.torneza.view.MyEditiTextExt;
import com.torneza.view.MyEditiTextExt$DrawableRightListener;
import com.torneza.view.SuggestListView;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;

import retrofit2.Response;

public class HouseEvaIndexActivity extends BaseActivity implements LoaderManager.LoaderCallbacks, OnSoftKeyboardChangeListener {

    @Bind(R.id.title_bar)
    MyTitleBar mTitleBar;

    @Bind(R.id.input_edit)
    MyEditiTextExt input_edit;

    @Bind(R.id.btn_go_eva)
    TextView btn_go_eva;

    @Bind(R.id.lv_suggest_key)
    SuggestListView lv_suggest_key;

    @Bind(R.id.container_layout)
    RelativeLayout containerLayout;

    @Bind(R.id.tv_tip)
    TextView tip_tv;

    /**
     * Community the go button will evaluate; null until one is restored or tapped, and reset to
     * null by any user edit or by clearing the field.
     */
    SearchCommunitySuggestItem selectedItem;
    HouseEvaListAadapter adapter;
    /**
     * Supplies the current city whose id is sent with each suggestion request.
     */
    ISharedPreferencesFactory sharedPreferencesFactory = MyApplication.getInstance().sharedPreferencesFactory;
    /**
     * Latest suggestion request; a new keystroke replaces it without cancelling the previous one,
     * and only this one is cancelled when the field is emptied.
     */
    HttpCall searchCall;
    /**
     * Sent by its enum name as the channel parameter of every suggestion request.
     */
    private ChannelId channelId = ChannelId.xiaoqu_only;
    // set when the input text is changed by picking a suggestion, so that change does not start a new search
    boolean ignoreNextTextChange;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_house_eva_index);
        // Must run after setContentView so the bound fields find their views, and before
        // initViews, which uses them.
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {

        tip_tv.setOnClickListener(this);
        btn_go_eva.setOnClickListener(this);
        // Keyboard observation starts half a second later; the isFinishing check skips registering
        // if the activity is already closing by then.
        input_edit.postDelayed(new Runnable() {

            @Override
            public void run() {
                if (HouseEvaIndexActivity.this != null && !HouseEvaIndexActivity.this.isFinishing()) {
                    SoftKeyboardUtil.observeSoftKeyboard(HouseEvaIndexActivity.this, HouseEvaIndexActivity.this);
                }
            }
        }, 500);
        initTitleBar();
        restoreLastSearch();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_tip:
                openHelpPage();
                break;
            case R.id.btn_go_eva:
                goToEvaluation();
                DigUploadHelper.uploadEventG();
                break;
            default:
                break;
        }
    }

    @Override
    public String getUICode() {
        return "yezhu/gujia/xiaoqu";
    }

    private void goToEvaluation() {
        if (selectedItem != null) {
            // Items built from intent extras carry no city id, so the current city is filled in
            // before the form is opened.
            if (TextUtils.isEmpty(selectedItem.cityId)) {
                selectedItem.cityId = String.valueOf(CityConfigCacheHelper.getInstance().getCurrentCityId());
            }
            startEvaluation(selectedItem);
        } else {
            // Nothing happens beyond a toast until a community has been restored or picked from
            // the list.
            ToastUtil.showToast("请输入有效小区");
        }

    }

    private void openHelpPage() {
        // Opens the help URL from ConstHelper in the app's web view activity.
        JsBridgeWebViewActivity.open(this, ConstHelper.getInstance().getGujiaHelpUrl());
    }

    private void initTitleBar() {
        mTitleBar.setDividerVisible(true);
        mTitleBar.setTitleTextColor(ViewUtil.getColor(this, R.color.mc_9));
        mTitleBar.setBackgroundColor(ViewUtil.getColor(this, R.color.tc_f));
        mTitleBar.addAction(new MyTitleBar.FrameLayoutAction<ChatCapionButtonFragment>(this, getSupportFragmentManager(), ChatCapionButtonFragment.class, null) {
        });
        mTitleBar.setLeftImageResource(R.drawable.navigationbar_back);
        mTitleBar.setTitle(R.string.connect_assistant);
        mTitleBar.setDividerVisible(false);
    }

    private void restoreLastSearch() {
        // The saved community is keyed by the current city id, so switching city restores the
        // community last evaluated in that city, if any.
        selectedItem = LjSpHelper.getInstance().getObject("module_eval_v2", "eval_v1_last_search_community", CityConfigCacheHelper.getInstance().getCurrentCityIdString(), SearchCommunitySuggestItem.class);
        if (selectedItem == null) {
            // Intent extras are used only when nothing is saved, and only if both name and
            // communityId are non-empty.
            String name = getIntent().getStringExtra("name");
            String communityId = getIntent().getStringExtra("communityId");
            if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(communityId)) {
                selectedItem = new SearchCommunitySuggestItem();
                selectedItem.text = name;
                selectedItem.setCommunityId(communityId);
            }
        }
        // This setText runs before the TextWatcher is attached below, so the restored text does
        // not clear selectedItem or start a search.
        input_edit.setText(selectedItem == null ? "" : selectedItem.text);
        updateClearIcon(input_edit.getText().toString());
        adapter = new HouseEvaListAadapter(this);
        lv_suggest_key.setAdapter(adapter);
        // The list stays hidden until a search returns a first group with an items list.
        lv_suggest_key.setVisibility(View.GONE);

        lv_suggest_key.setOnScrollListener(new OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

                switch (scrollState) {
                    // Starting a finger drag on the list hides the keyboard; flings and idle
                    // states are ignored.
                    case OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                        hideInputWindow();
                        break;
                    default:
                        break;

                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });

        input_edit.setDrawableRightListener(new MyEditiTextExt$DrawableRightListener() {

            @Override
            public void onDrawableRightClick(View view) {
                clearInput();
            }
        });
        input_edit.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The flag is consumed by exactly one text change, the one caused by setText in
                // the item click handler.
                if (ignoreNextTextChange) {
                    ignoreNextTextChange = false;
                    return;
                }
                // The text is trimmed, so whitespace-only input hides the clear icon but is still
                // searched untrimmed. An edit drops the suggestion picked before.
                selectedItem = null;
                btn_go_eva.setSelected(false);
                updateClearIcon(s.toString().trim());
                searchSuggestions();

            }
        });
        lv_suggest_key.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // setText notifies TextWatchers synchronously, so the flag must be set before it;
                // otherwise afterTextChanged would null the item just selected and search again
                // for its text.
                ignoreNextTextChange = true;
                selectedItem = adapter.getItem(position);
                input_edit.setText(selectedItem.text);

                hideSuggestList();
                input_edit.clearFocus();
                // Marks the go button as ready; any later edit unselects it again.
                btn_go_eva.setSelected(true);
                hideInputWindow();
            }
        });
    }

    final void clearInput() {
        selectedItem = null;
        // Unless ignoreNextTextChange is still set, this setText reaches afterTextChanged, which
        // with an empty keyword cancels the latest request and hides the list.
        input_edit.setText("");
        input_edit.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
    }

    private void moveContainerUp() {
        input_edit.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        float offset = ViewUtil.dpToPx(this, 113);
        // Slides the container up by 113 dp, converted to pixels, in 100 ms; moveContainerDown
        // runs the reverse from the same offset back to zero, and the input text is left-aligned
        // while raised and centred when lowered.
        ObjectAnimator.ofFloat(containerLayout, "translationY", 0, -offset).setDuration(100).start();
    }

    private void moveContainerDown() {
        input_edit.setGravity(Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL);
        float offset = ViewUtil.dpToPx(this, 113);
        ObjectAnimator.ofFloat(containerLayout, "translationY", -offset, 0).setDuration(100).start();
    }

    private void startEvaluation(SearchCommunitySuggestItem item) {
        hideInputWindow();
        // The form gets the "id" extra this screen was launched with, plus the chosen community's
        // id, name and city id.
        startActivity(HouseEvaluationFormActivity.createIntent(this, getIntent().getStringExtra("id"),
                selectedItem.getCommunityId(), selectedItem.text, selectedItem.cityId));
        // Stored under the current city after the form is started, so the next visit in that city
        // opens with this community filled in.
        LjSpHelper.getInstance().putObject("module_eval_v2", "eval_v1_last_search_community", CityConfigCacheHelper.getInstance().getCurrentCityIdString(), item);

    }

    final void searchSuggestions() {
        String keyword = input_edit.getText().toString();
        // Empty text sends no request; it cancels the latest one and hides the list instead.
        if (!TextUtils.isEmpty(keyword)) {
            searchCall = APIService
                    .createService(NetApiService.class)
                    .getSearchSuggestionIndex(sharedPreferencesFactory.getCurrentCity().cityId, keyword, channelId.name());
            // Example: typing "a" then "ab" sends two requests; if the reply for "a" arrives last,
            // its keyword no longer matches the field and it is ignored.
            searchCall.enqueue(new LinkCallbackAdapter<BaseResultDataInfo<SearchCommunitySuggestData>>() {

                @Override
                public void onResponse(BaseResultDataInfo<SearchCommunitySuggestData> dataInfo, Response<?> response, Throwable throwable) {
                    handleSearchResponse(dataInfo, response, throwable);
                }

                public void handleSearchResponse(BaseResultDataInfo<SearchCommunitySuggestData> dataInfo, Response<?> response, Throwable throwable) {
                    // Passes the response to LinkCallbackAdapter's own onResponse before deciding
                    // whether to show it.
                    super.onResponse(dataInfo, response, throwable);
                    // A response for text that is no longer in the field (a late reply, or one
                    // after the input was emptied) is dropped, so the list stays as it is.
                    if (keyword.equals(input_edit.getText().toString())) {
                        showSuggestResult(dataInfo);
                    }
                }
            });
        } else {
            if (searchCall != null) {
                searchCall.cancel();
            }
            hideSuggestList();
        }
    }

    private void showSuggestResult(BaseResultDataInfo<SearchCommunitySuggestData> dataInfo) {
        // Only the first group's items are shown; a present but empty items list still makes the
        // list visible with no rows, while a null reply, no groups or null items hide it.
        if (dataInfo != null && dataInfo.data != null && dataInfo.data.groups != null && !dataInfo.data.groups.isEmpty() && dataInfo.data.groups.get(0).items != null) {
            showSuggestList();
            adapter.initList(dataInfo.data.groups.get(0).items);
            // Scrolls the refreshed list back to its first row.
            lv_suggest_key.setSelection(0);
        } else {
            hideSuggestList();
        }

    }

    private void updateClearIcon(String input) {

        // Shows the clear drawable on the right whenever the text is non-empty; clicking it calls
        // clearInput through the drawable-right listener.
        if (TextUtils.isEmpty(input)) {
            input_edit.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        } else {
            input_edit.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.clear, 0);
        }
    }

    @Override
    public Loader<SearchCommunitySuggestResult> onCreateLoader(int id, Bundle args) {
        return null;
    }

    @Override
    public void onLoadFinished(Loader loader, Object data) {
        handleLoadResult(loader, (SearchCommunitySuggestResult) data);
    }

    public void handleLoadResult(Loader<SearchCommunitySuggestResult> loader, SearchCommunitySuggestResult result) {

    }

    private void showSuggestList() {
        lv_suggest_key.setVisibility(View.VISIBLE);
    }

    final void hideSuggestList() {
        lv_suggest_key.setVisibility(View.GONE);
    }

    @Override
    public void onLoaderReset(Loader loader) {

    }

    /**
     * Last keyboard visibility reported, so repeated reports with the same visibility do not
     * animate the container twice.
     */
    boolean keyboardShown = false;

    @Override
    public void onSoftKeyboardChanged(int keyboardHeight, boolean isVisible) {
        if (isVisible) {
            if (keyboardShown != isVisible) {
                keyboardShown = isVisible;
                // The container moves only while the suggestion adapter has no rows; the flag is
                // updated either way.
                if (adapter == null || adapter.getCount() == 0) {
                    moveContainerUp();
                }
            }
        } else {
            if (keyboardShown != isVisible) {
                keyboardShown = isVisible;
                if (adapter == null || adapter.getCount() == 0) {
                    moveContainerDown();
                }
            }
        }
    }

    /**
     * Builds the launch intent; restoreLastSearch reads name and communityId, and startEvaluation
     * forwards id to the form.
     */
    public static Intent createIntent(Context context, String id, String communityId, String name) {
        Intent i = new Intent(context, HouseEvaIndexActivity.class);
        i.putExtra("id", id);
        i.putExtra("name", name);
        i.putExtra("communityId", communityId);
        return i;
    }
}
