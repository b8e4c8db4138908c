package com.mivivex.live.app;

/**
 * 通知tag
 */

public interface EventBusTags {

    //登录成功
    String LOGIN_SUCCESS = "loginSuccess";
    //登录成功
    String LOGIN_SUCCESS_CODE = "loginSuccessCode";
    //切换城市回调
    String CHANGE_CITY = "change_city";
    //修改图片回调
    String CHANGE_PIC = "change_pic";
    //修改数据回调
    String CHANGE_DATA = "change_data";
    //微信登录回调
    String WE_CHAT_CODE = "WeChatCode";
    //收藏/取消收藏
    String COLLECT = "collect";
    //退出登录
    String EXIT = "exit";
}
