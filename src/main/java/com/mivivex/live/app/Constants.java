/*
 * Holds compile-time string constants shared across the app. The top-level fields are service URLs
 * and third-party IDs, and the nested classes group key names for stored preferences, Intent
 * extras, WeChat mini-program targets and login state.
 */
package com.mivivex.live.app;

/**
 * Every member is a public static final String, so references are inlined where they are used.
 */
public class Constants {
    //域名
    public static final String PHONE_CODE_URL = "http://phone-code.example";

    //腾讯地图key
    public static final String QQ_MAP_KEY = "YOUR_QQ_MAP_KEY";

    //协议
    public static final String PRIVACY = "https://service.example/privacy";
    /**
     * PRIVACY and AGREEMENT are full page URLs, not key names.
     */
    public static final String AGREEMENT = "https://service.example/agreement";

    //到店
    public static final String STORE_CHECK_IN = "https://service.example/store/check-in";
    //腾讯bugly
    public static final String BUGLY_ID = "YOUR_BUGLY_APP_ID";

    /**
     * Keys for values stored through SPUtils. CLIENT_SALT is read by GlobalHttpHandlerImpl, which
     * adds it to every GET request and to POST requests with a form body.
     */
    public static class SaveKey {
        public static final String API_TOKEN = "api_token";
        public static final String HAS_PASSWORD = "has_password";
        public static final String CLIENT_SALT = "client_salt";
        public static final String APP_ID = "app_id";
        public static final String CITY_NAME = "city_name";
        public static final String CITY_ID = "city_id";
        public static final String CITY_NAME_EN = "city_name_en";

        //选项数据
        public static final String OPTIONS_DATA = "Options_Data";
    }

    /**
     * Names of Intent extras; sender and receiver must use the same constant for a value to
     * arrive.
     */
    public static class IntentKey {
        public static final String URL = "url";
        public static final String TITLE = "title";
        public static final String LONGITUDE = "longitude";
        public static final String LATITUDE = "latitude";
        public static final String TYPE = "type";
        public static final String ID = "id";
        public static final String QUERY = "query";
        public static final String COUNTRY_CODE = "country_code";
        public static final String PHONE = "phone";
        public static final String IS_EDITOR_RECOMMEND = "is_editor_recommend";
        public static final String IS_NEWLY_OPENED = "is_newly_opened";
        public static final String ADDRESSBEAN = "addressBean";
        public static final String TAG = "tag";
        public static final String SIGNATURE = "signature";
    }

    //微信相关
    public static class WeChat {
        public static final String USER_NAME = "YOUR_WECHAT_MINI_PROGRAM_ID";
        /**
         * These paths end in "id=", so callers append the id: SHOP_PATH + 42 gives
         * "pages/show/show?id=42".
         */
        public static final String SHOP_PATH = "pages/show/show?id=";
        public static final String ARTICLE_PATH = "pages/faxian/cy/index?id=";
        public static final String WEB_PAGE_URL = "https://service.example";
    }

    //登录页相关
    public static class LoginCode {
        /**
         * Key for passing or storing the login state.
         */
        public static final String LOGINSTATE = "LoginState";
    }
}
