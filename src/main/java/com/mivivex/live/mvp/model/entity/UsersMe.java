/*
 * Reply of ApiService.getUsers. The first five data fields have the same names as setUsers' form
 * fields and are all strings. avatar_url and has_password come with them.
 */
package com.mivivex.live.mvp.model.entity;

public class UsersMe extends CurJson {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String nick_name;
        private String signature;
        private String y_birth;
        private String m_birth;
        private String sex;
        private String avatar_url;
        /**
         * An int, not a boolean; it reads 0 when the reply omits it.
         */
        private int has_password;

        public String getNick_name() {
            return nick_name;
        }

        public String getSignature() {
            return signature;
        }

        public String getY_birth() {
            return y_birth;
        }

        public String getM_birth() {
            return m_birth;
        }

        public String getSex() {
            return sex;
        }

        public String getAvatar_url() {
            return avatar_url;
        }

        public int getHas_password() {
            return has_password;
        }
    }
}
