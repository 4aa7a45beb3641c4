/*
 * Turns screen and user actions into tracking events and sends them. Every public method gets an
 * event from a DigEventFactory method, wraps it with DigActionWrapper.buildActionBean and hands it
 * to DigServices.sendEvent, either directly or through uploadCommonEvent or uploadAction. The
 * class holds no state, so calls are independent and need no particular order. Methods with no
 * arguments send a fixed event, and those with arguments forward them to the factory. The later
 * block formats an action name plus '|'-separated values into one string and sends it through the
 * factory's actionEvent.
 */
package com.torneza.statistics.DigStatistics;

import com.torneza.android.asset.model.SubscribeRequest;
import com.torneza.android.map.model.FilterBean;
import com.torneza.bean.ApiRequest.SecondHandHosueListRequest;
import com.torneza.middlewarelibrary.statistics.DigStatistics.DigActionWrapper;
import com.torneza.middlewarelibrary.statistics.DigStatistics.DigServices;
import com.torneza.middlewarelibrary.statistics.DigStatistics.Model.DigCommonEvent;

import java.util.List;
import java.util.Map;

/**
 * Static methods only; nothing is kept between calls, and each call builds and sends exactly one
 * event.
 */
public class DigUploadHelper {

    /**
     * Sends the factory's basicEvent. The other no-argument methods, such as
     * uploadDefaultEventAlt, uploadAltEvent and the lettered ones, differ only in which factory
     * method supplies the event.
     */
    public static void uploadDefaultEvent() {
        DigServices.sendEvent(DigActionWrapper.buildActionBean(DigEventFactory.basicEvent()));
    }

    /**
     * The name goes unchanged to houseCodeEvent. uploadCollectEvent sends a single string through
     * houseCodeOptionalEvent instead.
     */
    public static void uploadNamedEvent(String name) {
        DigServices.sendEvent(DigActionWrapper.buildActionBean(DigEventFactory.houseCodeEvent(name)));
    }

    public static void uploadBasicEvent() {
        DigServices.sendEvent(DigActionWrapper.buildActionBean(DigEventFactory.pageOpenEvent()));
    }

    public static void uploadSimpleEvent() {
        DigServices.sendEvent(DigActionWrapper.buildActionBean(DigEventFactory.pageCloseEvent()));
    }

    /**
     * Both strings go to contactAgentEvent in the order given. uploadEventWithPairValues sends the
     * same pair through contactAgentTelEvent.
     */
    public static void uploadEventWithTwoValues(String field1, String field2) {
        DigServices.sendEvent(DigActionWrapper.buildActionBean(DigEventFactory.contactAgentEvent(field1, field2)));
    }

    /**
     * Shares contactAgentTelEvent with uploadEventWithEmptyName, which fixes the first argument
     * and takes only the second from its caller.
     */
    public static void uploadEventWithPairValues(String field1, String field2) {
        DigServices.sendEvent(DigActionWrapper.buildActionBean(DigEventFactory.contactAgentTelEvent(field1, field2)));
    }

    /**
     * The single string is forwarded as is; nothing here checks it for null or emptiness.
     */
    public static void uploadTypedEvent(String field) {
        DigServices.sendEvent(DigActionWrapper.buildActionBean(DigEventFactory.agentFollowEvent(field)));
    }

    /**
     * Sends the fixed status "0" through agentStatusEvent. uploadEventCode1 sends "1", and
     * uploadLabelEvent lets the caller pass any status string to the same factory method.
     */
    public static void uploadEventCode0() {
        DigServices.sendEvent(DigActionWrapper.buildActionBean(DigEventFactory.agentStatusEvent("0")));
    }

    public static void uploadEventCode1() {
        DigServices.sendEvent(DigActionWrapper.buildActionBean(DigEventFactory.agentStatusEvent("1")));
    }

    public static void uploadAltEvent() {
        DigServices.sendEvent(DigActionWrapper.buildActionBean(DigEventFactory.pageExitEvent()));
    }

    public static void uploadEventWithEmptyName(String field) {
        DigServices.sendEvent(DigActionWrapper.buildActionBean(DigEventFactory.contactAgentTelEvent("", field)));
    }

