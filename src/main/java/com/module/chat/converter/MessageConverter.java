/*
 * Translates chat messages between the app's LJIM message objects and LeanCloud AVIM message
 * objects, in both directions. Outgoing messages go through toAVIMMessage, which picks a builder
 * by the LJIM type and adds a "profile" attribute via addProfile. Incoming messages go through
 * toLJIMMessage: getMessageType first classifies them by class, text and the
 * "cardType"/"houseCard" attributes, then the matching LJIM subclass is built. Each LJIM builder
 * starts with copyBaseFields. One lazily created instance is shared, and it keeps no per-message
 * state.
 */
package com.module.chat.converter;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.avos.avoscloud.AVFile;
import com.avos.avoscloud.im.v2.AVIMMessage;
import com.avos.avoscloud.im.v2.messages.AVIMImageMessage;
import com.avos.avoscloud.im.v2.messages.AVIMTextMessage;
import com.bean.chat.MessageNewHouseCardBean;
import com.bean.chat.message.LJIMHouseCardMessage;
import com.bean.chat.message.LJIMImageMessage;
import com.bean.chat.message.LJIMMessage;
import com.bean.chat.message.LJIMNewHouseCardMessage;
import com.bean.chat.message.LJIMPhoneMessage;
import com.bean.chat.message.LJIMTextMessage;
import com.cydetec.sh.android.bean.ImScanHouseCard;
import com.module.chat.type.MessageState;
import com.module.chat.type.MessageType;
import com.module.chat.utils.ChatConstant;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 消息格式转换类
 */

public class MessageConverter {

    /**
     * volatile is required for the double-checked locking below, so a thread that reads a non-null
     * instance also sees it fully constructed.
     */
    private volatile static MessageConverter instance;

    private MessageConverter() {

    }

    public static MessageConverter getInstance() {

        // The outer check skips locking once the instance exists. The inner check stops two
        // threads that both saw null from each creating an instance.
        if (instance == null) {
            synchronized (MessageConverter.class) {
                if (instance == null) {
                    instance = new MessageConverter();
                }
            }
        }

        return instance;
    }

    /**
     * 文本发送类型
     */
    private AVIMTextMessage toAVIMTextMessage(LJIMTextMessage message) {
        AVIMTextMessage avimTextMessage = new AVIMTextMessage();
        // A fresh message may have no attrs map; addProfile creates one in that case before adding
        // the profile entry.
        avimTextMessage.setAttrs(addProfile(avimTextMessage.getAttrs()));
        avimTextMessage.setText(message.getText());
        return avimTextMessage;
    }

    private LJIMTextMessage toLJIMTextMessage(AVIMTextMessage avimMessage, MessageType messageType) {

        LJIMTextMessage message = new LJIMTextMessage();
        copyBaseFields(message, avimMessage);

        message.setText(avimMessage.getText());
        message.setType(messageType);

        return message;
    }

    /**
     * Every element becomes plain TEXT without classification by attributes; an empty input list
     * gives an empty result.
     */
    public List<LJIMTextMessage> toLJIMTextMessages(List<AVIMTextMessage> avimMessages) {

        List<LJIMTextMessage> messages = new ArrayList<>();
        for (AVIMTextMessage message : avimMessages) {
            messages.add(toLJIMTextMessage(message, MessageType.TEXT));
        }

        return messages;
    }

    /**
     * 手机消息
     */
    private AVIMTextMessage toAVIMPhoneMessage(LJIMPhoneMessage message) {

        final AVIMTextMessage UC_GIVE_CONTACT = new AVIMTextMessage();
        Map<String, Object> attrs = new HashMap<>();
        // Both phone types are sent as text messages whose card data lives in attrs. For
        // PHONE_ENCRYPT, the phone list is wrapped in a JSON object under "phoneNumArray", and
        // that object's string form is stored under "cardContent". PHONE_REFUSED carries only
        // cardType "refuseRequest". Any other type gets no card attributes.
        switch (message.getType()) {
            case PHONE_ENCRYPT:
                JSONObject object = new JSONObject();
                object.put("phoneNumArray", message.getPhones());
                String cardContent = object.toString();

                attrs.put("cardType", "userSendPhoneNum");
                attrs.put("cardContent", cardContent);
                break;
            case PHONE_REFUSED:
                attrs.put("cardType", "refuseRequest");
                break;
            default:
                break;
        }

        // The visible text is the type's attribute() string, not the phone data.
        UC_GIVE_CONTACT.setText(message.getType().attribute());
        UC_GIVE_CONTACT.setAttrs(addProfile(attrs));

        return UC_GIVE_CONTACT;
    }

