/*
 * Builds a filter bar: a row of equal-width toggle tabs above a divider, and a content area
 * holding an optional fixed view, a dimming mask and a container for the open tab's panel. Tapping
 * a tab opens its panel, tapping another swaps it, and tapping the same tab or the mask closes it,
 * with the panel and TabContainerStateListener told of each change. Panels that implement
 * TabContainerAction get this view as their callback; when one reports through
 * dispatchCheckedChange, the tapped tab's label updates, the panel closes, and shortly after the
 * search parameters are rebuilt from extra parameters and every panel and passed to
 * OnFilterSearchAction. setTabs or setTabsWithContent must run before the other tab methods, since
 * they create the buttons and containers.
 */
package me.sytebex.filterview.view;

import android.content.Context;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.sytebex.filterview.R;
import me.sytebex.filterview.bean.AntiDataWrapper;
import me.sytebex.filterview.bean.BaseFilterConverterBean;
import me.sytebex.filterview.interfaces.DispatchEventToRootAction;
import me.sytebex.filterview.interfaces.OnFilterSearchAction;
import me.sytebex.filterview.interfaces.TabContainerAction;
import me.sytebex.filterview.interfaces.TabContainerStateListener;
import me.sytebex.filterview.listener.SimpleAnimationListener;
import me.sytebex.filterview.util.HandleHashUtils;

public class FilterTabView extends LinearLayout implements DispatchEventToRootAction {
    private LinearLayout tabContainer;
    private FrameLayout contentContainer;
    private FrameLayout childContainer;
    private View maskView;
    private List<ToggleButton> tabButtons;
    private List<String> tabTexts;
    //TabContent
    private List<View> tabContents;
    /**
     * Set from the tapped button's tag before the panel is shown or switched, so listeners receive
     * the newly tapped index.
     */
    private int currentPosition = 0;
    /**
     * Cleared and refilled in place on each rebuild, so the map from getSearchParams is one live
     * instance.
     */
    private HashMap<String, Object> searchParams;
    /**
     * Kept apart so these entries survive the clear at the start of each rebuild.
     */
    private final HashMap<String, Object> extraParams = new HashMap<>();
    private boolean contentVisible = false;
    /**
     * Null while no panel is open; TabClickListener uses that to tell a first tap from a switch or
     * a repeat tap.
     */
    private ToggleButton selectedButton;
    /**
     * hideContent clears it, after which dispatchCheckedChange does nothing until a tab is tapped
     * again.
     */
    private ToggleButton clickedButton;
    private TabContainerStateListener stateListener;
    private OnFilterSearchAction searchListener;

    public FilterTabView(Context context) {
        this(context, null);
    }