    /**
     * Forwards the string to agentEvent, a different factory method from agentStatusEvent used by
     * uploadLabelEvent below.
     */
    public static void uploadCategoryEvent(String field) {
        DigServices.sendEvent(DigActionWrapper.buildActionBean(DigEventFactory.agentEvent(field)));
    }

    public static void uploadLabelEvent(String field) {
        DigServices.sendEvent(DigActionWrapper.buildActionBean(DigEventFactory.agentStatusEvent(field)));
    }

    public static void uploadIdEvent(String field) {
        DigServices.sendEvent(DigActionWrapper.buildActionBean(DigEventFactory.seSourceEvent(field)));
    }

    public static void uploadDefaultEventAlt() {
        DigServices.sendEvent(DigActionWrapper.buildActionBean(DigEventFactory.pageGroupEvent()));
    }

    public static void uploadMarkedEvent(String field) {
        DigServices.sendEvent(DigActionWrapper.buildActionBean(DigEventFactory.houseGroupEvent(field)));
    }

    public static void uploadStatusEvent(String field) {
        DigServices.sendEvent(DigActionWrapper.buildActionBean(DigEventFactory.communityEvent(field)));
    }

    /**
     * The factory receives the values in a different order from this signature: param first, then
     * request, then message.
     */
    public static void uploadHouseListRequestEvent(String field, int param, String message, SecondHandHosueListRequest request) {
        DigServices.sendEvent(DigActionWrapper.buildActionBean(DigEventFactory.searchResultEvent(param, request, message)));
    }

    public static void uploadValueEvent(String field) {
        DigServices.sendEvent(DigActionWrapper.buildActionBean(DigEventFactory.actionUrlEvent(field)));
    }

    /**
     * Two overloads share this name. This one passes request and message, while the three-argument
     * overload calls searchLocationEvent with request, location and houseCode.
     */
    public static void uploadHouseListEvent(SecondHandHosueListRequest request, String message) {
        DigServices.sendEvent(DigActionWrapper.buildActionBean(DigEventFactory.searchLocationEvent(request, message)));
    }

    /**
     * The parameter order here is location, request, houseCode, but the factory call takes request
     * first. Swapping the two String arguments still compiles, so callers must keep their
     * positions straight.
     */
    public static void uploadHouseListEvent(String location, SecondHandHosueListRequest request, String houseCode) {
        DigServices.sendEvent(DigActionWrapper.buildActionBean(DigEventFactory.searchLocationEvent(request, location, houseCode)));
    }

    /**
     * Sends a common event with only the first value set, leaving location and extra1 null.
     * Example: uploadLocatedEvent("x") is the same as uploadCommonEvent("x", null, null).
     */
    public static void uploadLocatedEvent(String field) {
        uploadCommonEvent(field, null, null);
    }

    /**
     * Sets the location as well, with extra1 left null.
     */
    public static void uploadLocatedEventWithExtra(String field1, String field2) {
        uploadCommonEvent(field1, field2, null);
    }

    /**
     * Builds the DigCommonEvent by hand. The first value goes to the constructor, the second to
     * location and the third to extra1. Only then is the object passed to commonEvent, so the
     * event is complete when it is wrapped.
     */
    public static void uploadCommonEvent(String field1, String field2, String field3) {
        DigCommonEvent event = new DigCommonEvent(field1);
        event.setLocation(field2);
        event.setExtra1(field3);
        DigServices.sendEvent(DigActionWrapper.buildActionBean(DigEventFactory.commonEvent(event)));
    }

    public static void uploadGroupEvent(String field) {
        DigServices.sendEvent(DigActionWrapper.buildActionBean(DigEventFactory.tabEvent(field)));
    }

    /**
     * Sends a caller-built action string through actionEvent, the same factory method that
     * uploadAction uses. So uploadPageEvent("x|1") produces the same event as uploadAction("x",
     * 1).
     */
    public static void uploadPageEvent(String field) {
        DigServices.sendEvent(DigActionWrapper.buildActionBean(DigEventFactory.actionEvent(field)));
    }

