/*
 * Reply of ApiService.weChatAuth, with TokenPwd's token and registered data.
 */
package com.mivivex.live.mvp.model.entity;

public class WeChatAuth extends TokenPwd {
}
