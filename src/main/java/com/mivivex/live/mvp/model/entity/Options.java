/*
 * Reply of ApiService.options, which StartModel fetches. data holds client_salt and the phone
 * number country codes as strings, and both stay null until the reply fills them.
 */
package com.mivivex.live.mvp.model.entity;

import java.util.List;

public class Options extends CurJson {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String client_salt;
        private List<String> phone_number_country_codes;

        public String getClient_salt() {
            return client_salt;
        }

        public List<String> getPhone_number_country_codes() {
            return phone_number_country_codes;
        }
    }
}
