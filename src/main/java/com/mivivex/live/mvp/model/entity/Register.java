/*
 * Reply of ApiService.register, with the same token and registered data as TokenPwd.
 */
package com.mivivex.live.mvp.model.entity;

public class Register extends TokenPwd {
}
