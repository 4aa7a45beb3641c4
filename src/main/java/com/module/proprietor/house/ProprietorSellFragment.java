/*
 * Shows an owner's house as one scrolling list of stacked section views, fills those sections from
 * an OwnerHouseInfoData, and responds to scrolling and taps. onContentViewCreated must run first:
 * it creates every section, puts them in a MergeAdapter and wires the listeners. Later,
 * loadHouseInfo binds all sections, while saveHouseInfo refreshes only the detail view and the two
 * progress rows. Scroll offsets drive the title bar fade and fold a sign badge aside; the badge's
 * "normal" or "folded" state lives in its view tag. Agent and progress taps open chat, a
 * confirm-then-dial dialog, a web page or other activities.
 */
package com.module.proprietor.house;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bean.proprietor.OwnerHouseInfoData;
import com.bean.proprietor.ReserveBean;
import com.component.views.title.NotificationImmersiveTitleStyle;
import com.component.views.webview.WebViewBuilder;
import com.dev.framework.util.LToast;
import com.dev.framework.util.SystemUtil;
import com.framework.component.interfaces.NoDoubleClickListener;
import com.norlaria.mj.llimageview.view.LLImageView;
import com.framework.component.analysis.TrackAnalyBean;
import com.framework.component.config.ServiceConfig;
import com.framework.component.module.base.BaseFragment;
import com.framework.component.module.homepage.view.ObservableListView;
import com.framework.component.module.house.ownercenter.util.OwnerCenterFirstEnterUitls;
import com.framework.component.module.house.ownercenter.view.GuideView;
import com.framework.component.module.util.MergeAdapter;
import com.growingio.android.sdk.agent.VdsAgent;
import com.cydetec.sh.android.R;
import com.cydetec.sh.android.application.AppApplication;
import com.cydetec.sh.android.utils.StringUtils;
import com.cydetec.sh.android.utils.UIUtils;
import com.cydetec.sh.android.utils.Utils;
import com.cydetec.sh.android.view.UnderHouseDialog;
import com.module.chat.utils.JumpChat;
import com.module.proprietor.interfaces.IProprietor;
import com.module.proprietor.interfaces.IProprietorFragment;
import com.module.proprietor.publish.TradeInformationActivity;
import com.module.proprietor.view.HouseAlbumStateView;
import com.module.proprietor.view.ProprietorHeaderView;
import com.module.proprietor.view.ProprietorSellAssitantView;
import com.module.proprietor.view.ProprietorSellHouseDetailView;
import com.module.proprietor.view.ProprietorSellIntroductionView;
import com.module.proprietor.view.ProprietorSellPriceView;
import com.module.proprietor.view.ProprietorSellSateView;
import com.module.proprietor.view.ProprietorTitleProgressView;

/**
 * 出售业主UI
 */

public class ProprietorSellFragment extends BaseFragment implements ObservableListView.OnScrollInstanceListener, IProprietor {
    ProprietorSellHouseDetailView houseDetailView;//核心信息
    ProprietorSellSateView stateView;//状态流程
    HouseAlbumStateView albumStateView;//相册流程
    View contactAgentTitle;
    LLImageView agentIcon;
    IProprietorFragment proprietorFragment;
    ObservableListView listView;
    MergeAdapter adapter;
    NotificationImmersiveTitleStyle titleBar;
    ImageView signIcon;
    TextView agentNameView;
    ProprietorTitleProgressView tradeProgressView;
    ProprietorTitleProgressView showTimeProgressView;

    ProprietorSellIntroductionView sellIntroductionView;
    /**
     * Set on any touch-down in the list and never cleared in this class. Once the user has touched
     * the list, every later scroll event may fold the badge.
     */
    private boolean scrolledByUser;//是否由用户滑动的折叠
    ProprietorHeaderView headerView;
    ProprietorSellPriceView priceView;
    ProprietorSellAssitantView sellAssistantView;
    View gapView;
    /**
     * The 2000 is only a starting value. After the header is laid out, the posted runnable
     * replaces it with the header's bottom edge.
     */
    private int scrollThreshold = 2000; // 触发滑动淡入淡出的临界值
    int scrollY = 0; // 滑动的距离
    OwnerHouseInfoData houseInfo;
    View agentContentView;
    ImageView agentChatIcon;
    View agentTeleIcon;
    private String signUrl;
    private int signStatus = -1;//-1 不显示 0未短签 1已短签
    /**
     * Becomes true after the first updateSignState. Until then autoFoldSign returns at once, so
     * scrolling cannot touch the badge before its state is known.
     */
    private boolean signStatusLoaded = false;

