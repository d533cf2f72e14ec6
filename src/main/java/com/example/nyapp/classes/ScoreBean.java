/*
 * Points reply: the current balance plus a list of entries, each with a remark, a points amount
 * and a creation date.
 */
package com.example.nyapp.classes;

import java.util.List;

//我的积分
public class ScoreBean {
    private boolean Result;
    private DataBean Data;

    public boolean isResult() {
        return Result;
    }

    public DataBean getData() {
        return Data;
    }

    public static class DataBean {
        private int Score;                     //可用积分
        private List<ScoreListBean> ScoreList; //积分明细

        public int getScore() {
            return Score;
        }

        public List<ScoreListBean> getScoreList() {
            return ScoreList;
        }

        /**
         * One points entry; Score here is the entry's own amount, separate from the balance in
         * DataBean.
         */
        public static class ScoreListBean {
            private String Remark;
            private int Score;
            /**
             * The date stays as text from the server.
             */
            private String Create_Date;

            public String getRemark() {
                return Remark;
            }

            public int getScore() {
                return Score;
            }

            public String getCreate_Date() {
                return Create_Date;
            }
        }
    }
}