    private LJIMPhoneMessage toLJIMPhoneMessage(AVIMTextMessage avimMessage, MessageType messageType) {

        LJIMPhoneMessage message = new LJIMPhoneMessage();
        copyBaseFields(message, avimMessage);

        Map<String, Object> attrs = avimMessage.getAttrs();
        // cardContent holds a JSON string, and status and phoneNumArray are read from it as
        // strings. Without cardContent, status and phones stay unset. The passed messageType, not
        // the attrs, decides the resulting type.
        if (attrs.containsKey("cardContent")) {
            JSONObject jsonObject = JSONObject.parseObject((String) attrs.get("cardContent"));
            String status = jsonObject.getString("status");
            String phones = jsonObject.getString("phoneNumArray");

            message.setRequestPhoneStatus(status);
            message.setPhones(phones);
        }
        message.setType(messageType);
        return message;
    }

    /**
     * 图片
     */
    private AVIMImageMessage toAVIMImageMessage(LJIMImageMessage message) {
        AVIMImageMessage avimImageMessage = new AVIMImageMessage();

        String imagePath = message.getFilePath();

        try {
            // A path starting with "http" is treated as an already uploaded image and wrapped in
            // an AVFile by URL; anything else is treated as a local file path.
            if (!TextUtils.isEmpty(imagePath) && imagePath.startsWith("http")) {
                avimImageMessage = new AVIMImageMessage(new AVFile("[图片]", imagePath, null));
            } else {
                avimImageMessage = new AVIMImageMessage(imagePath);
            }
        } catch (IOException e) {
            e.printStackTrace();
            // On IOException the image cannot be built, so null is returned, and toAVIMMessage
            // then returns null as well.
            return null;
        }

        avimImageMessage.setAttrs(addProfile(avimImageMessage.getAttrs()));
        avimImageMessage.setText(MessageType.IMAGE.attribute());


        return avimImageMessage;
    }

    private LJIMImageMessage toLJIMImageMessage(AVIMImageMessage avimMessage) {

        LJIMImageMessage message = new LJIMImageMessage();
        copyBaseFields(message, avimMessage);

        // 把服务端的图片url设置到filePath上去
        message.setFilePath(avimMessage.getFileUrl());
        message.setWidth(avimMessage.getWidth());
        message.setHeight(avimMessage.getHeight());

        return message;
    }

    /**
     * 房源卡片
     */
    private AVIMTextMessage toAVIMHouseCardMessage(LJIMHouseCardMessage message) {
        AVIMTextMessage avimTextMessage = new AVIMTextMessage();
        Map<String, Object> attrs = new HashMap<>();
        // The card is serialized to JSON and parsed back, so attrs hold a generic JSON structure
        // rather than the bean itself. toLJIMHouseCardMessage reverses this by taking its string
        // form and parsing it into ImScanHouseCard.
        attrs.put("houseCard", JSON.parse(JSON.toJSONString(message.getCard())));
        avimTextMessage.setAttrs(addProfile(attrs));
        avimTextMessage.setText(MessageType.HOUSE_CARD.attribute());
        return avimTextMessage;
    }

    private LJIMHouseCardMessage toLJIMHouseCardMessage(AVIMTextMessage avimMessage) {
        LJIMHouseCardMessage message = new LJIMHouseCardMessage();
        copyBaseFields(message, avimMessage);
        Map<String, Object> attrs = avimMessage.getAttrs();

        // Only reached when getMessageType found a "houseCard" attr and no "cardType".
        message.setCard(JSONObject.parseObject(attrs.get("houseCard").toString(), ImScanHouseCard.class));

        return message;
    }

    /**
     * 新房卡片，卡片内容取自"cardContent"
     */
    private LJIMNewHouseCardMessage toLJIMNewHouseCardMessage(AVIMTextMessage avimMessage) {
        LJIMNewHouseCardMessage message = new LJIMNewHouseCardMessage();
        copyBaseFields(message, avimMessage);

        Map<String, Object> attrs = avimMessage.getAttrs();
        // Reached for cardType "newHouseCard"; the card body is parsed from the "cardContent"
        // string into MessageNewHouseCardBean.
        message.setCard(JSONObject.parseObject(attrs.get("cardContent").toString(), MessageNewHouseCardBean.class));

        return message;
    }