    @Override
    protected boolean useTitleBar() {
        // Returns false so the base class adds no title bar; the layout's own immersive title bar
        // is used instead.
        return false;
    }

    @Override
    public void setFragment(IProprietorFragment fragment) {
        this.proprietorFragment = fragment;
    }

    @Override
    public void saveHouseInfo(OwnerHouseInfoData ownerHouseInfoData) {
        // Only the detail view and the two progress rows are refreshed; every other section keeps
        // what loadHouseInfo last bound. The views must already exist from onContentViewCreated.
        this.houseInfo = ownerHouseInfoData;
        this.houseDetailView.setHouseInfo(ownerHouseInfoData);
        showTimeProgressView.setProgress(calcShowTimeProgress(ownerHouseInfoData));
        tradeProgressView.setProgress(calcTradeProgress(ownerHouseInfoData));
    }

    @Override
    public void onScrollChanged(final int scrollY, int tag) {
        // Tag 0 carries the real offset. Any other tag pins scrollY at the threshold, so the title
        // bar is treated as scrolled past the header.
        if (tag == 0) {
            this.scrollY = scrollY;
        } else {
            this.scrollY = scrollThreshold;
        }
        titleBar.onScroll(this.scrollY);
        // Runs on every scroll event; the fold itself is guarded by the sign state, the tag and
        // the user-touch flag.
        autoFoldSign();
    }