    public static void uploadPairEventAlt(String field1, String field2) {
        DigServices.sendEvent(DigActionWrapper.buildActionBean(DigEventFactory.msgTypeEvent(field1, field2)));
    }

    public static void uploadTagEvent(String field) {
        DigServices.sendEvent(DigActionWrapper.buildActionBean(DigEventFactory.mUrlEvent(field)));
    }

    public static void uploadEventF() {
        DigServices.sendEvent(DigActionWrapper.buildActionBean(DigEventFactory.exposureEvent()));
    }

    /**
     * One int goes to the matching module factory method. The exposure, click, show, hide and
     * scroll variants each have their own method, and none of them checks the range.
     */
    public static void uploadEventByCode(int field1) {
        DigServices.sendEvent(DigActionWrapper.buildActionBean(DigEventFactory.moduleExposureEvent(field1)));
    }

    public static void uploadEventByIndex(int field1) {
        DigServices.sendEvent(DigActionWrapper.buildActionBean(DigEventFactory.moduleClickEvent(field1)));
    }

    public static void uploadEventByCount(int field1) {
        DigServices.sendEvent(DigActionWrapper.buildActionBean(DigEventFactory.moduleShowEvent(field1)));
    }

    public static void uploadEventByOffset(int field1) {
        DigServices.sendEvent(DigActionWrapper.buildActionBean(DigEventFactory.moduleHideEvent(field1)));
    }

    public static void uploadEventByLevel(int field1) {
        DigServices.sendEvent(DigActionWrapper.buildActionBean(DigEventFactory.moduleScrollEvent(field1)));
    }

    /**
     * Both ints are forwarded in order to urlExposureEvent. uploadEventByPair, ByStep, ByWindow
     * and ByBounds follow the same pattern with the click, show, hide and scroll variants.
     */
    public static void uploadEventByRange(int field1, int field2) {
        DigServices.sendEvent(DigActionWrapper.buildActionBean(DigEventFactory.urlExposureEvent(field1, field2)));
    }

    public static void uploadEventByPair(int field1, int field2) {
        DigServices.sendEvent(DigActionWrapper.buildActionBean(DigEventFactory.urlClickEvent(field1, field2)));
    }

    public static void uploadEventByStep(int field1, int field2) {
        DigServices.sendEvent(DigActionWrapper.buildActionBean(DigEventFactory.urlShowEvent(field1, field2)));
    }

    public static void uploadEventByWindow(int field1, int field2) {
        DigServices.sendEvent(DigActionWrapper.buildActionBean(DigEventFactory.urlHideEvent(field1, field2)));
    }

    public static void uploadEventByBounds(int field1, int field2) {
        DigServices.sendEvent(DigActionWrapper.buildActionBean(DigEventFactory.urlScrollEvent(field1, field2)));
    }

    public static void uploadEventG() {
        DigServices.sendEvent(DigActionWrapper.buildActionBean(DigEventFactory.listLoadEvent()));
    }

    /**
     * The map is forwarded as the same reference, without copying or filtering here.
     */
    public static void uploadMapEvent(Map<String, String> map) {
        DigServices.sendEvent(DigActionWrapper.buildActionBean(DigEventFactory.gujiaInfoEvent(map)));
    }

    public static void uploadNamedTagEvent(String field) {
        DigServices.sendEvent(DigActionWrapper.buildActionBean(DigEventFactory.detailIdEvent(field)));
    }

    public static void uploadKeyValueEvent(String field1, String field2) {
        DigServices.sendEvent(DigActionWrapper.buildActionBean(DigEventFactory.shareEvent(field1, field2)));
    }

    /**
     * The filter option list goes straight to filterConditionEvent; this method does not check it
     * for null or emptiness.
     */
    public static void uploadFilterEvent(List<FilterBean.CheckFiltersEntity.OptionsEntityBase> list) {
        DigServices.sendEvent(DigActionWrapper.buildActionBean(DigEventFactory.filterConditionEvent(list)));
    }

