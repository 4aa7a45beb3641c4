/*
 * Process-wide store for per-user IM settings in the private SharedPreferences file userconfig.
 * The user id is saved under a fixed key, and every other value is saved under its key plus an
 * underscore and the stored user id, so setUserID decides whose sequence, message config and
 * server time difference are read and written. Writes go through one shared editor and apply,
 * which commits asynchronously.
 */
package com.cydetec.sdk.im.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.cydetec.sdk.im.bean.MsgConfigInfo;

public class UserConfigSP {
    private SharedPreferences mPreferences;
    private SharedPreferences.Editor mEditor;
    private volatile static UserConfigSP mInstance;

    private UserConfigSP(Context context){
        mPreferences = context.getSharedPreferences(IUserConfigKey.USER_CONFIG,Context.MODE_PRIVATE);
        if(mPreferences!=null) {
            mEditor = mPreferences.edit();
        }
    }

    public static UserConfigSP getInstance(Context context){
        if(mInstance == null){
            synchronized (UserConfigSP.class){
                // Double-checked locking on the volatile field builds one instance; only the
                // context passed on the first call is used.
                if(mInstance == null){
                    mInstance = new UserConfigSP(context);
                }
            }
        }
        return mInstance;
    }

    public void setUserID(String userID){
        if(mEditor !=null) {
            mEditor.putString(IUserConfigKey.USER_ID, userID);
            mEditor.apply();
        }
    }

    public String getUserID(){
        String userID = null;
        if(mPreferences!=null) {
            userID = mPreferences.getString(IUserConfigKey.USER_ID, null);
        }
        return userID;
    }

    public void setLastestSeq(int seq){
        if(mEditor !=null) {
            mEditor.putInt(getUserConfigKey(IUserConfigKey.LATEST_SEQ), seq);
            mEditor.apply();
        }
    }

    public int getLastestSeq(){
        // Returns 0 when nothing has been stored for the current user.
        int seq = 0 ;
        if(mPreferences!=null) {
            seq = mPreferences.getInt(getUserConfigKey(IUserConfigKey.LATEST_SEQ), 0);
        }
        return seq;
    }

    public void setMsgConfig(MsgConfigInfo msgConfigInfo){
        if(msgConfigInfo == null ){
            return;
        }
        if(mEditor !=null) {
            mEditor.putString(getUserConfigKey(IUserConfigKey.MSG_CONFIG), mGson.toJson(msgConfigInfo));
            mEditor.apply();
        }
    }

    public MsgConfigInfo getMsgConfig(){
        MsgConfigInfo msgConfigInfo = null;
        if(mPreferences!=null) {
            String config = mPreferences.getString(getUserConfigKey(IUserConfigKey.MSG_CONFIG), null);
            // Reads back the JSON that setMsgConfig wrote with Gson.
            msgConfigInfo = mGson.fromJson(config,MsgConfigInfo.class);
        }
        return msgConfigInfo;
    }

    public void setServerTimeDifference(long difference){
        if(mEditor !=null) {
            mEditor.putLong(getUserConfigKey(IUserConfigKey.SERVER_TIME_DIFFERENCE), difference);
            mEditor.apply();
        }
    }

    public long getServerTimeDifference(){
        long serverTimeDifference = 0;
        if(mPreferences!=null) {
            serverTimeDifference = mPreferences.getLong(getUserConfigKey(IUserConfigKey.SERVER_TIME_DIFFERENCE), 0);
        }
        return serverTimeDifference;
    }

    /**
     * Initialized when the instance is constructed, even though it is declared after the methods
     * that use it.
     */
    private Gson mGson = new Gson();
    public interface IUserConfigKey{
        String USER_CONFIG = "userconfig";
        String LATEST_SEQ = "latestSeq";
        String USER_ID = "userID";
        String MSG_CONFIG = "msgConfig";
        String SERVER_TIME_DIFFERENCE = "serverTimeDifference";
    }
    private String getUserConfigKey(String key){
        // With user id 42, latestSeq becomes latestSeq_42; with no user id stored, the suffix is
        // the text null.
        return new StringBuilder(key).append("_").append(getUserID()).toString();
    }
}
