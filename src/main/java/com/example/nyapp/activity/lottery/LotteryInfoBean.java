/*
 * Holds the info reply: a Result flag, a Message shown when Result is false, and Data, which
 * carries the image site prefix, the remaining draw count, the activity settings and the prize
 * rules that build the wheel.
 */
package com.example.nyapp.activity.lottery;

import java.util.List;

public class LotteryInfoBean {


    /**
     * Read by setLotteryInfoData only when Result is true.
     */
    private DataBean Data;
    private boolean Result;
    /**
     * Shown in the dialog that closes the draw screen when Result is false.
     */
    private String Message;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public boolean isResult() {
        return Result;
    }

    public void setResult(boolean Result) {
        this.Result = Result;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public static class DataBean {

        /**
         * Prefix joined by plain concatenation with the background path and each prize picture
         * path.
         */
        private String imageSite;
        /**
         * Remaining draws; at zero the activity shows a toast instead of requesting a draw.
         */
        private Integer lotteryNumber;
        private VLotteryInfoBean vLotteryInfo;
        /**
         * The order of this list is the wheel's slot order, and its size is the slot count.
         */
        private List<VLotteryPrizesRulesListBean> vlotteryPrizesRulesList;

        public String getImageSite() {
            return imageSite;
        }

        public void setImageSite(String imageSite) {
            this.imageSite = imageSite;
        }

        public Integer getLotteryNumber() {
            return lotteryNumber;
        }

        public void setLotteryNumber(Integer lotteryNumber) {
            this.lotteryNumber = lotteryNumber;
        }

        public VLotteryInfoBean getvLotteryInfo() {
            return vLotteryInfo;
        }

        public void setvLotteryInfo(VLotteryInfoBean vLotteryInfo) {
            this.vLotteryInfo = vLotteryInfo;
        }

        public List<VLotteryPrizesRulesListBean> getVlotteryPrizesRulesList() {
            return vlotteryPrizesRulesList;
        }

        public void setVlotteryPrizesRulesList(List<VLotteryPrizesRulesListBean> vlotteryPrizesRulesList) {
            this.vlotteryPrizesRulesList = vlotteryPrizesRulesList;
        }

        public static class VLotteryInfoBean {

            /**
             * Becomes activityId as a string and is sent as activityGroupId with winners and
             * prize-list requests.
             */
            private Integer id;

            private String Lottery_Type;
            /**
             * HTML text rendered in the rules dialog.
             */
            private String Activity_Rules_Content;
            /**
             * When true, the activity makes the winners card opaque; false never hides it.
             */
            private boolean Show_Winning_Info;
            private boolean Show_Continuous_Switch;
            /**
             * When true, the activity enables the my-prize button.
             */
            private boolean Show_MyPrize;
            /**
             * Shown as the only ticker line when the winners list is empty.
             */
            private String Rule_Name;
            /**
             * Relative path appended to imageSite to load the screen background.
             */
            private String Mobile_Background_Url;
            /**
             * When true, the activity enables the rules button.
             */
            private boolean Show_Activity_Rules;

            public Integer getId() {
                return id;
            }

            public void setId(Integer id) {
                this.id = id;
            }


            public String getLottery_Type() {
                return Lottery_Type;
            }

            public void setLottery_Type(String Lottery_Type) {
                this.Lottery_Type = Lottery_Type;
            }

            public String getActivity_Rules_Content() {
                return Activity_Rules_Content;
            }

            public void setActivity_Rules_Content(String Activity_Rules_Content) {
                this.Activity_Rules_Content = Activity_Rules_Content;
            }

            public boolean isShow_Winning_Info() {
                return Show_Winning_Info;
            }

            public void setShow_Winning_Info(boolean Show_Winning_Info) {
                this.Show_Winning_Info = Show_Winning_Info;
            }

            public boolean isShow_Continuous_Switch() {
                return Show_Continuous_Switch;
            }

            public void setShow_Continuous_Switch(boolean Show_Continuous_Switch) {
                this.Show_Continuous_Switch = Show_Continuous_Switch;
            }

            public boolean isShow_MyPrize() {
                return Show_MyPrize;
            }

            public void setShow_MyPrize(boolean Show_MyPrize) {
                this.Show_MyPrize = Show_MyPrize;
            }

            public String getRule_Name() {
                return Rule_Name;
            }

            public void setRule_Name(String Rule_Name) {
                this.Rule_Name = Rule_Name;
            }


            public String getMobile_Background_Url() {
                return Mobile_Background_Url;
            }

            public void setMobile_Background_Url(String Mobile_Background_Url) {
                this.Mobile_Background_Url = Mobile_Background_Url;
            }

            public boolean isShow_Activity_Rules() {
                return Show_Activity_Rules;
            }

            public void setShow_Activity_Rules(boolean Show_Activity_Rules) {
                this.Show_Activity_Rules = Show_Activity_Rules;
            }
        }

        public static class VLotteryPrizesRulesListBean {

            /**
             * Used as the slot's label and in the prize toast.
             */
            private String Prizes_Name;
            /**
             * Compared, as a string, with the draw reply's errcode to find the slot to spin to.
             */
            private Integer id;
            /**
             * Null or empty gives the slot the placeholder icon; otherwise it is appended to
             * imageSite.
             */
            private String Prizes_Pic_Url;


            public String getPrizes_Name() {
                return Prizes_Name;
            }

            public void setPrizes_Name(String Prizes_Name) {
                this.Prizes_Name = Prizes_Name;
            }

            public Integer getId() {
                return id;
            }

            public void setId(Integer id) {
                this.id = id;
            }

            public String getPrizes_Pic_Url() {
                return Prizes_Pic_Url;
            }

            public void setPrizes_Pic_Url(String Prizes_Pic_Url) {
                this.Prizes_Pic_Url = Prizes_Pic_Url;
            }
        }
    }
}
