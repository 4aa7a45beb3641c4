/*
 * Shows the owner's rental listing as one scrolling list of section views: header, price, details,
 * a gap, viewing-time progress, assistant and state. A title bar changes with the scroll offset,
 * and a bottom bar offers contact with an agent or customer service. The host activity passes in
 * house data through loadHouseInfo, which fills every section and chooses between the agent
 * controls and the service button. saveHouseInfo later updates only the stored data, the detail
 * section and the progress. Clicks open the agent's web page, a chat, a call dialog or
 * ProprietorShowTimeActivity, all using the current houseInfo. The host must call setFragment
 * before the back action and the header and state callbacks can reach it.
 */
package com.module.proprietor.house;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.bean.proprietor.OwnerHouseInfoData;
import com.bean.proprietor.RecommendAgentBean;
import com.component.views.title.NotificationImmersiveTitleStyle;
import com.component.views.webview.WebViewBuilder;
import com.framework.component.interfaces.NoDoubleClickListener;
import com.norlaria.mj.llimageview.view.LLImageView;
import com.framework.component.analysis.TrackAnalyBean;
import com.framework.component.config.ServiceConfig;
import com.framework.component.module.base.BaseFragment;
import com.framework.component.module.homepage.view.ObservableListView;
import com.framework.component.module.util.MergeAdapter;
import com.cydetec.sh.android.R;
import com.cydetec.sh.android.application.AppApplication;
import com.cydetec.sh.android.utils.StringUtils;
import com.cydetec.sh.android.utils.Utils;
import com.cydetec.sh.android.view.UnderHouseDialog;
import com.module.chat.utils.JumpChat;
import com.module.proprietor.interfaces.IProprietor;
import com.module.proprietor.interfaces.IProprietorFragment;
import com.module.proprietor.util.ProprietorUtil;
import com.module.proprietor.view.ProprietorHeaderView;
import com.module.proprietor.view.ProprietorRentAssitantView;
import com.module.proprietor.view.ProprietorRentHouseDetailView;
import com.module.proprietor.view.ProprietorRentPriceView;
import com.module.proprietor.view.ProprietorRentStateView;
import com.module.proprietor.view.ProprietorTitleProgressView;

public class ProprietorRentFragment extends BaseFragment implements ObservableListView.OnScrollInstanceListener, IProprietor{

    IProprietorFragment proprietorListener;

    ObservableListView listView;
    MergeAdapter adapter;

    OwnerHouseInfoData houseInfo;

    NotificationImmersiveTitleStyle titleBar;
    ProprietorHeaderView headerView;
    ProprietorRentPriceView priceView;
    ProprietorRentHouseDetailView houseDetailView;
    ProprietorTitleProgressView progressView;
    ProprietorRentAssitantView assistantView;
    ProprietorRentStateView stateView;

    View bottomBar;
    LLImageView avatarImage;
    TextView serviceText;
    View agentChatLayout;
    Button clientServiceButton;
    View phoneButton;
    View messageButton;

    /**
     * This is the scroll offset at which the title bar reaches its full transition. It stays 2000
     * until the header has been measured.
     */
    private int scrollThreshold = 2000;
    /**
     * Holds the last offset passed to the title bar.
     */
    int scrollY = 0;

    @Override
    protected boolean useTitleBar() {
        return false;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup parent, Bundle paramBundle) {
        // The layout is inflated without a parent view, so its root layout params are not resolved
        // against a container.
        return LayoutInflater.from(AppApplication.getContext()).inflate(R.layout.layout_proprietor_rent,null);
    }

    @Override
    public void onContentViewCreated(View view) {
        listView = (ObservableListView) view.findViewById(R.id.scorll);
        listView.setFastScrollEnabled(false);
        headerView =  new ProprietorHeaderView(getActivity());
        // The posted task runs after layout, so getY and getHeight return measured values. By then
        // titleBar, which is assigned further down this method, is also set. For example, a header
        // at y 0 with height 600 gives a threshold of 600.
        headerView.post(new Runnable() {
            @Override
            public void run() {
                scrollThreshold = (int) headerView.getY()+headerView.getHeight();
                titleBar.setMaxOffset(scrollThreshold);
            }
        });
        titleBar = (NotificationImmersiveTitleStyle) view.findViewById(R.id.titlebar);
        initTitleBar();
        priceView = new ProprietorRentPriceView(getActivity());
        houseDetailView = new ProprietorRentHouseDetailView(getActivity());
        progressView = new ProprietorTitleProgressView(getActivity());
        assistantView = new ProprietorRentAssitantView(getActivity());
        stateView = new ProprietorRentStateView(getActivity());
        bottomBar = view.findViewById(R.id.rl_bottom);
        avatarImage = (LLImageView) view.findViewById(R.id.iv_avatar);
        serviceText = (TextView) view.findViewById(R.id.tv_myservice);
        agentChatLayout = view.findViewById(R.id.layout_agent_chat);
        clientServiceButton = (Button) view.findViewById(R.id.btn_client_service);

        phoneButton = view.findViewById(R.id.iv_phone);
        messageButton = view.findViewById(R.id.iv_message);

        initAdapter();
        bindListeners();
    }


