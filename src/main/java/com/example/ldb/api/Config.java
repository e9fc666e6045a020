/*
 * Gathers app-wide constants: string keys, placeholder image resource ids, a preview style id and
 * a credential id. Each string key's value is the same as its constant name, so code that compares
 * keys by value sees the same text it reads in the source. The placeholder ids point to mipmap
 * drawables: one normal placeholder and one round placeholder. CREDENTIAL_ID is held as a string,
 * not a number.
 */
package com.example.ldb.api;

import com.example.ldb.R;

public class Config {

    //全局
    public static final String COOKIE = "COOKIE";//cookie


    //系统设置
    public static final String THEME_NIGHT_OR_DAY = "THEME_NIGHT_OR_DAY";//夜间模式



    //正常占位符
    public static final int NORMAL_PLACEHOLDER = R.mipmap.touxiang;
    //圆形占位符
    public static final int ROUND_PLACEHOLDER = R.mipmap.icon_user_placeholder;

    /**
     * Style resource id used for the picture preview screen.
     */
    public static final int PREVIEW_THEME_ID = R.style.picture_default_style;//预览主题

    public static final String CREDENTIAL_ID = "491";//证件ID


    public static final String SHANGCHUANZHILIAOCHENGGONG = "SHANGCHUANZHILIAOCHENGGONG";//上传材料成功

    public static final String REFRESH_SEARCH_HISTORY_LIST = "REFRESH_SEARCH_HISTORY_LIST";//刷新搜索记录list

    public static final String COMMENT_LIST = "COMMENT_LIST";//课程评论页面跳转

    public static final String COMMENT_LIST_COURSE = "COMMENT_LIST_COURSE";//课程首页评论页面跳转

    public static final String HOME_REFRESH = "HOME_REFRESH";//首页刷新

    public static final String LAODONGQUAN_VIDEO = "LAODONGQUAN_VIDEO";//视频
    public static final String LAODONGQUAN_PICTRUE = "LAODONGQUAN_PICTRUE";//图片
    public static final String LAODONGQUAN_TEXT = "LAODONGQUAN_TEXT";//文字发出


    public static final String REFRESH_User_AVATAR = "REFRESH_User_AVATAR";//刷新用户头像



    public static final String HOME_STUDY = "HOME_STUDY";//首页学习页面跳转

    public static final String Laodongquan = "Laodongquan";//劳动圈

    public static final String COMMENT_LIST_SOCIAL_VIDEO = "COMMENT_LIST_SOCIAL_VIDEO";//社区视频评论页面跳转
    public static final String COMMENT_LIST_SOCIAL = "COMMENT_LIST_SOCIAL";//社区评论页面跳转

    public static final String COMMENT_LIST_INFORMATION = "COMMENT_LIST_INFORMATION";//资讯评论页面跳转

    public static final String LOADMORE = "LOADMORE";//加载更多

    public static final String SHOUCANGLIEBIAO = "SHOUCANGLIEBIAO";//收藏列表

    public static final String LOGIN_STATE = "LOGIN_STATE";//登录状态

    public static final String HOME_STOP = "HOME_STOP";


}
