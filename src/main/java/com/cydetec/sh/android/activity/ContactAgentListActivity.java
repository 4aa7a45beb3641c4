/*
 * A dialog-style screen with no title bar that lists agents from the "agents" extra. The
 * from_page_contact_agents extra picks the title and whether chat is degraded. It is passed to the
 * adapter for tracking together with houseSellId, community_id and the tracking bean. While open,
 * the screen listens for a LoginEvent with code 30006 and then opens a chat with the agent named
 * in the event. A click on the close icon or the parent layout closes it.
 */
package com.cydetec.sh.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.framework.component.analysis.TrackAnalyBean;
import com.framework.component.module.base.BaseActivity;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.cydetec.sh.android.R;
import com.cydetec.sh.android.adapter.ContactAgentListAdapter;
import com.cydetec.sh.android.bean.HouseAgentInfo;
import com.module.chat.utils.JumpChat;
import com.module.event.EventManager;
import com.module.event.LoginEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 联系经纪人弹窗
 */
public class ContactAgentListActivity extends BaseActivity implements View.OnClickListener{
  private ListView listView;
  private View parentLayout;
  private ImageView closeButton;
  private TextView titleView;
  private ContactAgentListAdapter agentAdapter;
  private List<HouseAgentInfo> agents;
  /**
   * The calling page, 1 when absent; 2, 4, 5 and 6 change the title, and other values keep the
   * layout's title.
   */
  private int fromPage;
  private String houseSellId;
  private String communityId;
  private TrackAnalyBean trackBean;
  /**
   * Degraded mode for the adapter; initAdapter forces it on for fromPage 5 even when the extra
   * says false.
   */
  private boolean chatDegrade = false;
  private TextView subTitleView;

  @Override
  protected boolean useTitleBar() {
    return false;
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.dialog_contact_agent_list);
    EventManager.getInstance().register(this);
    readIntentExtras();
    initViews();
    updateTitle();
    // readIntentExtras must run first because the title and the adapter read the extras, and
    // initViews must come before updateTitle, which uses its views.
    initAdapter();
  }

  private void readIntentExtras() {
    Intent intent = getIntent();
    agents = (ArrayList<HouseAgentInfo>) intent.getSerializableExtra("agents");
    houseSellId = intent.getStringExtra("houseSellId");
    communityId = intent.getStringExtra("community_id");
    fromPage = intent.getIntExtra("from_page_contact_agents", 1);
    chatDegrade = intent.getBooleanExtra("chat_degrade", false);
    trackBean = (TrackAnalyBean) getIntent().getSerializableExtra("TRACKBEAN");
  }

  private void initViews() {
    parentLayout = findViewById(R.id.ll_parent);
    listView = (ListView) findViewById(R.id.lv_agent_info);
    closeButton = (ImageView) findViewById(R.id.iv_close_agent);
    titleView = (TextView) findViewById(R.id.tv_title);
    subTitleView = (TextView) findViewById(R.id.text_sub_title);
    closeButton.setOnClickListener(this);
    parentLayout.setOnClickListener(this);
  }

  private void updateTitle() {
    if (fromPage == 2) {
      titleView.setText("该小区推荐经纪人");
    } else if (fromPage == 4) {
      titleView.setText("咨询户型专家");
    } else if (fromPage == 5) {
      titleView.setText("该房源的自如管家");
      subTitleView.setText("您可以电话咨询");
    }else if(fromPage == 6){
      titleView.setText("该房源目前已下架");
      subTitleView.setText("详情您可以咨询其他经纪人");
    }
  }

  private void initAdapter() {
    // For example, fromPage 5 with chat_degrade false still gives true, while fromPage 1 keeps the
    // extra's value.
    this.chatDegrade = (fromPage == 5) || chatDegrade;
    agentAdapter = new ContactAgentListAdapter(this, agents);
    agentAdapter.setWechatDegraded(chatDegrade);
    agentAdapter.setTrackInfo(fromPage, houseSellId, communityId, trackBean);
    listView.setAdapter(agentAdapter);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEventMainThread(LoginEvent event) {
    switch (event.getCode()) {
      case 30006://登录成功--继续跳转
        // The agent id and house type come from the event's extras and the listing and community
        // ids from this screen; each tracking value is null when no tracking bean was passed.
        JumpChat.Builder.create(this)
            .setAgentId(event.getExtras().getString("chat_agent_id"))
            .setHouseType(event.getExtras().getString("house_type"))
            .setHouseSellId(houseSellId)
            .setCommunityId(communityId)
            .setReferer(trackBean != null ? trackBean.getReferer(): null)
            .setSource(trackBean != null ? trackBean.getSource(): null)
            .setPosition(trackBean != null ? trackBean.getPosition(): null)
            .build().jump();
        break;
    }
  }

  @Override @Instrumented public void onClick(View view) {
    VdsAgent.onClick(this, view);
    // Both registered views end up here, so tapping either the close icon or the parent layout
    // closes the list.
    finish();
  }
  @Override protected void onDestroy() {
    super.onDestroy();
    // Matches the register call in onCreate, so login events stop arriving once the screen is
    // destroyed.
    EventManager.getInstance().unregister(this);
  }
}