    /**
     * Two strings and two flags reach searchQueryEvent in the order they are declared.
     */
    public static void uploadFlaggedEvent(String field1, String field2, boolean flag1, boolean flag2) {
        DigServices.sendEvent(DigActionWrapper.buildActionBean(DigEventFactory.searchQueryEvent(field1, field2, flag1, flag2)));
    }

    public static void uploadOptionEvent(String field) {
        DigServices.sendEvent(DigActionWrapper.buildActionBean(DigEventFactory.conditionEvent(field)));
    }

    public static void uploadStateEvent(String field) {
        DigServices.sendEvent(DigActionWrapper.buildActionBean(DigEventFactory.filterEvent(field)));
    }

    public static void uploadTargetEvent(String field) {
        DigServices.sendEvent(DigActionWrapper.buildActionBean(DigEventFactory.sortEvent(field)));
    }

    public static void uploadSourceEvent(String field) {
        DigServices.sendEvent(DigActionWrapper.buildActionBean(DigEventFactory.communityFilterEvent(field)));
    }

    public static void uploadSearchEvent(String field) {
        DigServices.sendEvent(DigActionWrapper.buildActionBean(DigEventFactory.houseFavoriteEvent(field)));
    }

    public static void uploadSortEvent(String field) {
        DigServices.sendEvent(DigActionWrapper.buildActionBean(DigEventFactory.houseShareEvent(field)));
    }

    public static void uploadRegionEvent(String field) {
        DigServices.sendEvent(DigActionWrapper.buildActionBean(DigEventFactory.communityShareEvent(field)));
    }

    public static void uploadEventH() {
        DigServices.sendEvent(DigActionWrapper.buildActionBean(DigEventFactory.pageHideEvent()));
    }

    public static void uploadEventI() {
        DigServices.sendEvent(DigActionWrapper.buildActionBean(DigEventFactory.pageShowEvent()));
    }

    public static void uploadPairEvent(String field1, String field2) {
        DigServices.sendEvent(DigActionWrapper.buildActionBean(DigEventFactory.pairEvent(field1, field2)));
    }

    public static void uploadDetailEvent(String field) {
        DigServices.sendEvent(DigActionWrapper.buildActionBean(DigEventFactory.statusChangeEvent(field)));
    }

    public static void uploadShareEvent(String field) {
        DigServices.sendEvent(DigActionWrapper.buildActionBean(DigEventFactory.tagEvent(field)));
    }

    public static void uploadCollectEvent(String field) {
        DigServices.sendEvent(DigActionWrapper.buildActionBean(DigEventFactory.houseCodeOptionalEvent(field)));
    }

    public static void uploadEventJ() {
        DigServices.sendEvent(DigActionWrapper.buildActionBean(DigEventFactory.pageLeaveEvent()));
    }

    /**
     * The whole request is forwarded as one object to subscribeEvent.
     */
    public static void uploadSubscribeEvent(SubscribeRequest request) {
        DigServices.sendEvent(DigActionWrapper.buildActionBean(DigEventFactory.subscribeEvent(request)));
    }

    public static void uploadReportEvent(String field) {
        DigServices.sendEvent(DigActionWrapper.buildActionBean(DigEventFactory.houseDetailEvent(field)));
    }

    /**
     * The middle argument is typed Object, so any value can be passed; it reaches
     * indexHouseSearchEvent unchanged, between the two strings.
     */
    public static void uploadObjectEvent(String field1, Object field2, String field3) {
        DigServices.sendEvent(DigActionWrapper.buildActionBean(DigEventFactory.indexHouseSearchEvent(field1, field2, field3)));
    }

    /**
     * Three strings are forwarded to suggestQueryEvent in the order given.
     */
    public static void uploadTripleEvent(String field1, String field2, String field3) {
        DigServices.sendEvent(DigActionWrapper.buildActionBean(DigEventFactory.suggestQueryEvent(field1, field2, field3)));
    }

    public static void uploadRateEvent(String field) {
        DigServices.sendEvent(DigActionWrapper.buildActionBean(DigEventFactory.typeEvent(field)));
    }

