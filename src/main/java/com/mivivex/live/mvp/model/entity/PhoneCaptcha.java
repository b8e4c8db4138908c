/*
 * Reply of ApiService.phoneCaptcha; it carries only the inherited code and message.
 */
package com.mivivex.live.mvp.model.entity;

public class PhoneCaptcha extends CurJson {
}
