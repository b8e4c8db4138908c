/*
 * Reply of ApiService.changePwd; it carries only the inherited code and message.
 */
package com.mivivex.live.mvp.model.entity;

public class ChangePwd extends CurJson {
}
