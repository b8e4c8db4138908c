package com.mivivex.live.mvp.model.entity;

/**
 * data.registered: 1 = the number has an account and data.token is its api_token; 0 = no account, data.token is the one-time token for api/register.
 */
public class AuthPhoneCode extends TokenPwd {
}