    /**
     * 业务层实体LJIMMessage转换为底层实体AVIMMessage
     *
     * @return AVIMMessage，不支持的类型返回null
     */
    public AVIMMessage toAVIMMessage(LJIMMessage message) {

        AVIMMessage avimMessage = null;

        // Each branch casts to the LJIM subclass its type implies. PHONE_SEND_TEXT is sent as
        // plain text, like TEXT, and updateFromAVIMMessage retypes it to PHONE_TEXT after a
        // successful send. Types without a case here, such as NEW_HOUSE_CARD, leave the result
        // null.
        switch (message.getType()) {
            case PHONE_ENCRYPT:
                avimMessage = toAVIMPhoneMessage((LJIMPhoneMessage) message);
                break;
            case PHONE_REFUSED:
                avimMessage = toAVIMPhoneMessage((LJIMPhoneMessage) message);
                break;
            case TEXT:
                avimMessage = toAVIMTextMessage((LJIMTextMessage) message);
                break;
            case IMAGE:
                avimMessage = toAVIMImageMessage((LJIMImageMessage) message);
                break;
            case HOUSE_CARD:
                avimMessage = toAVIMHouseCardMessage((LJIMHouseCardMessage) message);
                break;
            case PHONE_SEND_TEXT:
                avimMessage = toAVIMTextMessage((LJIMTextMessage) message);
                break;
            default:
                //不支持的发送类型
                break;
        }
        return avimMessage;
    }


    /**
     * Converts in order through toLJIMMessage, so unrecognised kinds become NOT_SUPPORT entries
     * instead of being dropped.
     */
    public List<LJIMMessage> toLJIMMessages(List<AVIMMessage> messages) {

        List<LJIMMessage> ljMessages = new ArrayList<>();
        for (AVIMMessage message : messages) {
            ljMessages.add(toLJIMMessage(message));
        }

        return ljMessages;
    }

    /**
     * 用底层实体AVIMMessage更新业务层实体LJIMMessage
     */
    public void updateFromAVIMMessage(LJIMMessage ljMessage, AVIMMessage avimMessage) {
        // Used by LeanCloudConversationCallback after a successful send. It updates the caller's
        // existing object in place: ids, sender, timestamp, attrs and state come from the AVIM
        // message, then type-specific fields follow.
        copyBaseFields(ljMessage, avimMessage);

        switch (ljMessage.getType()) {
            case IMAGE:
                // 如果是图片类型，发送成功之后需要把filePath修改为线上路径
                ((LJIMImageMessage) ljMessage).setLocal(false);
                ((LJIMImageMessage) ljMessage).setFilePath(((AVIMImageMessage) avimMessage).getFileUrl());
                ((LJIMImageMessage) ljMessage).setWidth(((AVIMImageMessage) avimMessage).getWidth());
                ((LJIMImageMessage) ljMessage).setHeight(((AVIMImageMessage) avimMessage).getHeight());
                break;
            case PHONE_SEND_TEXT:
                // 发送手机号的文本消息之后改为PHONE_TEXT类型
                ljMessage.setType(MessageType.PHONE_TEXT);
                break;
            default:
                break;
        }
    }


    public LJIMMessage toLJIMMessage(AVIMMessage avimMessage) {

        LJIMMessage message;

        // The classification comes from getMessageType, and each branch casts to the AVIM subclass
        // that classification implies. TEXT is also the fallback for messages that are neither
        // image nor text, so its branch checks instanceof and builds an unsupported message
        // instead of casting.
        switch (getMessageType(avimMessage)) {
            case PHONE_ENCRYPT:
                message = toLJIMPhoneMessage((AVIMTextMessage) avimMessage, MessageType.PHONE_ENCRYPT);
                break;
            case PHONE_REFUSED:
                message = toLJIMPhoneMessage((AVIMTextMessage) avimMessage, MessageType.PHONE_REFUSED);
                break;
            case TEXT:
                message = avimMessage instanceof AVIMTextMessage
                        ? toLJIMTextMessage((AVIMTextMessage) avimMessage, MessageType.TEXT)
                        : toLJIMUnsupportedMessage(avimMessage);
                break;
            case IMAGE:
                message = toLJIMImageMessage((AVIMImageMessage) avimMessage);
                break;
            case HOUSE_CARD:
                message = toLJIMHouseCardMessage((AVIMTextMessage) avimMessage);
                break;
            case NEW_HOUSE_CARD:
                message = toLJIMNewHouseCardMessage((AVIMTextMessage) avimMessage);
                break;
            case PHONE_TEXT:
                message = toLJIMPhoneMessage((AVIMTextMessage) avimMessage, MessageType.PHONE_TEXT);
                break;
            case PHONE_REQUEST_PHONE:
                message = toLJIMPhoneMessage((AVIMTextMessage) avimMessage, MessageType.PHONE_REQUEST_PHONE);
                break;
            case TEXT_QUICK_ANSWER_FAILED:
                // The marker-matched text is kept as ordinary text content but tagged with its own
                // type.
                message = toLJIMTextMessage((AVIMTextMessage) avimMessage, MessageType.TEXT_QUICK_ANSWER_FAILED);
                break;
            default:
                message = toLJIMUnsupportedMessage(avimMessage);
                break;
        }
        return message;
    }

