/*
 * Reply with one page of the article list from ApiService.article: the status plus a list of
 * DataBean. Each DataBean has an int id, a title, a cover, created_at kept as the raw string, and
 * an author with nickname and avatar_url. ArticleD.DataBean extends DataBean, so any field added
 * here also appears in the detail reply.
 */
package com.mivivex.live.mvp.model.entity;

import java.util.List;

public class Article extends CurJson {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String title;
        private String cover;
        private String created_at;
        private AuthorBean author;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getCover() {
            return cover;
        }

        public String getCreated_at() {
            return created_at;
        }

        public AuthorBean getAuthor() {
            return author;
        }

        public static class AuthorBean {
            private String nickname;
            private String avatar_url;

            public String getNickname() {
                return nickname;
            }

            public String getAvatar_url() {
                return avatar_url;
            }
        }
    }
}