    public static void uploadEventK() {
        DigServices.sendEvent(DigActionWrapper.buildActionBean(DigEventFactory.pageBackEvent()));
    }

    public static void uploadEventL() {
        DigServices.sendEvent(DigActionWrapper.buildActionBean(DigEventFactory.pageEnterEvent()));
    }

    public static void uploadEventM() {
        DigServices.sendEvent(DigActionWrapper.buildActionBean(DigEventFactory.pageRefreshEvent()));
    }

    /**
     * Two strings are forwarded in order to houseStatusEvent.
     */
    public static void uploadGroupedEvent(String field1, String field2) {
        DigServices.sendEvent(DigActionWrapper.buildActionBean(DigEventFactory.houseStatusEvent(field1, field2)));
    }

    public static void uploadCodeEventA(String field) {
        DigServices.sendEvent(DigActionWrapper.buildActionBean(DigEventFactory.tabSwitchEvent(field)));
    }

    public static void uploadCodeEventB(String field) {
        DigServices.sendEvent(DigActionWrapper.buildActionBean(DigEventFactory.verifyCodeEvent(field)));
    }

    /**
     * Sends a fixed code string through rawEvent with no other payload. Every uploadEventCode
     * method with digits in its name differs only in that string, which matches those digits.
     */
    public static void uploadEventCode10271() {
        DigServices.sendEvent(DigActionWrapper.buildActionBean(DigEventFactory.rawEvent("10271")));
    }

    public static void uploadEventCode10272() {
        DigServices.sendEvent(DigActionWrapper.buildActionBean(DigEventFactory.rawEvent("10272")));
    }

    public static void uploadCodeEventC(String field) {
        DigServices.sendEvent(DigActionWrapper.buildActionBean(DigEventFactory.thirdPartyLoginEvent(field)));
    }

    public static void uploadEventCode10274() {
        DigServices.sendEvent(DigActionWrapper.buildActionBean(DigEventFactory.rawEvent("10274")));
    }

    public static void uploadEventCode10275() {
        DigServices.sendEvent(DigActionWrapper.buildActionBean(DigEventFactory.rawEvent("10275")));
    }

    public static void uploadEventCode10276() {
        DigServices.sendEvent(DigActionWrapper.buildActionBean(DigEventFactory.rawEvent("10276")));
    }

    public static void uploadEventCode10277() {
        DigServices.sendEvent(DigActionWrapper.buildActionBean(DigEventFactory.rawEvent("10277")));
    }

    public static void uploadEventCode10278() {
        DigServices.sendEvent(DigActionWrapper.buildActionBean(DigEventFactory.rawEvent("10278")));
    }

    public static void uploadEventCode10279() {
        DigServices.sendEvent(DigActionWrapper.buildActionBean(DigEventFactory.rawEvent("10279")));
    }

    public static void uploadEventCode10280() {
        DigServices.sendEvent(DigActionWrapper.buildActionBean(DigEventFactory.rawEvent("10280")));
    }

    public static void uploadCodeEventD(String field) {
        DigServices.sendEvent(DigActionWrapper.buildActionBean(DigEventFactory.messageTypeEvent(field)));
    }

    public static void uploadEventCode10292() {
        DigServices.sendEvent(DigActionWrapper.buildActionBean(DigEventFactory.rawEvent("10292")));
    }

    /**
     * The int is passed to locationIndexEvent as is, with no range check here.
     */
    public static void uploadEventByFlag(int field) {
        DigServices.sendEvent(DigActionWrapper.buildActionBean(DigEventFactory.locationIndexEvent(field)));
    }

    public static void uploadEventCode10293() {
        DigServices.sendEvent(DigActionWrapper.buildActionBean(DigEventFactory.rawEvent("10293")));
    }

    public static void uploadDigEventE(String field) {
        DigServices.sendEvent(DigActionWrapper.buildActionBean(DigEventFactory.locationEvent(field)));
    }

    public static void uploadDigEventF(String field) {
        DigServices.sendEvent(DigActionWrapper.buildActionBean(DigEventFactory.locationTrackEvent(field)));
    }

