/*
 * Holds the parsed response of the seckill list request. SpikeActivityPresenter passes the raw
 * JSON string to Gson with SpikeActivityBean.class. Gson fills these fields by matching JSON keys
 * to field names, so the capitalised and underscored names are part of the wire format, and
 * renaming one leaves that field null. The result is a list of SeckillBean entries, each pairing
 * one SeckillInfoBean with its SeckillItemProListBean rows. Nothing is validated: every value
 * stays the String the server sent, and any key missing from the JSON leaves its field null, or 0
 * for the two long fields.
 */
package com.example.nyapp.activity.adverts;

import java.util.List;

public class SpikeActivityBean {

    /**
     * Top-level list read from the "Data" key; it is null when the response has no such key, so
     * callers must check before iterating.
     */
    private List<SeckillBean> Data;

    public List<SeckillBean> getData() {
        return Data;
    }

    public void setData(List<SeckillBean> Data) {
        this.Data = Data;
    }

    /**
     * One entry of Data: the header of a seckill event plus the products in it; either part is
     * null if its key is missing.
     */
    public static class SeckillBean {

        private SeckillInfoBean seckillInfo;
        private List<SeckillItemProListBean> seckillItemProList;

        public SeckillInfoBean getSeckillInfo() {
            return seckillInfo;
        }

        public void setSeckillInfo(SeckillInfoBean seckillInfo) {
            this.seckillInfo = seckillInfo;
        }

        public List<SeckillItemProListBean> getSeckillItemProList() {
            return seckillItemProList;
        }

        public void setSeckillItemProList(List<SeckillItemProListBean> seckillItemProList) {
            this.seckillItemProList = seckillItemProList;
        }
    }

    /**
     * Event-level settings; start and end times are kept as unparsed strings, and this class does
     * no conversion, so any countdown must parse them itself.
     */
    public static class SeckillInfoBean {

        private String Id;
        private String Seckill_Background;
        private String Seckill_Banner;
        private String Seckill_EndTime;
        private String Seckill_Rule;
        private String Seckill_StartTime;
        private String State;

        public String getId() {
            return Id;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public String getSeckill_Background() {
            return Seckill_Background;
        }

        public void setSeckill_Background(String Seckill_Background) {
            this.Seckill_Background = Seckill_Background;
        }

        public String getSeckill_Banner() {
            return Seckill_Banner;
        }

        public void setSeckill_Banner(String Seckill_Banner) {
            this.Seckill_Banner = Seckill_Banner;
        }

        public String getSeckill_EndTime() {
            return Seckill_EndTime;
        }

        public void setSeckill_EndTime(String Seckill_EndTime) {
            this.Seckill_EndTime = Seckill_EndTime;
        }

        public String getSeckill_Rule() {
            return Seckill_Rule;
        }

        public void setSeckill_Rule(String Seckill_Rule) {
            this.Seckill_Rule = Seckill_Rule;
        }

        public String getSeckill_StartTime() {
            return Seckill_StartTime;
        }

        public void setSeckill_StartTime(String Seckill_StartTime) {
            this.Seckill_StartTime = Seckill_StartTime;
        }

        public String getState() {
            return State;
        }

        public void setState(String State) {
            this.State = State;
        }
    }

    /**
     * One product row within a seckill event. Prices, counts and times are all Strings as
     * received, so arithmetic on Price, SeckillItem_Price or SurplusCount needs parsing first, and
     * the caller must handle an empty or non-numeric value.
     */
    public static class SeckillItemProListBean {

        private String Common_Name;
        private String Count;
        private String Dosageform;
        private String Original_Price;
        private String Price;
        private String ProName;
        private String ProPicUrl;

        public String getCommon_Name() {
            return Common_Name;
        }
        public String getCount() {
            return Count;
        }
        public String getDosageform() {
            return Dosageform;
        }
        /**
         * Returns the long endTime field, which is separate from the SeckillItem_EndTime string;
         * it stays 0 unless the JSON carries an "endTime" key or setEndTime is called.
         */
        public long getEndTime() {
            return endTime;
        }
        public String getOriginal_Price() {
            return Original_Price;
        }
        public String getPrice() {
            return Price;
        }
        public String getProName() {
            return ProName;
        }

