/*
 * Process-wide singleton that holds the log settings and the current game user's JSON for any
 * caller of getInstance.
 */
package com.sina.sdk.base.config;

import com.sina.sdk.base.utils.WyxLog;

import org.json.JSONException;
import org.json.JSONObject;

public class GlobalData {
    public boolean logDebug = false;        //是否设置log 打印方式--高级打印输出
    public int logLevel = WyxLog.LOG_LEVEL_DEFAULT; //log 输出等级
    private JSONObject gameUserObj;

    static class Holder {
        static GlobalData instance = new GlobalData();
    }

    public static GlobalData getInstance() {
        return Holder.instance;
    }

    public JSONObject getGameUser() {
        return gameUserObj;
    }

    public void setGameUser(JSONObject gameUserObj) {
        this.gameUserObj = gameUserObj;
    }

    /**
     * Returns the user's role_id, or an empty string when no user is set or the JSON lacks that
     * key; the exception is printed and swallowed.
     */
    public String getGameRoleId() {
        if (gameUserObj != null) {
            try {
                return gameUserObj.getString("role_id");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return "";
    }
}