    /**
     * Checks run in order: image class first. For text messages, the marker phrase in the text
     * wins over any attrs, then "cardType", then "houseCard", and otherwise plain TEXT. For
     * example, attrs {cardType: "refuseRequest"} give PHONE_REFUSED; {houseCard: {...}} without
     * cardType gives HOUSE_CARD; an unknown cardType gives NOT_SUPPORT. Any other message class is
     * reported as TEXT.
     */
    private MessageType getMessageType(AVIMMessage avimMessage) {
        MessageType messageType;
        if (avimMessage instanceof AVIMImageMessage) {
            messageType = MessageType.IMAGE;
        } else if (avimMessage instanceof AVIMTextMessage) {
            // 通过消息中是否包含【咨询暂无回答】这个错误消息来判断
            if (((AVIMTextMessage) avimMessage).getText().contains("咨询暂无回答")) {
                return MessageType.TEXT_QUICK_ANSWER_FAILED;
            } else if (((AVIMTextMessage) avimMessage).getAttrs() != null) {
                Map<String, Object> attrs = ((AVIMTextMessage) avimMessage).getAttrs();
                if (attrs.containsKey("cardType")) {
                    String cardType = (String) attrs.get("cardType");
                    switch (cardType) {
                        case "askPhone": // 请求手机号
                            messageType = MessageType.PHONE_REQUEST_PHONE;
                            break;
                        case "userSendPhoneNum": // 发送手机号
                            messageType = MessageType.PHONE_ENCRYPT;
                            break;
                        case "refuseRequest": // 拒绝发送手机号
                            messageType = MessageType.PHONE_REFUSED;
                            break;
                        case "privatePhoneNum": // 给出手机号
                            messageType = MessageType.PHONE_TEXT;
                            break;
                        case "newHouseCard":
                            messageType = MessageType.NEW_HOUSE_CARD;
                            break;
                        default: //不支持的发送类型
                            messageType = MessageType.NOT_SUPPORT;
                            break;
                    }
                } else if (attrs.containsKey("houseCard")) { //房源卡片
                    messageType = MessageType.HOUSE_CARD;
                } else {
                    messageType = MessageType.TEXT;
                }
            } else {
                messageType = MessageType.TEXT;
            }
        } else {
            messageType = MessageType.TEXT;
        }
        return messageType;
    }

    /**
     * Keeps only the base fields, such as conversation id, sender, time and state, and sets the
     * type to NOT_SUPPORT.
     */
    private LJIMMessage toLJIMUnsupportedMessage(AVIMMessage avimMessage) {
        LJIMImageMessage message = new LJIMImageMessage();
        copyBaseFields(message, avimMessage);

        message.setType(MessageType.NOT_SUPPORT);
        return message;
    }

    /**
     * 公共函数，在attrs中加入profile
     */
    private Map<String, Object> addProfile(Map<String, Object> map) {
        // Null attrs are replaced by a new map. Otherwise the given map is modified in place and
        // returned. Any existing "profile" value is overwritten with the current environment from
        // ChatConstant.
        if (map == null) {
            map = new HashMap<>();
        }
        map.put("profile", ChatConstant.getEnvironment());
        return map;
    }

    /**
     * 拷贝基础字段
     */
    private void copyBaseFields(LJIMMessage message, AVIMMessage avimMessage) {

        message.setConversationId(avimMessage.getConversationId());
        message.setMessageId(avimMessage.getMessageId());
        message.setFrom(avimMessage.getFrom());
        message.setTimeStamp(avimMessage.getTimestamp());
        // Only text and image messages supply attrs here; for other AVIM kinds the LJIM attrs are
        // left as they were.
        if (avimMessage instanceof AVIMTextMessage) {
            message.setAttrs(((AVIMTextMessage) avimMessage).getAttrs());
        } else if (avimMessage instanceof AVIMImageMessage) {
            message.setAttrs(((AVIMImageMessage) avimMessage).getAttrs());
        }

        // Failed and sending statuses map directly; every other status counts as SUCCESS.
        switch (avimMessage.getMessageStatus()) {
            case AVIMMessageStatusFailed:
                message.setState(MessageState.FAILED);
                break;
            case AVIMMessageStatusSending:
                message.setState(MessageState.SENDING);
                break;
            default:
                message.setState(MessageState.SUCCESS);
                break;
        }

    }
}