    public FilterTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initSearchParams();
        initViews(context);
    }

    private void initSearchParams() {
        searchParams = new HashMap<>();
    }

    /**
     * Only the fixed parts are built here: the tab row at child index 0, the divider at 1 and the
     * content area at 2.
     */
    private void initViews(Context context) {
        setOrientation(VERTICAL);
        tabContainer = new LinearLayout(context);
        LayoutParams tabContainerParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tabContainer.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.black_fa));
        tabContainer.setOrientation(HORIZONTAL);
        tabContainer.setLayoutParams(tabContainerParams);
        addView(tabContainer, 0);

        //===line===
        View line = new View(context);
        line.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.line_color));
        LayoutParams lineParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getDimensionPixel(R.dimen.line_divider));
        line.setLayoutParams(lineParams);
        addView(line, 1);

        //===container==
        contentContainer = new FrameLayout(context);
        contentContainer.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(contentContainer, 2);
    }


    /**
     * @param tabTexts    FilterTab上的Text文字
     * @param tabContents 每个Tab点击展开的View
     */
    public void setTabs(List<String> tabTexts, List<View> tabContents) {
        setTabsWithContent(tabTexts, tabContents, null);
    }

    /**
     * Null lists and lists of unequal length are rejected because a tab's index fetches its panel.
     * A given initialContent sits beneath the mask and stays visible while no panel is open.
     */
    public void setTabsWithContent(List<String> tabTexts, List<View> tabContents, View initialContent) {
        if (tabTexts == null) {
            throw new IllegalArgumentException("TabTexts must not be null");
        }
        if (tabContents == null) {
            throw new IllegalArgumentException("TabContents must not be null");
        }
        if (tabTexts.size() != tabContents.size()) {
            throw new IllegalArgumentException("The number of tabTexts's size and tabContents's size must be equal");
        }
        this.tabTexts = tabTexts;
        this.tabContents = tabContents;
        tabButtons = new ArrayList<>();
        createTabButtons();
        bindChildCallbacks();
        addContentContainers(initialContent);
    }

    /**
     * This link is how panels reach dispatchCheckedChange and dispatchEvent.
     */
    private void bindChildCallbacks() {
        for (View c : tabContents) {
            if (c instanceof TabContainerAction) {
                ((TabContainerAction) c).setChildViewCallback(this);
            }
        }
    }

    /**
     * Each button's tag holds its index, read back as currentPosition. Buttons are inflated
     * without a parent, so mParams, full width with weight 1, makes the tabs share the row
     * equally.
     */
    private void createTabButtons() {
        ViewGroup.LayoutParams linearParams = new ViewGroup.LayoutParams(getDimensionPixel(R.dimen.filter_tab_line_width), getDimensionPixel(R.dimen.filter_tab_line_height));
        LayoutParams mParams = new LayoutParams(LayoutParams.MATCH_PARENT, getDimensionPixel(R.dimen.filter_tab_height), 1f);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        for (int i = 0; i < tabTexts.size(); i++) {
            //Tab
            ToggleButton btn = (ToggleButton) inflater.inflate(R.layout.view_filter_button, null, false);
            btn.setTag(i);
            btn.setText(tabTexts.get(i));
            tabButtons.add(btn);
            btn.setOnClickListener(new TabClickListener());
            tabContainer.addView(btn, mParams);
        }
    }

    private void addContentContainers(View initialContent) {
        // The stack is fixed view, mask, then child container on top. With no fixed view
        // contentIndex stays -1, so the mask goes to index 0 and the container to 1; with one they
        // go to 1 and 2.
        int contentIndex = -1;
        if (initialContent != null) {
            contentContainer.addView(initialContent, 0);
            contentIndex = 0;
        }
        //mask
        maskView = new View(getContext());
        maskView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        maskView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.sub_transparent));
        maskView.setOnClickListener(new OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                hideContent();
            }
        });
        maskView.setVisibility(GONE);
        contentContainer.addView(maskView, contentIndex + 1);
        //child container
        childContainer = new FrameLayout(getContext());
        childContainer.setVisibility(GONE);
        contentContainer.addView(childContainer, contentIndex + 2);
    }

    /**
     * Clearing first detaches any panel still attached, since a view can have only one parent and
     * the chosen panel is added again here.
     */
    private void showContent(int position) {
        contentVisible = true;
        View childView = tabContents.get(position);
        maskView.setClickable(true);
        maskView.setVisibility(VISIBLE);
        maskView.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.alpha_in));
        childContainer.removeAllViews();
        childContainer.addView(childView);
        notifyContentShown(childView);
        notifyTabStateShown();
        childContainer.setVisibility(VISIBLE);
        childContainer.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.alpha_in));
    }

    private void notifyContentShown(View childView) {
        if (childView instanceof TabContainerStateListener) {
            ((TabContainerStateListener) childView).onTabSelected(currentPosition);
        }
    }

    private void notifyTabStateShown() {
        if (stateListener != null) {
            stateListener.onTabSelected(currentPosition);
        }
    }

    /**
     * The mask stays as it is; the outgoing panel hears onTabUnselected, while stateListener hears
     * only onTabSelected.
     */
    private void switchContent(int position) {
        View childView = tabContents.get(position);
        notifyChildrenHidden();
        childContainer.removeAllViews();
        childContainer.addView(childView);
        notifyContentShown(childView);
        notifyTabStateShown();
    }

    /**
     * State resets at once, so the next tap counts as a first tap, while the views vanish only
     * when the fade-out ends.
     */
    public void hideContent() {
        if (contentVisible) {
            notifyTabStateHidden();
            notifyChildrenHidden();
            animateOut();
            if (selectedButton != null) {
                selectedButton.setChecked(false);
            }
            contentVisible = false;
            selectedButton = null;
            clickedButton = null;
        }
    }

    /**
     * Only the panel still attached is told; after the fade-out empties the container there is
     * nothing to notify.
     */
    private void notifyChildrenHidden() {
        for (int i = 0; i < childContainer.getChildCount(); i++) {
            View childView = childContainer.getChildAt(i);
            if (childView instanceof TabContainerStateListener) {
                ((TabContainerStateListener) childView).onTabUnselected(currentPosition);
            }
        }
    }

    private void notifyTabStateHidden() {
        if (stateListener != null) {
            stateListener.onTabUnselected(currentPosition);
        }
    }

    /**
     * One animation instance runs on both views, and its end hides both and detaches the panel.
     * The mask stops being clickable immediately, before the fade ends.
     */
    private void animateOut() {
        maskView.setClickable(false);
        Animation anim = AnimationUtils.loadAnimation(getContext(), R.anim.alpha_out);
        anim.setAnimationListener(new SimpleAnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                maskView.setVisibility(GONE);
                childContainer.setVisibility(GONE);
               childContainer.removeAllViews();// when invoked 'hide(),let the container no longer the children
            }
        });
        childContainer.startAnimation(anim);
        maskView.startAnimation(anim);
    }

    private int getDimensionPixel(int dimenId) {
        return getContext().getResources().getDimensionPixelSize(dimenId);
    }


    /**
     * A null text restores the tapped tab's original label, and checkedChanged sets its activated
     * look. The panel closes first; the rebuild and search run 250 ms later on a Handler bound to
     * the calling thread's Looper, so this must be called on a thread that has one, such as the
     * main thread.
     */
    @Override
    public void dispatchCheckedChange(final String text, final boolean checkedChanged) {
        if (clickedButton != null) {
            final String useText = text == null ? tabTexts.get(currentPosition) : text;
            clickedButton.setText(useText);
            clickedButton.setActivated(checkedChanged);
            hideContent();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    collectSearchParams();
                    dispatchSearch(useText, checkedChanged);
                }
            }, 250);
        }
    }

    /**
     * Extras go in first, then each panel's entries in tab order, so later tabs override earlier
     * ones and panels override extras: with extra k=1 and tab 2 giving k=2, the map ends with k=2.
     */
    private void collectSearchParams() {
        searchParams.clear();
        searchParams.putAll(extraParams);
        for (View content : tabContents) {
            if (content instanceof TabContainerAction) {
                searchParams.putAll(((TabContainerAction) content).getChildSearchParams());
            }
        }
    }

    private void dispatchSearch(final String text, final boolean checkedChanged) {
        if (searchListener != null) {
            searchListener.onSearch(searchParams, text, checkedChanged);
        }
    }

    /**
     * @param text        改变文字
     * @param checkedId   checkedId
     * @param checkState  checkState
     */
    @Override
    public void dispatchEvent(String text, int checkedId, boolean checkState) {
        // checkedId is a tab index, not a view id, so it must lie between 0 and the tab count
        // minus one. An empty or null text restores the default label; the panel stays open and no
        // search runs.
        final String useText = TextUtils.isEmpty(text) ? tabTexts.get(checkedId) : text;
        tabButtons.get(checkedId).setText(useText);
        tabButtons.get(checkedId).setActivated(checkState);
    }

    /**
     * searchParams is left unchanged until the next rebuild.
     */
    public void resetTabs() {
        for (View v : tabContents) {
            if (v instanceof TabContainerAction) {
                ((TabContainerAction) v).refresh();
            }
        }
        for (int i = 0; i < tabTexts.size(); i++) {
            ToggleButton button = tabButtons.get(i);
            button.setActivated(false);
            button.setText(tabTexts.get(i));
        }
    }

    /**
     *
     * @param stringObjectMap  要恢复的搜索参数
     */
    public void applySearchParams(HashMap<String, Object> stringObjectMap) {
        if (stringObjectMap == null) {
            return;
        }
        // Every panel gets the same wrapper with its own tab index; afterwards only the rebuild
        // runs, no search is dispatched.
        AntiDataWrapper wrapper = HandleHashUtils.convertToWrapper(stringObjectMap);
        Log.d("FilterTabView","before wrapper size is " + wrapper.getFilterItems().size());
        for (int i = 0; i < tabContents.size(); i++) {
            View v = tabContents.get(i);
            if (v instanceof TabContainerAction) {
                ((TabContainerAction) v).bindData(wrapper, i);
            }
        }
        Log.d("FilterTabView","after wrapper size is " + wrapper.getFilterItems().size());
        collectSearchParams();
    }

    /**
     * @param tabTexts    FilterTab上的Text文字
     * @param tabContents 每个Tab点击展开的View
     */
    public void replaceTabs(List<String> tabTexts, List<View> tabContents) {
        // The mask and child container are reused, so setTabs must have run before; the new lists
        // are not checked for null or equal size here.
        hideContent();
        tabButtons.clear();
        tabContainer.removeAllViews();
        childContainer.removeAllViews();
        this.tabTexts = tabTexts;
        this.tabContents = tabContents;
        createTabButtons();
        bindChildCallbacks();
    }

    @Deprecated
    public int getCurrentPosition() {
        return currentPosition;
    }

    /**
     * Parameters sent with every search of this tab bar, whatever the tabs hold.
     */
    public void addExtraParams(HashMap<String, Object> params) {
        // Stored in extraParams to outlive later rebuilds, and in searchParams so getSearchParams
        // shows them before any rebuild.
        extraParams.putAll(params);
        searchParams.putAll(params);
    }

    public HashMap<String, Object> getSearchParams() {
        return searchParams;
    }

    /**
     * A new list each call, joining the panels' selected items in tab order.
     */
    public List<BaseFilterConverterBean> getCheckedItems() {
        List<BaseFilterConverterBean> items = new ArrayList<>();
        for (View v : tabContents) {
            if (v instanceof TabContainerAction) {
                items.addAll(((TabContainerAction) v).getSelectedItems());
            }
        }
        return items;
    }

    public void setTabContainerStateListener(TabContainerStateListener l) {
        stateListener = l;
    }

    public void setOnFilterSearchAction(OnFilterSearchAction l) {
        searchListener = l;
    }

    /**
     * ToggleButton flips its own checked state before onClick runs, so the tapped button already
     * shows its new state when the cases below decide what to open.
     */
    class TabClickListener implements OnClickListener {

        @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            clickedButton = (ToggleButton)v;
            currentPosition = (int) v.getTag();
            if (selectedButton == null) {
                //首次点击Tab
                selectedButton = clickedButton;
                showContent(currentPosition);
            } else {
                //已经展开
                if (selectedButton != clickedButton) {
                    //点击非上一次Tab
                    selectedButton.setChecked(false);
                    selectedButton = clickedButton;
                    switchContent(currentPosition);
                } else {
                    //点击上一次Tab
                    hideContent();
                }
            }
        }
    }

}
