/*
 * Runs the demand-house wizard in one screen: a pager of form pages, a summary view and a feedback
 * view share the space above a single button, and only one of the three is visible at a time.
 * Pages report choices through the IFormSelected callbacks into a map keyed by form type. The
 * button moves to the next page, and past the last page it shows the summary. On the summary it
 * submits the demand, which needs a login, and then shows the returned agents. The back key walks
 * these steps in reverse. Forms are shown from the saved config first and then replaced by the
 * server's copy.
 */
package com.module.house.demand;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.bean.house.demandhouse.GetDemandhouseResponseBean;
import com.bean.house.demandhouse.GetSubmitDemandhouseResponseBean;
import com.bean.house.demandhouse.SelectBean;
import com.bean.house.demandhouse.SubmitDemandhouseRequestBean;
import com.dev.framework.net.HttpCode;
import com.dev.framework.net.interfaces.IHttpResult;
import com.dev.framework.util.LToast;
import com.framework.component.module.base.BaseActivity;
import com.framework.component.module.base.DefaultTitleBarStyle;
import com.framework.component.module.filter.FilterConfig;
import com.framework.component.util.LoginManager;
import com.framework.net.api.LJApi;
import com.module.house.demand.adapter.DemandFormAdapter;
import com.module.house.demand.formviews.SelectDistrictForm;
import com.module.house.demand.formviews.SelectMetroForm;
import com.module.house.demand.formviews.SubmitFeedBackForm;
import com.module.house.demand.formviews.SubmitForm;
import com.module.house.demand.interfaces.IFormSelected;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The demand-house wizard: one page per form (purpose, price, district, metro, features), a
 * summary of the choices, then the demand goes to the server, which answers with the agents it
 * was sent to. Choices are kept by form type (1 purpose ... 6 additional note).
 */
public class DemandHouseActivity extends BaseActivity implements IFormSelected {

    private static final int LOGIN_CODE = 300030;

    /**
     * Whole list of choices per form type; onItemsLoaded replaces the list for a type and
     * onItemRemoved drops it, so submit reads only the latest choices of each page.
     */
    private final HashMap<Integer, List<SelectBean>> selections = new HashMap<>();
    private ViewPager pager;
    private DemandFormAdapter adapter;
    private SubmitForm submitForm;
    private SubmitFeedBackForm feedbackForm;
    private Button nextButton;
    private View.OnClickListener nextListener;
    /**
     * True while the summary or the feedback view is up; both the button's click and onBackPressed
     * branch on it.
     */
    private boolean summaryShown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        pager = new ViewPager(this);
        // The pager is built in code, not inflated, so it gets a generated id instead of one from
        // a layout.
        pager.setId(View.generateViewId());
        // Pager, summary and feedback each get height 0 and weight 1; views that are GONE take no
        // space, so whichever one is visible fills everything above the button.
        root.addView(pager, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        submitForm = new SubmitForm(this);
        submitForm.setVisibility(View.GONE);
        root.addView(submitForm, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        feedbackForm = new SubmitFeedBackForm(this);
        feedbackForm.setVisibility(View.GONE);
        root.addView(feedbackForm, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        nextButton = new Button(this);
        nextButton.setText("下一步");
        root.addView(nextButton, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);

        adapter = new DemandFormAdapter(this);
        adapter.setFormSelectedListener(this);
        pager.setAdapter(adapter);
        // Kept in a field because submit replaces the button's listener with one that finishes,
        // and onBackPressed puts this one back.
        nextListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (summaryShown) {
                    submit();
                } else {
                    nextPage();
                }
            }
        };
        nextButton.setOnClickListener(nextListener);
        loadForms();
    }

    @Override
    protected void onTitleBarStyleCreated(DefaultTitleBarStyle titleBarStyle) {
        super.onTitleBarStyleCreated(titleBarStyle);
        titleBarStyle.setTitleTextView("帮我找房");
    }

    private void loadForms() {
        // Saved forms, if any, are shown at once; the network result then replaces them and is
        // saved for the next visit.
        GetDemandhouseResponseBean cached = FilterConfig.getInstance().getDemandHouseConfig();
        if (cached != null && cached.getData() != null) {
            adapter.setForms(cached.getData().getForms());
        }
        LJApi.getInstance().getDemandHouse(new IHttpResult<GetDemandhouseResponseBean>() {
            @Override
            public void onSuccess(GetDemandhouseResponseBean response) {
                if (response.getData() != null) {
                    FilterConfig.getInstance().saveDemandHouseConfig(response);
                    adapter.setForms(response.getData().getForms());
                }
            }

            @Override
            public void onFailed(HttpCode httpCode) {
                // The error toast appears only when the adapter has no pages, that is, when no
                // saved forms could be shown either.
                if (adapter.getCount() == 0) {
                    LToast.show("网络异常");
                }
            }
        });
    }

    private void nextPage() {
        // With 5 pages and page 4 current, next is 5, which is not below 5, so the summary is
        // shown instead of turning the page.
        int next = pager.getCurrentItem() + 1;
        if (next < adapter.getCount()) {
            pager.setCurrentItem(next, true);
        } else {
            showSummary();
        }
    }

    private void showSummary() {
        // Set before the views switch so the button's next click submits; the summary is bound to
        // the selections again each time it is shown.
        summaryShown = true;
        submitForm.bindData(selections);
        pager.setVisibility(View.GONE);
        submitForm.setVisibility(View.VISIBLE);
        nextButton.setText("提交需求");
    }

    @Override
    public void onItemClicked(int type) {
        // A click on any page moves the wizard on; the type is not used here.
        nextPage();
    }

    @Override
    public void onItemRemoved(int type) {
        selections.remove(type);
    }

    @Override
    public void onItemsLoaded(int type, List<SelectBean> items) {
        selections.put(type, items);
    }