    public static void uploadEventCode10304() {
        DigServices.sendEvent(DigActionWrapper.buildActionBean(DigEventFactory.rawEvent("10304")));
    }

    public static void uploadEventCode10288() {
        DigServices.sendEvent(DigActionWrapper.buildActionBean(DigEventFactory.rawEvent("10288")));
    }

    public static void uploadEventCode10289() {
        DigServices.sendEvent(DigActionWrapper.buildActionBean(DigEventFactory.rawEvent("10289")));
    }

    /**
     * Two strings are forwarded in order to pushEvent; uploadPairedEventI does the same with
     * moveEvent.
     */
    public static void uploadPairedEventH(String field1, String field2) {
        DigServices.sendEvent(DigActionWrapper.buildActionBean(DigEventFactory.pushEvent(field1, field2)));
    }

    public static void uploadDigEventG(String field) {
        DigServices.sendEvent(DigActionWrapper.buildActionBean(DigEventFactory.houseEvent(field)));
    }

    public static void uploadEventCode10299() {
        DigServices.sendEvent(DigActionWrapper.buildActionBean(DigEventFactory.rawEvent("10299")));
    }

    public static void uploadPairedEventI(String field1, String field2) {
        DigServices.sendEvent(DigActionWrapper.buildActionBean(DigEventFactory.moveEvent(field1, field2)));
    }

    public static void uploadDigEventH(String field) {
        DigServices.sendEvent(DigActionWrapper.buildActionBean(DigEventFactory.communityVisitEvent(field)));
    }

    public static void uploadEventCode10301() {
        DigServices.sendEvent(DigActionWrapper.buildActionBean(DigEventFactory.rawEvent("10301")));
    }

    /**
     * The four agent-community methods share one signature and forward all four strings in order.
     * They differ only in which factory variant builds the event: plain, click, show or hide.
     */
    public static void uploadQuadEventA(String field1, String field2, String field3, String field4) {
        DigServices.sendEvent(DigActionWrapper.buildActionBean(DigEventFactory.agentCommunityEvent(field1, field2, field3, field4)));
    }

    public static void uploadQuadEventB(String field1, String field2, String field3, String field4) {
        DigServices.sendEvent(DigActionWrapper.buildActionBean(DigEventFactory.agentCommunityClickEvent(field1, field2, field3, field4)));
    }

    public static void uploadQuadEventC(String field1, String field2, String field3, String field4) {
        DigServices.sendEvent(DigActionWrapper.buildActionBean(DigEventFactory.agentCommunityShowEvent(field1, field2, field3, field4)));
    }

    public static void uploadQuadEventD(String field1, String field2, String field3, String field4) {
        DigServices.sendEvent(DigActionWrapper.buildActionBean(DigEventFactory.agentCommunityHideEvent(field1, field2, field3, field4)));
    }

    public static void uploadDigEventI(String field) {
        DigServices.sendEvent(DigActionWrapper.buildActionBean(DigEventFactory.tabOpenEvent(field)));
    }

    public static void uploadEventCode10383() {
        DigServices.sendEvent(DigActionWrapper.buildActionBean(DigEventFactory.rawEvent("10383")));
    }

    public static void uploadEventCode10384() {
        DigServices.sendEvent(DigActionWrapper.buildActionBean(DigEventFactory.rawEvent("10384")));
    }

    public static void uploadDigEventJ(String field) {
        DigServices.sendEvent(DigActionWrapper.buildActionBean(DigEventFactory.agentCardEvent(field)));
    }

    public static void uploadDigEventK(String field) {
        DigServices.sendEvent(DigActionWrapper.buildActionBean(DigEventFactory.urlEvent(field)));
    }

    /** Sends an action event: its name followed by its values, joined by "|". */
    private static void uploadAction(String name, Object... values) {
        // Starts the text with the name, so a call with no values sends just the name; for
        // example, uploadAction("call_cancel") sends "call_cancel".
        StringBuilder action = new StringBuilder(name);
        // Each value is appended after a '|' through StringBuilder.append(Object). A null value
        // becomes the text "null", booleans become "true" or "false", and other objects use
        // toString(). Values are inserted without escaping. Example: ("agent_call_click", "a", 3)
        // gives "agent_call_click|a|3".
        for (Object value : values) {
            action.append('|').append(value);
        }
        // All the action methods below funnel into this one factory call, so they share one event
        // type and differ only in the text.
        DigServices.sendEvent(DigActionWrapper.buildActionBean(DigEventFactory.actionEvent(action.toString())));
    }

