/*
 * Holds a message, a success flag and a list of entries, where each entry carries timing fields
 * and one nested VpbBean of item details. Every accessor reads or writes its field directly and
 * nothing is validated, copied or derived. An unset reference therefore stays null, the ints and
 * the long stay 0, and Result stays false.
 */
package com.example.nyapp.classes;

import java.util.List;

public class CountdownBean {

    private String Message;
    private boolean Result;
    /**
     * The list is stored and returned as the same reference, so changes a caller makes to it show
     * up in this bean.
     */
    private List<DataBean> Data;

    public String getMessage() { return Message; }
    public boolean isResult() { return Result; }
    public List<DataBean> getData() { return Data; }

    public void setMessage(String message) { Message = message; }
    public void setResult(boolean result) { Result = result; }
    public void setData(List<DataBean> data) { Data = data; }


    /**
     * One element of Data; values nest as CountdownBean, then DataBean, then VpbBean, and getVpb
     * returns null until setVpb is called.
     */
    public static class DataBean {

        private int ProId;
        /**
         * Held as a long, so values beyond the int range fit; no unit conversion happens here.
         */
        private long Seconds;
        private int Existence;
        private String ProCount;
        private int Type;
        private VpbBean vpb;

        public String getBeginTime() {
            return beginTime;
        }

        public void setBeginTime(String beginTime) {
            this.beginTime = beginTime;
        }

        /**
         * Declared after its accessors, which Java allows; it is a plain string, so no time format
         * is parsed or checked.
         */
        private String beginTime;

        public int getExistence() {
            return Existence;
        }

        public String getProCount() {
            return ProCount;
        }

        public int getProId() {
            return ProId;
        }

        public long getSeconds() {
            return Seconds;
        }

        public int getType() {
            return Type;
        }

        public VpbBean getVpb() {
            return vpb;
        }

        public void setExistence(int existence) {
            Existence = existence;
        }

        public void setProCount(String proCount) {
            ProCount = proCount;
        }

        public void setProId(int proId) {
            ProId = proId;
        }

        public void setSeconds(long seconds) {
            Seconds = seconds;
        }

        public void setType(int type) {
            Type = type;
        }

        public void setVpb(VpbBean vpb) {
            this.vpb = vpb;
        }

        /**
         * Item details for one entry; Price is a string, so this class does no numeric parsing or
         * rounding.
         */
        public static class VpbBean {

            private int Id;
            private String Pic_Url;
            private String Price;
            private String Pro_Name;
            private String Spec;

            public int getId() {
                return Id;
            }

            public int getMarketing_Type() {
                return Marketing_Type;
            }

            /**
             * Declared between the getters, like beginTime above; it stays 0 until
             * setMarketing_Type is called.
             */
            private int Marketing_Type;

            public String getPic_Url() {
                return Pic_Url;
            }

            public String getPrice() {
                return Price;
            }

            public String getPro_Name() {
                return Pro_Name;
            }

            public String getSpec() {
                return Spec;
            }

            public void setId(int id) {
                Id = id;
            }

            public void setPic_Url(String pic_Url) {
                Pic_Url = pic_Url;
            }

            public void setPrice(String price) {
                Price = price;
            }

            public void setPro_Name(String pro_Name) {
                Pro_Name = pro_Name;
            }

            public void setSpec(String spec) {
                Spec = spec;
            }

            public void setMarketing_Type(int marketing_Type) {
                Marketing_Type = marketing_Type;
            }
        }
    }
}
