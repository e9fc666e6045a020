/*
 * Keeps one shared ACache store and offers typed getters and setters for the saved password, user
 * record, role type and position name. init must receive a Context before the first getInstance,
 * because getInstance builds the ACache from that stored Context. Missing string values come back
 * as "" and a missing user comes back as null.
 */
package com.example.ldb.api;

import android.content.Context;

import com.example.ldb.login.bean.UserBean;
import com.liss.baselibrary.base.ACache;

public class ACacheUtils {
    private static Context mContext;
    public static ACache aCache;
    private static ACacheUtils aCacheUtils;

    public static void init(Context mContext) {
        ACacheUtils.mContext = mContext;
    }

    public static ACacheUtils getInstance() {
        if (aCacheUtils == null) {
            aCacheUtils = new ACacheUtils();
            synchronized (ACache.class) {
                if (aCache == null) {
                    aCache = ACache.get(mContext);
                }
            }
        }

        return aCacheUtils;
    }


    public void setPossWord(String possWord) {
        aCache.put("PossWord", possWord);
    }

    public String getPossWord() {
        if (aCache.getAsString("PossWord") != null) {
            return aCache.getAsString("PossWord");
        } else {
            return "";
        }
    }


    /**
     * Saves the user object and a separate access_token string; a null user saves the string "0"
     * instead.
     */
    public void setUserInfo(UserBean userBean) {
        aCache.put("userInfo", userBean);
        if (userBean == null) {
            aCache.put("access_token", String.valueOf(0));
        } else {
            aCache.put("access_token", String.valueOf(userBean.getAccess_token()));
        }
    }

    public UserBean getUserInfo() {
        if (aCache.getAsObject("userInfo") != null) {
            return (UserBean) aCache.getAsObject("userInfo");
        } else {
            return null;
        }
    }

    /**
     * Builds the token from the cached user object, not from the access_token key; a token "abc"
     * gives "Bearer abc", and no user gives "".
     */
    public String getToken() {
        if (ACacheUtils.getInstance().getUserInfo() != null) {
            return "Bearer " + ACacheUtils.getInstance().getUserInfo().getAccess_token();
        } else {
            return "";
        }
    }

    public void setRoleType(String roleType) {
        aCache.put("RoleType", roleType);
    }

    public String getRoleType() {
        if (aCache.getAsString("RoleType") != null) {
            return aCache.getAsString("RoleType");
        } else {
            return "";
        }
    }

    public void setPosName(String posName) {
        aCache.put("PosName", posName);
    }

    public String getPosName() {
        if (aCache.getAsString("PosName") != null) {
            return aCache.getAsString("PosName");
        } else {
            return "";
        }
    }


    /**
     * Removes one key only; removing "userInfo" still leaves the "access_token" entry in place.
     */
    public void clear(String key) {
        aCache.remove(key);
    }

    public void clear() {
        aCache.clear();
    }

}