    /**
     * Values land in the string in argument order, so swapping arguments changes the fields that
     * are sent.
     */
    public static void onCommunityListItemClick(Object value1, Object value2, Object value3) {
        uploadAction("community_list_item_click", value1, value2, value3);
    }

    public static void uploadAddAssetClick() {
        uploadAction("add_asset_click");
    }

    /**
     * Two overloads send this action name with two or four values. The results differ only in how
     * many fields follow the name, for example "agent_call_click|a|b" versus
     * "agent_call_click|a|b|c|d".
     */
    public static void uploadAgentCallClick(Object value1, Object value2) {
        uploadAction("agent_call_click", value1, value2);
    }

    public static void uploadAgentCallClick(Object value1, Object value2, Object value3, Object value4) {
        uploadAction("agent_call_click", value1, value2, value3, value4);
    }

    public static void uploadAgentChatClick(Object value1) {
        uploadAction("agent_chat_click", value1);
    }

    /**
     * Like uploadAgentCallClick, this name also has an overload, one with a single value.
     */
    public static void uploadAgentChatClick(Object value1, Object value2, Object value3, Object value4) {
        uploadAction("agent_chat_click", value1, value2, value3, value4);
    }

    public static void uploadAgentIconClick(Object value1, Object value2, Object value3, Object value4) {
        uploadAction("agent_icon_click", value1, value2, value3, value4);
    }

    public static void uploadAgentSellHouseClick(Object value1) {
        uploadAction("agent_sell_house_click", value1);
    }

    public static void uploadAgentShow(Object value1, Object value2, Object value3, Object value4) {
        uploadAction("agent_show", value1, value2, value3, value4);
    }

    public static void uploadAgentSmsClick(Object value1, Object value2) {
        uploadAction("agent_sms_click", value1, value2);
    }

    public static void uploadAgentUcid(Object value1) {
        uploadAction("agent_ucid", value1);
    }

    public static void uploadCallAgentClick(Object value1, Object value2) {
        uploadAction("call_agent_click", value1, value2);
    }

    /**
     * No-argument actions send only the name. Names such as call_cancel and call_cancel_click are
     * distinct strings, so each is its own event.
     */
    public static void uploadCallCancel() {
        uploadAction("call_cancel");
    }

    public static void uploadCallCancelClick() {
        uploadAction("call_cancel_click");
    }

    public static void uploadCallClick(Object value1, Object value2) {
        uploadAction("call_click", value1, value2);
    }

    public static void uploadCallClickEvent(Object value1, Object value2) {
        uploadAction("call_click_event", value1, value2);
    }

    public static void uploadCallConfirm() {
        uploadAction("call_confirm");
    }

    public static void uploadCallConfirmClick() {
        uploadAction("call_confirm_click");
    }

    public static void uploadCallDialogCancel() {
        uploadAction("call_dialog_cancel");
    }

    public static void uploadCallDialogConfirm() {
        uploadAction("call_dialog_confirm");
    }

    public static void uploadCallDialogShow() {
        uploadAction("call_dialog_show");
    }

    public static void uploadCallEvent() {
        uploadAction("call_event");
    }

    public static void uploadCallServiceCancel() {
        uploadAction("call_service_cancel");
    }

    public static void uploadCallServiceConfirm() {
        uploadAction("call_service_confirm");
    }

    public static void uploadChatAgentClick(Object value1) {
        uploadAction("chat_agent_click", value1);
    }

    public static void uploadChatClick(Object value1) {
        uploadAction("chat_click", value1);
    }

    public static void uploadCityChangeEvent() {
        uploadAction("city_change_event");
    }