    private void initTitleBar() {
        titleBar.setRightViewVisibility(View.INVISIBLE);
        titleBar.setTitle("我的房子");
        // Consumes touches on the title bar so the list underneath does not receive them.
        titleBar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
    }

    /**
     * The order of addView sets the order of the sections on screen, with the inflated gap between
     * the details and the progress section.
     */
    private void initAdapter() {
        adapter = new MergeAdapter();
        adapter.addView(headerView);
        adapter.addView(priceView);
        adapter.addView(houseDetailView);
        View gap = LayoutInflater.from(getActivity()).inflate(R.layout.layout_proprietor_gap,null);
        adapter.addView(gap);
        adapter.addView(progressView);
        adapter.addView(assistantView);
        adapter.addView(stateView);
        listView.setAdapter(adapter);
        // The assistant section stays hidden until loadHouseInfo finds at least one icon. A later
        // load without icons disables it again.
        adapter.setViewEnabled(assistantView,false);
    }

    private void bindListeners(){
        listView.setOnScrollInstanceListener(this);
        titleBar.setListener(new NotificationImmersiveTitleStyle.OnTitleBarListener() {
            @Override
            public void onBackClick(View v) {
                if(proprietorListener!=null){
                    proprietorListener.back();
                }

            }
            @Override
            public void onNotifyClick(View v) {

            }
        });

        // The bottom bar consumes touches so they do not reach the list behind it.
        bottomBar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        clientServiceButton.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // The customer service call passes no tracking bean.
                showCallDialog("4000000000",null);
            }
        });
        phoneButton.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                telPhone();
            }
        });
        messageButton.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                sendChatMsg();
            }
        });
        avatarImage.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                openAgentPage();
            }
        });
        progressView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                Intent intent = new Intent(getActivity(),ProprietorShowTimeActivity.class);
                intent.putExtra("ProprietorType",2);
                intent.putExtra("PROPRIETOR_DATA",houseInfo);
                getActivity().startActivity(intent);
            }
        });
    }


    private void openAgentPage(){
        // Opens the page only when a recommended agent with a non-empty user code exists. The
        // agent's mobile number is optional.
        if(houseInfo!=null && houseInfo.getRecommendAgent()!=null && !StringUtils.isAllEmpty(houseInfo.getRecommendAgent().getUserCode())){
            final String uniqueCode = houseInfo.getRecommendAgent().getUserCode();
            String mobile = houseInfo.getRecommendAgent().getMobilePhone();
            // Builds the mobile base URL plus
            // jingjiren/detail/<userCode>.html?source=yezhu&position=yezhu&phone=<mobile>. An
            // empty phone value is used when the agent has no mobile number.
            new WebViewBuilder(getActivity()).show(new StringBuilder(ServiceConfig.getMobileUrl()).append("jingjiren/detail/").append(uniqueCode).append(".html?").append("source=").append("yezhu").append("&position=").append("yezhu").append("&phone=").append(StringUtils.isAllEmpty(mobile) ? "" : mobile).toString());
        }
    }


    private void showCallDialog(final String phoneNum , final TrackAnalyBean bean) {
        // The dialog text contains the number. Confirm calls Utils.callPhone with the number and
        // the bean, and both buttons dismiss the dialog.
        final UnderHouseDialog dialog = new UnderHouseDialog(getActivity(), R.style.AlertDialogStyle, "提示", "确认拨打" + phoneNum + "?", "取消", "呼叫");
        dialog.setListener(new UnderHouseDialog.OnUnderHouseDialogClickListener() {
            @Override
            public void onConfirm() {
                Utils.callPhone(phoneNum, bean);
                dialog.dismiss();
            }
            @Override
            public void onCancel() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Opens a chat with the recommended agent's user code after a network check. The reorder flag
     * brings an existing chat activity to the front instead of stacking a new one.
     */
    public void sendChatMsg() {
        RecommendAgentBean agent = houseInfo.getRecommendAgent();
        JumpChat.Builder.create(getActivity())
                .setAddFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                .setCheckNetwork(true)
                .setAgentId(agent.getUserCode())
                .setSource("yezhu")
                .setPosition("yezhu")
                .build()
                .jump();
    }


    @Override
    public void onScrollChanged(int scrollY, int page) {
        if(page==0){
            this.scrollY = scrollY;
        }else{
            this.scrollY = scrollThreshold;
        }
        titleBar.onScroll(this.scrollY);
    }


    @Override
    public void loadHouseInfo(OwnerHouseInfoData data) {
        houseInfo = data;

        // 2 marks the rent type, the same value the host activity reads from "ProprietorType".
        headerView.setData(2,proprietorListener,data);

        priceView.setHouseInfo(data);

        // The assistant section is shown only when the data has at least one icon.
        if(data.getIcons()!=null && data.getIcons().size()>0){
            assistantView.bindData(data);
            adapter.setViewEnabled(assistantView,true);
        }else {
            adapter.setViewEnabled(assistantView,false);
        }

        houseDetailView.bindData(data);

        stateView.setData(data,proprietorListener);

        // shouldShowRecommendedAgent controls the whole bottom bar. Separately, whether an agent
        // object exists decides between the chat layout and the service button.
        if(data.shouldShowRecommendedAgent()) {
            bottomBar.setVisibility(View.VISIBLE);
        }else {
            bottomBar.setVisibility(View.GONE);
        }
        if (data.getRecommendAgent() != null){
            agentChatLayout.setVisibility(View.VISIBLE);
            clientServiceButton.setVisibility(View.GONE);
            serviceText.setText(ProprietorUtil.valueOrDash(data.getRecommendAgent().getUserName()));
            // The avatar URL is built from the agent's user code with a size suffix. The
            // placeholder shows until the image loads.
            String url = "http://images.example/fetch/vp/touxiang/photos/"+data.getRecommendAgent().getUserCode()+"_150x200.jpg";
            avatarImage.loadUrlWithPlaceHolder(url, R.drawable.icon_agent_default);
        }else {
            clientServiceButton.setVisibility(View.VISIBLE);
            agentChatLayout.setVisibility(View.GONE);
        }

        // The progress section reflects how much of the viewing-time information is filled in.
        progressView.setTitle("最佳看房时间");
        progressView.setSubTitle("完善时间，寻找合拍租客");
        progressView.setProgress(calculateProgress(data));

    }


    /**
     * Each non-empty field adds 50 points. An open date and a remark give 100, either one alone
     * gives 50, and neither gives 0.
     */
    private int calculateProgress(OwnerHouseInfoData data){
        int progress = 0;
        if(!TextUtils.isEmpty(data.getOpenHomeDate())){
            progress +=50;
        }
        if(!TextUtils.isEmpty(data.getOpenHomeRemark())){
            progress +=50;
        }
        return progress;
    }



    /**
     * Builds a tracking bean with the agent id, the agent's mobile number, source and position
     * "yezhu" and the house id. It then asks for confirmation before calling the agent's mobile
     * number.
     */
    public void telPhone() {
        TrackAnalyBean bean = new TrackAnalyBean();
        bean.setAgentId(houseInfo.getRecommendAgent().getUserCode());
        bean.setNumber(houseInfo.getRecommendAgent().getMobilePhone());
        bean.setPosition("yezhu");
        bean.setSource("yezhu");
        bean.setHouseRentId(houseInfo.houseId);
        showCallDialog(houseInfo.getRecommendAgent().getMobilePhone(),bean);
    }


    @Override
    public void setFragment(IProprietorFragment listener) {
        this.proprietorListener = listener;
    }

    /**
     * Replaces houseInfo, so later clicks, such as opening the show-time page, use the new data.
     * Only the detail section and the progress are redrawn; the other sections keep their values
     * until the next loadHouseInfo.
     */
    @Override
    public void saveHouseInfo(OwnerHouseInfoData data) {
        houseInfo = data;
        houseDetailView.setHouseInfo(data);
        progressView.setProgress(calculateProgress(data));
    }
}
