/*
 * Holds the parsed reply for the prize record list. It has a Result flag, a Message, and a Data
 * object wrapping the list of won prizes, each with a date string and a prize name. The field
 * names match the reply's JSON keys under Gson's default mapping, so renaming one stops it from
 * being filled.
 */
package com.example.nyapp.activity.lottery;

import java.util.List;

public class LotteryPrizeListBean {


    private DataBean Data;
    private String Message;
    /**
     * Primitive, so a reply without Result reads as false and the presenter drops it.
     */
    private boolean Result;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public boolean isResult() {
        return Result;
    }

    public void setResult(boolean Result) {
        this.Result = Result;
    }

    public static class DataBean {

        /**
         * Null when the reply has no such key; setLotteryPrizesData reads it without a check.
         */
        private List<LotteryWinningListBean> LotteryWinningList;

        public List<LotteryWinningListBean> getLotteryWinningList() {
            return LotteryWinningList;
        }

        public void setLotteryWinningList(List<LotteryWinningListBean> LotteryWinningList) {
            this.LotteryWinningList = LotteryWinningList;
        }

        public static class LotteryWinningListBean {

            private String Add_Date;
            private String Prizes_Name;

            public String getAdd_Date() {
                return Add_Date;
            }

            public void setAdd_Date(String Add_Date) {
                this.Add_Date = Add_Date;
            }

            public String getPrizes_Name() {
                return Prizes_Name;
            }

            public void setPrizes_Name(String Prizes_Name) {
                this.Prizes_Name = Prizes_Name;
            }
        }
    }
}
