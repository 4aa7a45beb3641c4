/*
 * Helpers for 11-digit numbers that start with 1 in chat text. isPhoneEnabled reads a remote
 * switch; extractPhoneNumbers and isPhoneNumber find or check such numbers; encryptPhoneNumbers
 * masks them in place through maskPhoneNumber and createNullPadding.
 */
package com.module.chat.utils;

import android.text.TextUtils;

import com.dev.framework.debug.log.LogUtil;
import com.framework.component.module.homepage.HomePageConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Chat工具类
 *
 */
public class ChatUtil {

    /** 判断是否启用手机号拦截 */
    public static boolean isPhoneEnabled(String phoneOfAgent, String cityId) {
        boolean isOpen = false;
        String switchValue = HomePageConfig.getInstance().getInterceptPhoneSwitch2();
        // False when the agent phone, the switch, or both are empty, or the switch is "0". Switch
        // "1" enables every city, "2" only cityId "sh", "3" only "su"; other values stay false.
        if (!TextUtils.isEmpty(phoneOfAgent) && !TextUtils.isEmpty(switchValue) && !TextUtils.equals("0", switchValue)) {
            if (TextUtils.equals("1", switchValue))
                isOpen = true;
            else if (TextUtils.equals("sh", cityId) && TextUtils.equals("2", switchValue))
                isOpen = true;
            else if (TextUtils.equals("su", cityId) && TextUtils.equals("3", switchValue))
                isOpen = true;
        }
        return isOpen;
    }

    /** 获取文本内容中所有的电话号码(手机号位数在11位,并去掉重复的手机号) */
    public static String extractPhoneNumbers(String content) {
        // Whitespace and hyphens are removed first, so "138 1234-5678" still matches as
        // 13812345678.
        content = stripWhitespace(content);
        Pattern pattern = Pattern.compile("1\\d{10}");
        Matcher matcher = pattern.matcher(content);
        StringBuffer stringBuffer = new StringBuffer();
        while (matcher.find()) {
            String phone = matcher.group();
            // A number already in the buffer is not appended again; the trailing comma is then
            // dropped, e.g. "13812345678,13900001111".
            if (stringBuffer.indexOf(phone) < 0)
                stringBuffer.append(phone).append(",");
        }
        int len = stringBuffer.length();
        if (len > 0)
            stringBuffer.deleteCharAt(len - 1);
        return stringBuffer.toString();
    }

    /**
     * Null or empty input is returned unchanged; otherwise all whitespace goes, then every hyphen.
     */
    private static String stripWhitespace(String string) {
        String replacedStr = string;
        if (replacedStr == null || "".equals(replacedStr))
            return replacedStr;

        String htmlLabelReg = "\\s*|\t|\r|\n";
        Pattern pattern = Pattern.compile(htmlLabelReg);
        Matcher matcher = pattern.matcher(replacedStr);
        replacedStr = matcher.replaceAll("");
        replacedStr = replacedStr.replaceAll("-", "");
        return replacedStr;
    }

    /**
     * 手机号加密方法
     */
    public static String encryptPhoneNumbers(String photoText, String[] phoneArray) {
        long time = System.currentTimeMillis();
        String qjqText = "";
        List<Integer> list = new ArrayList<>();
        // Builds a digits-only string and records each digit's index in the original text, so
        // numbers broken by spaces or punctuation are still found.
        for (int i = 0; i < photoText.length(); i++) {
            char ch = photoText.charAt(i);
            if (ch <= 57 && ch >= 48) {
                qjqText = qjqText + ch;
                list.add(i);
            }
        }
        for (int i = 0; i < phoneArray.length; i++) {
            String phone = phoneArray[i];
            // 已处理的数字个数偏移
            int offset = 0;
            String tempQjqText = qjqText;
            // tempQjqText is the unsearched suffix; adding offset gives positions in the full
            // digit string, and endPosition is the 11th digit.
            while (tempQjqText.indexOf(phone) > -1) {
                int startPosition = tempQjqText.indexOf(phone) + offset;
                int endPosition = startPosition + 10;
                int startIndex = list.get(startPosition);
                int endIndex = list.get(endPosition);
                String phoneNum = ChatUtil.maskPhoneNumber(phone);
                // The span from first to last digit becomes the 11-char mask plus NULs of equal
                // total length, so recorded indexes stay valid: "138 1234 5678" spans 13, giving
                // "138****5678" and 2 NULs.
                phoneNum += ChatUtil.createNullPadding(endIndex - startIndex - 11);
                photoText = photoText.substring(0, startIndex) + phoneNum + photoText.substring(endIndex + 1, photoText.length());
                tempQjqText = tempQjqText.substring(endPosition - offset + 1);
                offset = endPosition + 1;
            }
        }
        // Removes every NUL, so the example above ends as "138****5678".
        photoText = photoText.replace(ChatUtil.createNullPadding(0), "");
        LogUtil.logObject("手机号加密时间消耗:" + (System.currentTimeMillis() - time));
        return photoText;
    }
    /** 手机号加密（前三位和后四位不变，中间使用四个*号代替） */
    public static String maskPhoneNumber(String phone) {
        String s = phone;
        if (s != null && s.length() == 11) {
            // E.g. "13812345678" becomes "138****5678"; null, other lengths, or 11 chars that are
            // not all digits come back unchanged.
            return s.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
        }
        return s;
    }

    /** 创造空位填充 */
    public static String createNullPadding(int nullLength) {
        StringBuffer stringBuffer = new StringBuffer();
        // Appends nullLength + 1 NUL chars, so -1 gives an empty string and 0 gives one NUL.
        for (int i = 0; i <= nullLength; i++) {
            stringBuffer.append((char) 0);
        }
        return stringBuffer.toString();
    }

    /** 验证手机号码的有效性 */
    public static boolean isPhoneNumber(String phone) {
        String regExp = "^1[0-9]{10}$";
        Pattern p = Pattern.compile(regExp);
        Matcher m = p.matcher(phone);
        return m.matches();
    }
}
