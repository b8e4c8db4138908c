/*
 * Reply of evaluationList and myEvaluationList: the status plus one page of reviews. Each DataBean
 * holds the reviewer under evaluator, an int score, per_person_price as a string, updated_at as
 * the raw string, the comment text and a list of picture strings.
 */
package com.mivivex.live.mvp.model.entity;

import java.util.List;

public class EvaluationList extends CurJson {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private EvaluatorBean evaluator;
        private int score;
        private String per_person_price;
        private String updated_at;
        private String comment;
        /**
         * No code here assigns it, so it stays null unless the reply fills it.
         */
        private List<String> pictures;

        public EvaluatorBean getEvaluator() {
            return evaluator;
        }

        public int getScore() {
            return score;
        }

        public String getPer_person_price() {
            return per_person_price;
        }

        public String getUpdated_at() {
            return updated_at;
        }

        public String getComment() {
            return comment;
        }

        public List<String> getPictures() {
            return pictures;
        }

        public static class EvaluatorBean {
            private String avatar_url;
            private String nickname;

            public String getAvatar_url() {
                return avatar_url;
            }

            public String getNickname() {
                return nickname;
            }
        }
    }
}