    @Override
    public void onBackPressed() {
        // Leaving the summary or feedback returns to the pager on the page it was left at. The
        // text and listener are reset because a finished submit leaves the button set to close the
        // screen.
        if (summaryShown) {
            summaryShown = false;
            submitForm.setVisibility(View.GONE);
            feedbackForm.setVisibility(View.GONE);
            pager.setVisibility(View.VISIBLE);
            nextButton.setText("下一步");
            nextButton.setOnClickListener(nextListener);
        } else if (pager.getCurrentItem() > 0) {
            pager.setCurrentItem(pager.getCurrentItem() - 1, true);
        } else {
            super.onBackPressed();
        }
    }

    private void submit() {
        // When the user is not logged in, login starts with this request code and nothing is
        // submitted; the button has to be pressed again once logged in.
        if (!LoginManager.getInstance().isLoggedIn()) {
            LoginManager.getInstance().login(this, LOGIN_CODE);
            return;
        }
        SubmitDemandhouseRequestBean request = new SubmitDemandhouseRequestBean();
        request.setRooms(joinKeys(selections.get(1)));
        List<SelectBean> price = selections.get(2);
        // Only the first price choice's extra is read, as a whole number: "3000" becomes 3000,
        // while "3k" fails to parse, shows a toast and stops before any view changes.
        if (price != null && !price.isEmpty() && !TextUtils.isEmpty(price.get(0).getExtra())) {
            try {
                request.setShowPrice(Integer.parseInt(price.get(0).getExtra()));
            } catch (NumberFormatException e) {
                LToast.show("输入金额不合法");
                return;
            }
        }
        // District choices (type 3) and metro choices (type 4) go to the server as one regions
        // string.
        List<SelectBean> regions = new ArrayList<>();
        if (selections.get(3) != null) {
            regions.addAll(selections.get(3));
        }
        if (selections.get(4) != null) {
            regions.addAll(selections.get(4));
        }
        request.setRegions(joinIds(regions));
        request.setLabels(joinExtras(selections.get(5)));
        // The note page's first item carries the typed text in its label.
        List<SelectBean> note = selections.get(6);
        if (note != null && !note.isEmpty()) {
            request.setOtherRequirements(note.get(0).getLabel());
        }
        request.setUsercode(LoginManager.getInstance().getLoginInfo().client_id);

        // The feedback view shows a loading state before the request is sent. The button is
        // disabled so a second submit can't start while the first one runs.
        submitForm.setVisibility(View.GONE);
        feedbackForm.setVisibility(View.VISIBLE);
        feedbackForm.setState(DemandhouseUtil.State.Loading);
        nextButton.setEnabled(false);
        LJApi.getInstance().submitDemandHouse(request, new IHttpResult<GetSubmitDemandhouseResponseBean>() {
            @Override
            public void onSuccess(GetSubmitDemandhouseResponseBean response) {
                nextButton.setEnabled(true);
                feedbackForm.setState(DemandhouseUtil.State.Normal);
                if (response.getData() != null && response.getData().getAgents() != null) {
                    feedbackForm.showAgents(response.getData().getAgents());
                }
                // If back was pressed while loading, the feedback view is already GONE and
                // onBackPressed has restored the next listener, so the button is left as it is.
                if (feedbackForm.getVisibility() != View.VISIBLE) {
                    return;
                }
                nextButton.setText("完成");
                // After a successful submit, the only thing left for the button to do is close the
                // wizard.
                nextButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
            }

            @Override
            public void onFailed(HttpCode httpCode) {
                // On failure the flow stays on the feedback view with summaryShown still true, so
                // pressing the button again retries the submit.
                nextButton.setEnabled(true);
                feedbackForm.setState(DemandhouseUtil.State.Error);
            }
        });
    }

    /**
     * Joins the non-empty keys with commas and skips blank ones: keys "2", "" and "3" give "2,3".
     * A null list gives "".
     */
    private static String joinKeys(List<SelectBean> beans) {
        StringBuilder sb = new StringBuilder();
        if (beans != null) {
            for (SelectBean bean : beans) {
                if (!TextUtils.isEmpty(bean.getKey())) {
                    sb.append(sb.length() > 0 ? "," : "").append(bean.getKey());
                }
            }
        }
        return sb.toString();
    }

    /** The district, plate, line and station ids that the district and metro forms put in their params, as "key:id". */
    private static String joinIds(List<SelectBean> beans) {
        // Unlike the other joins, a null list would fail here; submit always passes a list,
        // possibly empty. For each bean, the four param keys are tried in a fixed order, and each
        // one with a value adds "key:value". A district bean with district d1 and plate p7 gives
        // the district entry, then the plate entry, comma-separated.
        StringBuilder sb = new StringBuilder();
        for (SelectBean bean : beans) {
            for (String key : new String[]{SelectDistrictForm.DISTRICT_SPELLING_KEY, SelectDistrictForm.PLATE_SPELLING_KEY,
                    SelectMetroForm.LINE_KEY, SelectMetroForm.STOP_KEY}) {
                if (bean.getValue(key) != null) {
                    sb.append(sb.length() > 0 ? "," : "").append(key).append(':').append(bean.getValue(key));
                }
            }
        }
        return sb.toString();
    }

    /**
     * Same joining as joinKeys, but over the extras of the feature choices; null or empty extras
     * are skipped.
     */
    private static String joinExtras(List<SelectBean> beans) {
        StringBuilder sb = new StringBuilder();
        if (beans != null) {
            for (SelectBean bean : beans) {
                if (!TextUtils.isEmpty(bean.getExtra())) {
                    sb.append(sb.length() > 0 ? "," : "").append(bean.getExtra());
                }
            }
        }
        return sb.toString();
    }
}