    @Override
    public View createView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The layout is inflated with the application context and no parent, so the root's layout_
        // attributes are not applied by this call.
        return LayoutInflater.from(AppApplication.getContext()).inflate(R.layout.layout_proprietor_sell, null);
    }

    @Override
    public void onContentViewCreated(View view) {
        signIcon = (ImageView) view.findViewById(R.id.iv_ownercenter_sign);
        listView = (ObservableListView) view.findViewById(R.id.scorll);
        listView.setFastScrollEnabled(false);
        headerView = new ProprietorHeaderView(getActivity());
        // Header size is known only after layout, so the threshold is read in a posted runnable.
        // It is the header's Y plus its height; for example, Y 0 and height 600 give 600, which
        // also becomes the title bar's max offset.
        headerView.post(new Runnable() {
            @Override
            public void run() {
                scrollThreshold = (int) headerView.getY() + headerView.getHeight();
                // titleBar is assigned further down in this method; the posted runnable runs
                // later, by which time the field is set.
                titleBar.setMaxOffset(scrollThreshold);
            }
        });
        titleBar = (NotificationImmersiveTitleStyle) view.findViewById(R.id.titlebar);
        setupTitleBar();
        gapView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_proprietor_gap, null);
        priceView = new ProprietorSellPriceView(getActivity());
        albumStateView = new HouseAlbumStateView(getActivity());
        houseDetailView = new ProprietorSellHouseDetailView(getActivity());//核心信息
        tradeProgressView = new ProprietorTitleProgressView(getActivity());
        showTimeProgressView = new ProprietorTitleProgressView(getActivity());
        sellIntroductionView = new ProprietorSellIntroductionView(getActivity());
        sellAssistantView = new ProprietorSellAssitantView(getActivity());
        stateView = new ProprietorSellSateView(getActivity());

        agentContentView = view.findViewById(R.id.ll_content_agent);
        agentChatIcon = (ImageView) view.findViewById(R.id.iv_agent_chat);
        agentNameView = (TextView) view.findViewById(R.id.tv_agent_name);
        agentIcon = (LLImageView) view.findViewById(R.id.iv_agent_icon);
        agentTeleIcon = (ImageView) view.findViewById(R.id.iv_agent_tele);

        contactAgentTitle = view.findViewById(R.id.tv_contactagent_title);

        setupAdapter();

        setupListeners();

    }

    private void setupTitleBar() {
        titleBar.setRightViewVisibility(View.INVISIBLE);
        titleBar.setTitle("我的房子");
        // The title bar consumes every touch, so touches on it never reach the list scrolling
        // underneath.
        titleBar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
    }

    /**
     * Insertion order is the top-to-bottom display order. The second gap view has no field, so
     * nothing here ever disables it.
     */
    private void setupAdapter() {
        adapter = new MergeAdapter();
        adapter.addView(headerView);
        adapter.addView(priceView);
        adapter.addView(albumStateView);
        adapter.addView(gapView);
        adapter.addView(houseDetailView);
        adapter.addView(LayoutInflater.from(getActivity()).inflate(R.layout.layout_proprietor_gap, null));
        adapter.addView(tradeProgressView);
        adapter.addView(showTimeProgressView);
        adapter.addView(sellIntroductionView);
        adapter.addView(sellAssistantView);
        adapter.addView(stateView);

        listView.setAdapter(adapter);
        // The album section, its gap and the assistant section start disabled; loadHouseInfo
        // decides whether to enable them.
        adapter.setViewEnabled(albumStateView, false);
        adapter.setViewEnabled(gapView, false);
        adapter.setViewEnabled(sellAssistantView, false);
    }

    private void setupListeners() {
        listView.setOnScrollInstanceListener(this);
        listView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Only marks that the user touched the list. Returning false leaves the
                        // event to the list, so normal scrolling still works.
                        scrolledByUser = true;
                        break;
                }
                return false;
            }
        });
        titleBar.setListener(new NotificationImmersiveTitleStyle.OnTitleBarListener() {
            @Override
            public void onBackClick(View view) {
                if (proprietorFragment != null) {
                    proprietorFragment.back();
                }
            }

            @Override
            public void onNotifyClick(View view) {

            }
        });
        //滑动穿透问题解决，传递事件到UI组件以外时消耗掉事件
        agentContentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View arg0, MotionEvent arg1) {
                return true;
            }
        });
        // Tapping the badge either unfolds it or opens the sign page, depending on its tag.
        signIcon.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                attachLayouts(v);
            }
        });
        showTimeProgressView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // These handlers pass the current houseInfo field as the extra. Its value is
                // whatever saveHouseInfo or loadHouseInfo last stored.
                Intent intent = new Intent(getActivity(), ProprietorShowTimeActivity.class);
                intent.putExtra("ProprietorType", 1);
                intent.putExtra("PROPRIETOR_DATA", houseInfo);
                getActivity().startActivity(intent);
            }
        });
        tradeProgressView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                Intent intent = new Intent(getActivity(), TradeInformationActivity.class);
                intent.putExtra("PROPRIETOR_DATA", houseInfo);
                getActivity().startActivity(intent);
            }
        });
        agentChatIcon.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // The chat, call and avatar handlers read houseInfo set by loadHouseInfo. With no
                // recommended agent, a toast is shown instead of opening chat.
                if (houseInfo.recommendAgent == null) {
                    LToast.show("当前经纪人已经离职，请联系客服");
                } else {
                    JumpChat.Builder.create(activity).setCheckNetwork(true)
                            .setAgentId(houseInfo.recommendAgent.getUserCode())
                            .setSource("yezhu")
                            .setPosition("yezhu")
                            .build().jump();
                }
            }
        });
        agentTeleIcon.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                String telNumber;
                // With no recommended agent, a fixed fallback number and a placeholder agent id
                // are used for both the dial and the tracking data.
                if (houseInfo.recommendAgent == null) {
                    telNumber = "4000000000";
                } else {
                    telNumber = houseInfo.recommendAgent.getMobilePhone();
                }
                TrackAnalyBean analyBean = new TrackAnalyBean();
                if (houseInfo.recommendAgent == null) {
                    analyBean.setAgentId("000000");
                } else {
                    analyBean.setAgentId(houseInfo.recommendAgent.getUserCode());
                }
                analyBean.setNumber(telNumber);
                analyBean.setSource("yezhu");
                analyBean.setPosition("yezhu");
                analyBean.setHouseSellId(houseInfo.houseSellId);
                // No call is placed here; callAgent dials only after the user confirms the dialog.
                callAgent(telNumber, analyBean);
            }
        });
        agentIcon.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // The handler returns silently when there is no data, no agent or an empty agent
                // code, so no profile page opens.
                if (houseInfo == null || houseInfo.recommendAgent == null
                        || StringUtils.isAllEmpty(houseInfo.recommendAgent.getUserCode())) {
                    return;
                }
                String agentNumber = houseInfo.recommendAgent.getUserCode();
                WebViewBuilder webViewBuilder = new WebViewBuilder(activity);
                // The URL is the mobile base, then
                // "jingjiren/detail/<code>.html?phone=<phone>&source=yezhu&position=yezhu". For
                // code A1 with no phone this gives
                // ...detail/A1.html?phone=&source=yezhu&position=yezhu.
                StringBuilder sb = new StringBuilder();
                sb.append(ServiceConfig.getMobileUrl());
                sb.append("jingjiren/detail/");
                sb.append(agentNumber);
                sb.append(".html?");
                sb.append("phone=");
                sb.append(!StringUtils.isAllEmpty(houseInfo.recommendAgent.getMobilePhone())
                        ? houseInfo.recommendAgent.getMobilePhone() : "");
                sb.append("&source=");
                sb.append("yezhu");
                sb.append("&position=");
                sb.append("yezhu");
                webViewBuilder.show(sb.toString());
            }
        });
    }

    @Override
    public void loadHouseInfo(final OwnerHouseInfoData ownerHouseInfoData) {
        // Stores the data for the click handlers, then rebinds every section from it.
        this.houseInfo = ownerHouseInfoData;
        headerView.setData(1, proprietorFragment, ownerHouseInfoData);

        priceView.bindHouseInfo(ownerHouseInfoData);

        final ReserveBean reserveBean = ownerHouseInfoData.yuyue;
        // The album section and its gap are shown only when a reservation exists and reports a
        // photographer; otherwise both are hidden again, even if an earlier load showed them.
        if (reserveBean == null || !reserveBean.isPhotographerExist()) {
            adapter.setViewEnabled(albumStateView, false);
            adapter.setViewEnabled(gapView, false);
        } else {
            // The album view receives a null code when there is no recommended agent.
            String exclusiveAgentCode = ownerHouseInfoData.recommendAgent == null ? null : ownerHouseInfoData.recommendAgent.getUserCode();
            albumStateView.bindReserve(reserveBean);
            albumStateView.setExclusiveAgentCode(exclusiveAgentCode);
            adapter.setViewEnabled(albumStateView, true);
            adapter.setViewEnabled(gapView, true);
        }

        //核心信息
        houseDetailView.setData(ownerHouseInfoData);

        // The agent bar is hidden in the layout until the first load; from then on it is always
        // shown, with or without an agent.
        agentContentView.setVisibility(View.VISIBLE);
        if (ownerHouseInfoData.recommendAgent != null) {
            agentChatIcon.setVisibility(View.VISIBLE);
            agentNameView.setText(ownerHouseInfoData.recommendAgent.getUserName());
            contactAgentTitle.setVisibility(View.GONE);
            // The avatar URL is built from the agent code with a _150x200.jpg suffix. The default
            // agent icon serves as the placeholder.
            agentIcon.loadUrlWithPlaceHolder("http://images.example/fetch/vp/touxiang/photos/" + ownerHouseInfoData.recommendAgent.getUserCode() + "_150x200.jpg"
                    , R.drawable.icon_agent_default);
        } else {
            // Without an agent, the chat icon is hidden and the contact title is shown in place of
            // a name.
            agentIcon.setImageRes(R.drawable.icon_agent_default);
            agentChatIcon.setVisibility(View.GONE);
            agentNameView.setText("正在分配中...");
            contactAgentTitle.setVisibility(View.VISIBLE);
        }

        sellIntroductionView.setData(ownerHouseInfoData);
        // With no icons the assistant section is deactivated.
        if (ownerHouseInfoData.icons == null || ownerHouseInfoData.icons.size() <= 0) {
            adapter.setViewEnabled(sellAssistantView, false);
        } else {
            sellAssistantView.bindData(ownerHouseInfoData);
            adapter.setViewEnabled(sellAssistantView, true);
        }
        //状态流程
        stateView.setHouseInfo(ownerHouseInfoData);

        // Titles and subtitles are set on every load, but saveHouseInfo updates only the progress
        // values.
        tradeProgressView.setTitle("交易信息");
        tradeProgressView.setSubTitle("完善信息，规避交易风险");
        tradeProgressView.setProgress(calcTradeProgress(ownerHouseInfoData));

        showTimeProgressView.setTitle("最佳看房时间");
        showTimeProgressView.setSubTitle("完善时间，寻找合拍买家");
        showTimeProgressView.setProgress(calcShowTimeProgress(ownerHouseInfoData));

        // Sign state is handled last, after all list sections are bound.
        updateSignState(ownerHouseInfoData);

    }

    /**
     * Each of the five fields adds 20, giving 0 to 100 in steps of 20. firstPay counts when
     * non-empty; the others count when non-null. For example, buyinDate and buyPrice set, the rest
     * null and firstPay empty gives 40.
     */
    private int calcTradeProgress(OwnerHouseInfoData ownerHouseInfoData) {
        int progress = 0;
        if (ownerHouseInfoData.buyinDate != null) {
            progress += 20;
        }
        if (ownerHouseInfoData.buyPrice != null) {
            progress += 20;
        }
        if (ownerHouseInfoData.sole != null) {
            progress += 20;
        }
        if (ownerHouseInfoData.isNoLoan != null) {
            progress += 20;
        }
        if (!TextUtils.isEmpty(ownerHouseInfoData.firstPay)) {
            progress += 20;
        }
        return progress;
    }

    /**
     * Each non-empty field adds 50, so the result is 0, 50 or 100. A date with no remark gives 50.
     */
    private int calcShowTimeProgress(OwnerHouseInfoData ownerHouseInfoData) {
        int progress = 0;
        if (!TextUtils.isEmpty(ownerHouseInfoData.getOpenHomeDate())) {
            progress += 50;
        }
        if (!TextUtils.isEmpty(ownerHouseInfoData.getOpenHomeRemark())) {
            progress += 50;
        }
        return progress;
    }

    /**
     * 加载签约信息
     */
    private void updateSignState(OwnerHouseInfoData ownerHouseInfoData) {
        // The reset runs first, so missing signInfo leaves the status at -1 and hides the badge.
        // It also clears the tag and offset left by an earlier load.
        resetSignState();
        if (ownerHouseInfoData != null && ownerHouseInfoData.signInfo != null) {
            signStatus = ownerHouseInfoData.signInfo.getSignStatus();
            signUrl = ownerHouseInfoData.signInfo.getSignUrl();
        }
        // Any status other than -1 makes the badge visible, but only 0 and 1 assign a tag below.
        // Other values leave the tag empty, and taps then do nothing.
        if (signStatus != -1) {
            signIcon.setVisibility(View.VISIBLE);
        } else {
            signIcon.setVisibility(View.GONE);
        }
        signStatusLoaded = true;
        // Status 0: the badge is tagged "normal", so a tap opens the sign page. The guide overlay
        // appears only while the first-enter flag is set.
        if (signStatus == 0) {
            signIcon.setBackgroundResource(R.drawable.owner_center_sign);
            signIcon.setTag("normal");
            if (OwnerCenterFirstEnterUitls.isFirstEnter()) {
                showSignGuide();
            }
        } else if (signStatus == 1) {
            // Status 1: the badge gets the checked background and folds once laid out. It shifts
            // right by 75% of its width with zero duration; a width of 80 gives 60 px.
            signIcon.setX(0);
            if (!"folded".equals(signIcon.getTag())) {
                signIcon.setBackgroundResource(R.drawable.owner_center_sign_check);
                signIcon.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        Log.i("width", "" + signIcon.getWidth());
                        Log.i("translationX", "" + signIcon.getTranslationX());
                        final float start = signIcon.getTranslationX();
                        float end = signIcon.getWidth() * 0.75f;
                        ObjectAnimator.ofFloat(signIcon, "translationX", end).setDuration(0).start();
                        // Below API 16 only the older removal method exists. The listener removes
                        // itself so the fold runs once per load.
                        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.JELLY_BEAN) {
                            signIcon.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        } else {
                            signIcon.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        }
                        signIcon.setTag("folded");
                    }
                });
            }
        }
    }

    /**
     * Returns the badge to its hidden, unfolded, untagged state before new sign data is applied.
     */
    private void resetSignState() {
        signStatus = -1;
        signIcon.setTag("");
        signIcon.setTranslationX(0);
    }

    /**
     * The view is the tapped badge. When folded, it slides back to 0 over 300 ms, and the tag
     * becomes "normal" only when the animation ends, so a tap opens the page only after the badge
     * is fully back.
     */
    private void attachLayouts(final View view) {
        if ("folded".equals(view.getTag())) {
            final float start = signIcon.getTranslationX();
            float end = 0;
            ObjectAnimator animator = ObjectAnimator.ofFloat(signIcon, "translationX", end).setDuration(300);
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    view.setTag("normal");
                }
            });
            animator.start();
        } else if ("normal".equals(view.getTag())) {
            // When "normal", an empty sign URL does nothing; otherwise the sign page opens in a
            // web view for a result.
            if (StringUtils.isAllEmpty(signUrl)) {
                return;
            }
            // A leading slash is dropped before the path is appended to the VIP base URL; for
            // example "/a/b" becomes "a/b". The field keeps the stripped value for later taps.
            if (signUrl.startsWith("/")) {
                signUrl = signUrl.substring(1);
            }
            WebViewBuilder builder = new WebViewBuilder(activity);
            String url = ServiceConfig.getVipUrl() + signUrl;
            builder.showForResult(url, 37);
        }
    }

    /**
     * 展示签约引导页面
     */
    private void showSignGuide() {
        // The guide waits for layout so the badge's size and screen position are valid. The
        // highlight circle is centred on the badge, with radius equal to half its larger side plus
        // 12 dp. For example, 80x40 at (300,500) gives centre (340,520) and radius 40 px plus 12
        // dp.
        signIcon.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                SystemUtil.hideKeyboard(activity);
                float width = signIcon.getWidth();
                float height = signIcon.getHeight();
                final float diameter;//直径
                if (height > width) {
                    diameter = height;
                } else {
                    diameter = width;
                }
                int[] location = new int[2];
                signIcon.getLocationOnScreen(location);
                float centerX = location[0] + width / 2;
                float centerY = location[1] + height / 2;
                float radius = diameter / 2 + UIUtils.dp2px(12);
                View rootView = signIcon.getRootView();
                GuideView guideView = new GuideView(activity, centerX, centerY, radius);
                // A full-screen popup with clipping disabled, anchored at 0,0 on the root view.
                // This lets the guide's screen coordinates line up with the badge's
                // getLocationOnScreen values.
                final PopupWindow popupWindow = new PopupWindow(guideView, ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
                popupWindow.setClippingEnabled(false);
                if (!(popupWindow instanceof PopupWindow)) {
                    popupWindow.showAtLocation(rootView, Gravity.TOP | Gravity.START, 0, 0);
                } else {
                    VdsAgent.showAtLocation(popupWindow, rootView, Gravity.TOP | Gravity.START, 0, 0);
                }

                guideView.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        // The first touch-down anywhere dismisses the overlay and clears the
                        // first-enter flag, so the guide is not shown on later loads. Returning
                        // false leaves the event unconsumed.
                        if (event.getAction() == MotionEvent.ACTION_DOWN) {
                            popupWindow.dismiss();
                            OwnerCenterFirstEnterUitls.setFirstEnter(false);
                        }
                        return false;
                    }
                });
                // The listener removes itself, so each showSignGuide call shows at most one
                // overlay.
                if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.JELLY_BEAN) {
                    signIcon.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                } else {
                    signIcon.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });
    }

    /**
     * Folding needs all three: the sign state loaded, the badge tagged "normal", and a user touch
     * on the list. The badge slides right by 75% of its width over 300 ms and is tagged "folded"
     * at once, so it folds at most once per unfold.
     */
    private void autoFoldSign() {
        if (!signStatusLoaded) {
            return;
        }
        if ("normal".equals(signIcon.getTag())) {
            if (scrolledByUser) {
                final float start = signIcon.getTranslationX();
                float end = signIcon.getWidth() * 0.75f;
                ObjectAnimator.ofFloat(signIcon, "translationX", end).setDuration(300).start();
                Log.i("main", "back: start:" + start + ", end:" + end);
                signIcon.setTag("folded");
            }
        }
    }

    private void callAgent(final String telNumber, final TrackAnalyBean analyBean) {
        // Shows a confirmation dialog with the number in its message; nothing is dialled unless
        // the confirm button is pressed.
        final UnderHouseDialog unqualifiedDialog = new UnderHouseDialog(activity, R.style.AlertDialogStyle, "提示", "确认拨打" + telNumber + "?", "取消", "呼叫");
        unqualifiedDialog.setListener(new UnderHouseDialog.OnUnderHouseDialogClickListener() {
            @Override
            public void onConfirm() {
                unqualifiedDialog.dismiss();
                // The dialog is dismissed before dialling; the tracking bean goes along with the
                // number.
                Utils.callPhone(telNumber, analyBean);
            }

            @Override
            public void onCancel() {
                unqualifiedDialog.dismiss();
            }
        });
        unqualifiedDialog.show();
    }
}