        public String getProPicUrl() {
            return ProPicUrl;
        }

        /**
         * The item-level end time as raw text, distinct from the numeric endTime.
         */
        public String getSeckillItem_EndTime() {
            return SeckillItem_EndTime;
        }

        public String getSeckillItem_Price() {
            return SeckillItem_Price;
        }
        public String getSeckillItem_ProId() {
            return SeckillItem_ProId;
        }

        public String getSeckillItem_StartTime() {
            return SeckillItem_StartTime;
        }

        public String getSeckill_Id() {
            return Seckill_Id;
        }
        public String getSpec() {
            return Spec;
        }

        /**
         * Counterpart of getEndTime: 0 until it is set from a "startTime" JSON key or by
         * setStartTime.
         */
        public long getStartTime() {
            return startTime;
        }
        public String getState() {
            return State;
        }
        public String getSupply_Price() {
            return Supply_Price;
        }
        public String getSurplusCount() {
            return SurplusCount;
        }
        public String getTotal_Content() {
            return Total_Content;
        }
        public String getType() {
            return Type;
        }
        public void setCommon_Name(String Common_Name) {
            this.Common_Name = Common_Name;
        }
        public void setCount(String Count) {
            this.Count = Count;
        }
        public void setDosageform(String Dosageform) {
            this.Dosageform = Dosageform;
        }
        /**
         * Changes only the long field and leaves SeckillItem_EndTime untouched, so the two values
         * can disagree.
         */
        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }
        public void setOriginal_Price(String Original_Price) {
            this.Original_Price = Original_Price;
        }
        public void setPrice(String Price) {
            this.Price = Price;
        }
        public void setProName(String ProName) {
            this.ProName = ProName;
        }
        public void setProPicUrl(String ProPicUrl) {
            this.ProPicUrl = ProPicUrl;
        }
        public void setSeckillItem_EndTime(String SeckillItem_EndTime) {
            this.SeckillItem_EndTime = SeckillItem_EndTime;
        }
        public void setSeckillItem_Price(String SeckillItem_Price) {
            this.SeckillItem_Price = SeckillItem_Price;
        }
        public void setSeckillItem_ProId(String SeckillItem_ProId) {
            this.SeckillItem_ProId = SeckillItem_ProId;
        }
        public void setSeckillItem_StartTime(String SeckillItem_StartTime) {
            this.SeckillItem_StartTime = SeckillItem_StartTime;
        }
        public void setSeckill_Id(String Seckill_Id) {
            this.Seckill_Id = Seckill_Id;
        }
        public void setSpec(String Spec) {
            this.Spec = Spec;
        }
        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }
        public void setState(String State) {
            this.State = State;
        }
        public void setSupply_Price(String Supply_Price) {
            this.Supply_Price = Supply_Price;
        }
        public void setSurplusCount(String SurplusCount) {
            this.SurplusCount = SurplusCount;
        }
        public void setTotal_Content(String Total_Content) {
            this.Total_Content = Total_Content;
        }
        public void setType(String Type) {
            this.Type = Type;
        }

        /**
         * These declarations follow the accessors; their position has no effect on Gson, which
         * maps by name.
         */
        private String SeckillItem_EndTime;
        private String SeckillItem_Price;
        private String SeckillItem_ProId;
        private String SeckillItem_StartTime;
        private String Seckill_Id;
        private String Spec;
        /**
         * Primitive longs, unlike the String fields, never read as null; a missing key leaves them
         * at 0.
         */
        private long startTime;
        private long endTime;

        /**
         * This State belongs to a product row and is independent of the State in the event's
         * SeckillInfoBean.
         */
        private String State;
        private String Supply_Price;
        private String SurplusCount;
        private String Total_Content;
        private String Type;
    }
}
