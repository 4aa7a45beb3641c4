/*
 * Shows the viewing records of one house. loadData picks the rental or second-hand endpoint from
 * the static SeenHistoryActivity.houseType (0 or 1) and houseCode, keeps the response in result
 * and seenList, then showSeenHistory writes a count summary with coloured numbers into promptView
 * and attaches GuideAdapter. Each row links to the agent's profile web page, a chat and a phone
 * call, all tagged with tracking source and position for the house type. Chat requires login: a
 * logged-out user's row is saved in chatInfo, and the chat opens when a LoginEvent with the
 * matching request code arrives on the main thread. The fragment is registered for events from
 * onCreate to onDestroy.
 */
package com.cydetec.sh.android.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.component.views.webview.WebViewBuilder;
import com.dev.framework.util.LToast;
import com.framework.component.analysis.TrackAnalyBean;
import com.framework.component.config.ServiceConfig;
import com.framework.component.module.base.DefaultTitleBarStyle;
import com.framework.component.util.LoginManager;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.cydetec.sh.android.R;
import com.cydetec.sh.android.activity.SeenHistoryActivity;
import com.cydetec.sh.android.application.AppApplication;
import com.cydetec.sh.android.bean.HouseGuideSeenHistoryInfo;
import com.cydetec.sh.android.bean.HouseGuideSeenList;
import com.cydetec.sh.android.bean.HouseGuideSeenResult;
import com.cydetec.sh.android.callback.LoadCallBackListener;
import com.cydetec.sh.android.protocol.SeenHistoryProtocol;
import com.cydetec.sh.android.utils.StringUtils;
import com.cydetec.sh.android.utils.UIUtils;
import com.cydetec.sh.android.utils.Utils;
import com.module.chat.utils.JumpChat;
import com.module.event.EventManager;
import com.module.event.LoginEvent;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SeenHistoryFragment extends CustomerBaseListFragment implements View.OnClickListener {
    /**
     * Set only after a successful load; GuideAdapter reads it on every count and row lookup.
     */
    public HouseGuideSeenList seenList;
    /**
     * Sent as the house id in chat and tracking, while loading uses SeenHistoryActivity.houseCode.
     * This class never assigns it.
     */
    public String houseId;
    /**
     * 请求接口
     */
    SeenHistoryProtocol protocol;
    /**
     * 数据
     */
    HouseGuideSeenResult result;
    /**
     * 列表
     */
    private ListView listView;
    /**
     * 提示信息
     */
    TextView promptView;
    /**
     * 被选中的带看历史
     */
    private HouseGuideSeenHistoryInfo selectedInfo;
    /**
     * 等待登录后聊天的带看历史
     */
    private HouseGuideSeenHistoryInfo chatInfo;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The views looked up here must exist before loadData's callback writes to promptView and
        // listView.
        View view = UIUtils.inflateView(R.layout.house_guide_seen_history);
        view.setFitsSystemWindows(true);
        promptView = (TextView) view.findViewById(R.id.tv_guide_seen_history_prompt);
        listView = (ListView) view.findViewById(R.id.lv_guide_seen);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here is paired with unregister in onDestroy, so login events stop reaching
        // the fragment once it is destroyed.
        EventManager.getInstance().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventManager.getInstance().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEvent event) {
        // 300010 is the request code the chat button passes to LoginManager, so only a login
        // started there opens the chat. The agent comes from chatInfo, saved by the chat click
        // that started the login.
        if (300010 == event.getCode() && chatInfo != null) {
            // Builds the same chat jump as the chat button's logged-in branch. A houseType other
            // than 0 or 1 sets no house type, source or position.
            JumpChat.Builder builder = JumpChat.Builder.create(getActivity());
            builder.setCheckNetwork(true).setAgentId(chatInfo.userCode).setHouseSellId(houseId);
            if (SeenHistoryActivity.houseType == 1) {
                builder.setHouseType("second_house").setSource("secondHouse").setPosition("ershou_daikan");
            } else if (SeenHistoryActivity.houseType == 0) {
                builder.setHouseType("rent").setSource("rentHouse").setPosition("zufang_daikan");
            }
            builder.build().jump();
        }
    }

    @Override
    public void initView(View view) {
    }

    @Override
    protected void initTitleBar(DefaultTitleBarStyle titleBar) {
        titleBar.setTitleTextView(getString(R.string.guide_seen_history));
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initValue() {
    }

    @Override
    public void loadData() {
        // A new protocol is built on every call, so the retry from onClick sends a fresh request.
        // A houseType other than 0 or 1 sets no key and no id.
        protocol = new SeenHistoryProtocol();
        if (SeenHistoryActivity.houseType == 0) {
            protocol.setKey("api/v4/online/rent/zufang/seeRecord");
            // The id goes in as a query parameter because this request is a GET.
            protocol.getGetmap().put("houseRentId", SeenHistoryActivity.houseCode);
        } else if (SeenHistoryActivity.houseType == 1) {
            protocol.setKey("api/v4/online/house/ershoufang/seeRecord");
            protocol.getGetmap().put("houseSellId", SeenHistoryActivity.houseCode);
        }
        protocol.setonCallBackListener(new LoadCallBackListener<HouseGuideSeenResult>() {
            @Override
            public void onLoadSuccess(HouseGuideSeenResult resultInfo) {
                // A null result, null data or a load error hides the list and leaves the prompt
                // text as it was.
                if (resultInfo != null && resultInfo.data != null) {
                    result = resultInfo;
                    seenList = result.data;
                    showSeenHistory();
                } else {
                    // Only the list is hidden. The prompt keeps whatever text it had before.
                    listView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onLoadError() {
                listView.setVisibility(View.GONE);
            }
        });
        protocol.loadFromNetGet();
    }

    @Override
    public void refreshUI() {
    }

    private void showSeenHistory() {
        // The first count is always the 7-day figure. The second is the 30-day figure for rentals
        // and the 90-day figure for second-hand houses, and stays empty for any other type.
        String secondSeenCount = seenList.lookCount7 + "";
        String monthSeenCount = "";
        if (SeenHistoryActivity.houseType == 0) {
            monthSeenCount = seenList.lookCount30 + "";
        } else if (SeenHistoryActivity.houseType == 1) {
            monthSeenCount = seenList.lookCount90 + "";
        }
        // Fills both counts into the localized prompt template in order.
        String promptString = String.format(UIUtils.getContext().getString(R.string.guide_seen_history_prompt),
                secondSeenCount,
                monthSeenCount);
        SpannableString spanString = new SpannableString(promptString);
        try {
            // Colours the two numbers at fixed character positions: the first starts at index 5,
            // the second at 12 plus the first number's length. For example, counts "3" and "15"
            // colour spans 5–6 and 13–15. If a range falls outside the text, setSpan throws, the
            // catch swallows it, and the prompt is shown with any spans already applied.
            ForegroundColorSpan span = new ForegroundColorSpan(0xFFDE6843);
            spanString.setSpan(span, 5, 5 + secondSeenCount.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ForegroundColorSpan span2 = new ForegroundColorSpan(0xFFDE6843);
            spanString.setSpan(span2, 12 + secondSeenCount.length(),
                    12 + secondSeenCount.length() + monthSeenCount.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } catch (Exception e) {
            e.printStackTrace();
        }

        promptView.setText(spanString);
        // A new adapter is made on each successful load, so it captures the list from that
        // response.
        listView.setAdapter(new GuideAdapter());
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        // Each click is reported to VdsAgent before it is handled here.
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            // Tapping the no-network prompt retries the load.
            case R.id.tv_no_net_prompt:
                loadData();
                break;
            default:
                break;
        }
    }

	// 拨打经纪人电话
	private void dialAgent(String dialNumber, HouseGuideSeenHistoryInfo data) {
        // Builds a tracking bean that carries the dialled number and the agent's code, and passes
        // it along with the call.
        TrackAnalyBean trackAnalyBean = buildTrackBean();
        trackAnalyBean.setNumber(dialNumber);
        trackAnalyBean.setAgentId(data.userCode);
        Utils.callPhone(dialNumber, trackAnalyBean);
    }

    /**
     * Type 1 tags the house as a sale listing and type 0 as a rental. Any other type returns an
     * empty bean.
     */
    private TrackAnalyBean buildTrackBean() {
        TrackAnalyBean analyBean = new TrackAnalyBean();
        if (SeenHistoryActivity.houseType == 1) {
            analyBean.setHouseSellId(houseId);
            analyBean.setSource("secondHouse");
            analyBean.setPosition("ershou_daikan");
        } else if (SeenHistoryActivity.houseType == 0) {
            analyBean.setHouseRentId(houseId);
            analyBean.setSource("rentHouse");
            analyBean.setPosition("zufang_daikan");
        }
        return analyBean;
    }

    private String buildTrackParams() {
        String trackParams = "";
        TrackAnalyBean trackAnalyBean = buildTrackBean();
        if (trackAnalyBean != null) {
            // Starts with '&' because it is appended after the phone parameter of the profile URL.
            trackParams = "&source=" + trackAnalyBean.getSource() + "&position=" + trackAnalyBean.getPosition();
        }
        return trackParams;
    }

    /**
     * 带看记录列表适配器
     */
    private class GuideAdapter extends BaseAdapter {
        // 带看记录列表
        List<HouseGuideSeenHistoryInfo> records = seenList.see_record_list;

        @Override
        public Object getItem(int position) {
            return getRecord(position);
        }

        @Override
        public int getCount() {
            // Returns 0 when seenList or its list is null or empty, so the ListView shows no rows.
            return seenList != null && seenList.see_record_list != null && seenList.see_record_list.size() > 0 ?
                    seenList.see_record_list.size() : 0;
        }

        public HouseGuideSeenHistoryInfo getRecord(int position) {
            return seenList.see_record_list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * 获得listview中的view
         *
         * @param position 在listview中的位置（0-xx）
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder mViewHolder;
            if (convertView == null) {
                // 加载网络请求成功的页面(原始的公共数据适配，非无网无数据样式)
                convertView = UIUtils.inflateView(R.layout.house_guide_seen_history_item);
                // The ViewHolder is stored as the row's tag, so a recycled row can reuse its child
                // views without more findViewById calls.
                mViewHolder = new ViewHolder();
                mViewHolder.callButton = (ImageView) convertView.findViewById(R.id.btn_call);
                // 聊天按钮需要设置点击触发事件，执行跳转到聊天界面
                mViewHolder.chatButton = (ImageView) convertView.findViewById(R.id.btn_chat);
                mViewHolder.agentView = (TextView) convertView.findViewById(R.id.tv_agent);
                mViewHolder.dateView = (TextView) convertView.findViewById(R.id.tv_date);
                // 将当前的布局保存在view对象上，以便下次getView的时候做传递参数
                convertView.setTag(mViewHolder);
                // Assigned after setTag, which still works because the tag holds this same holder
                // object.
                mViewHolder.recordView = (TextView) convertView.findViewById(R.id.tv_record);
            } else {
                // 取出已经存在的控件布局，获得布局上所构成的视图子控件
                mViewHolder = (ViewHolder) convertView.getTag();
            }
            // selectedInfo is shared across rows and ends up holding the last bound row. Each
            // click handler therefore reloads it from its own position before using it.
            selectedInfo = records.get(position);
            // Call and chat are shown only when status, display and positionId are all 1, the same
            // test the chat click repeats.
            if (selectedInfo.status == 1 && selectedInfo.display == 1 && selectedInfo.positionId == 1) {
                mViewHolder.callButton.setVisibility(View.VISIBLE);
                mViewHolder.chatButton.setVisibility(View.VISIBLE);
            } else {
                mViewHolder.callButton.setVisibility(View.GONE);
                mViewHolder.chatButton.setVisibility(View.GONE);
            }

            mViewHolder.agentView.setText(selectedInfo.userName);
            mViewHolder.dateView.setText(selectedInfo.lookTimeString);

            // Listeners are set again on every bind because recycled views must capture the
            // current position.
            mViewHolder.agentView.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    selectedInfo = records.get(position);
                    WebViewBuilder builder = new WebViewBuilder(getActivity());
                    StringBuilder url = new StringBuilder("");
                    // For userCode A1, no phone and a second-hand house, this builds "<mobile
                    // url>jingjiren/detail/A1.html?phone=&source=secondHouse&position=ershou_daikan".
                    url.append(ServiceConfig.getMobileUrl()).append("jingjiren/detail/").append
                            (selectedInfo.userCode).append(".html?").append("phone=").append
                            (!StringUtils.isAllEmpty(selectedInfo.phone) ? selectedInfo.phone :
                                    "")
                            .append(buildTrackParams());
                    builder.show(url.toString());
                }
            });
            mViewHolder.chatButton.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    selectedInfo = records.get(position);
                    if (selectedInfo.display == 1 && selectedInfo.status == 1 && selectedInfo.positionId == 1) {// agent ok;
                        // When logged out, the row is kept in chatInfo and login starts with
                        // request code 300010. onEventMainThread opens the chat after login.
                        if (AppApplication.loginInfo == null) {
                            chatInfo = selectedInfo;
                            LoginManager.getInstance().login(getActivity(), 300010);
                        } else {
                            JumpChat.Builder builder = JumpChat.Builder.create(getActivity());
                            builder.setCheckNetwork(true).setAgentId(selectedInfo.userCode).setHouseSellId
                                    (houseId);
                            if (SeenHistoryActivity.houseType == 1) {// 二手房
                                builder.setHouseType("second_house").setSource("secondHouse").setPosition
                                        ("ershou_daikan");
                            } else if (SeenHistoryActivity.houseType == 0) {// 租房
                                builder.setHouseType("rent").setSource("rentHouse").setPosition
                                        ("zufang_daikan");
                            }
                            builder.build().jump();
                        }
                    } else {
                        // Reached when the row's agent fails the status, display and positionId
                        // check.
                        LToast.show("该经纪人已离职，请联系其他经纪人...");
                    }
                }
            });

            mViewHolder.callButton.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(final View v) {
                    VdsAgent.onClick(this, v);
                    selectedInfo = records.get(position);
					final AlertDialog dialog = new AlertDialog.Builder(getActivity())
							.create();
                    dialog.setTitle("提示");// 设置对话框标题
                    // The phone number comes from the call button's tag, which is set at the end
                    // of each bind.
                    dialog.setMessage("是否拨打电话："
                            + v.getTag());// 设置显示的内容
                    dialog.setButton(AlertDialog.BUTTON_POSITIVE, "致电",
                            new DialogInterface.OnClickListener() {// 添加确定按钮

                                @Override
                                @Instrumented
                                public void onClick(DialogInterface dialog,
                                                    int which) {// 确定按钮的响应事件
                                    VdsAgent.onClick(this, dialog, which);
                                    // The tag holds the phone number, or an empty string when the
                                    // record has none.
                                    dialAgent(v.getTag().toString(), selectedInfo);
                                    dialog.dismiss();
                                }
                            });

                    dialog.setButton(AlertDialog.BUTTON_NEGATIVE, "取消",
                            new DialogInterface.OnClickListener() {// 添加返回按钮

                                @Override
                                @Instrumented
                                public void onClick(DialogInterface dialog,
                                                    int which) {// 响应事件
                                    VdsAgent.onClick(this, dialog, which);
                                    dialog.dismiss();
                                }
                            });
                    // The dialog is always an AlertDialog, so it is shown through
                    // VdsAgent.showDialog.
                    if (dialog instanceof AlertDialog) {
                        VdsAgent.showDialog(dialog);
                    } else {
                        dialog.show();// 显示对话框
                    }
                }
            });
            // The viewing count is shown with the "次" (times) suffix.
            mViewHolder.recordView.setText(selectedInfo.lookCount + "次");
            // The tag is reset on every bind so a recycled button never keeps the previous row's
            // number.
            mViewHolder.callButton.setTag(!StringUtils.isAllEmpty(selectedInfo.phone) ? selectedInfo.phone : "");
            return convertView;
        }

        /**
         * Caches one row's child views so each bind can reach them without looking them up again.
         */
        private class ViewHolder {
            public ImageView callButton;
            public ImageView chatButton;
            public TextView agentView;
            public TextView dateView;
            public TextView recordView;
        }
    }
}