    /**
     * Has the same name as DigUploadHelperNewHouse.uploadClick, but this one sends
     * "click|value1|value2" as an action string rather than a map entry.
     */
    public static void uploadClick(Object value1, Object value2) {
        uploadAction("click", value1, value2);
    }

    public static void uploadClickEvent(Object value1, Object value2) {
        uploadAction("click_event", value1, value2);
    }

    public static void uploadCommunityFollowState(Object value1, Object value2) {
        uploadAction("community_follow_state", value1, value2);
    }

    /**
     * A string from HouseDigHelper.buildCommuteAction fits here as one field: ("A", 1, 20) gives
     * "commute_filter|A_1_20".
     */
    public static void uploadCommuteFilter(Object value1) {
        uploadAction("commute_filter", value1);
    }

    public static void uploadCompareListClick() {
        uploadAction("compare_list_click");
    }

    public static void uploadContactAgentClick() {
        uploadAction("contact_agent_click");
    }

    public static void uploadFollowCommunity(Object value1, Object value2) {
        uploadAction("follow_community", value1, value2);
    }

    public static void uploadFollowEvent(Object value1, Object value2) {
        uploadAction("follow_event", value1, value2);
    }

    public static void uploadHeadTabClick(Object value1, Object value2) {
        uploadAction("head_tab_click", value1, value2);
    }

    public static void uploadHouseCodeEvent(Object value1) {
        uploadAction("house_code_event", value1);
    }

    public static void uploadImClick(Object value1) {
        uploadAction("im_click", value1);
    }

    public static void uploadItemClick(Object value1, Object value2, Object value3) {
        uploadAction("item_click", value1, value2, value3);
    }

    public static void uploadListItemClick(Object value1, Object value2, Object value3) {
        uploadAction("list_item_click", value1, value2, value3);
    }

    public static void uploadMapFilter(Object value1) {
        uploadAction("map_filter", value1);
    }

    /**
     * DigUploadHelperNewHouse also has an uploadMapPv, but that one records "map_pv" as an "event"
     * entry in a parameter map instead of an action string.
     */
    public static void uploadMapPv() {
        uploadAction("map_pv");
    }

    /**
     * Four values in declared order; for example, ("a", 1, null, true) sends
     * "map_search|a|1|null|true".
     */
    public static void uploadMapSearch(Object value1, Object value2, Object value3, Object value4) {
        uploadAction("map_search", value1, value2, value3, value4);
    }

    public static void uploadMonthlyReportShown(Object value1) {
        uploadAction("monthly_report_shown", value1);
    }

    public static void uploadNoPublishPermissionEvent() {
        uploadAction("no_publish_permission_event");
    }

    public static void uploadRentHouseShown(Object value1, Object value2) {
        uploadAction("rent_house_shown", value1, value2);
    }

    public static void uploadSecondHouseShown(Object value1, Object value2) {
        uploadAction("second_house_shown", value1, value2);
    }

    public static void uploadShareChannel(Object value1, Object value2) {
        uploadAction("share_channel", value1, value2);
    }

    public static void uploadShareClick(Object value1) {
        uploadAction("share_click", value1);
    }

    public static void uploadSmsAgentClick(Object value1, Object value2) {
        uploadAction("sms_agent_click", value1, value2);
    }

    public static void uploadSmsClick(Object value1, Object value2) {
        uploadAction("sms_click", value1, value2);
    }

    public static void uploadSmsClickEvent(Object value1, Object value2) {
        uploadAction("sms_click_event", value1, value2);
    }

    public static void uploadSubwayFilter(Object value1) {
        uploadAction("subway_filter", value1);
    }

    public static void uploadSubwaySelectEvent(Object value1) {
        uploadAction("subway_select_event", value1);
    }

    /**
     * The action name two_arg_event_f is sent exactly as written, followed by the two values.
     */
    public static void uploadTwoArgEventF(Object value1, Object value2) {
        uploadAction("two_arg_event_f", value1, value2);
    }

    /**
     * The last of the no-argument actions; like the others, it sends only its name.
     */
    public static void uploadWriteReviewClickEvent() {
        uploadAction("write_review_click_event");
    }
}
