/*
 * Gson model of the purchasing-festival response. The result flag and message wrap a DataBean,
 * which holds two product lists and one picture. Both lists use the FirstBean fields, since
 * TwoBean adds nothing to FirstBean. Callers check isResult before reading getData.
 */
package com.example.nyapp.classes;

import java.util.List;

/**
 * 采购节数据：采购节特价（First）、主推好货（Two）与角标图
 */
public class CGJBean {
    private boolean Result;
    private String Message;
    /**
     * Stays null when the response has no Data, so getData may return null.
     */
    private DataBean Data;

    public boolean isResult() {
        return Result;
    }

    public String getMessage() {
        return Message;
    }

    public DataBean getData() {
        return Data;
    }

    public static class DataBean {
        private List<FirstBean> First;
        private List<TwoBean> Two;
        /**
         * A single picture string next to the two lists.
         */
        private String ActPhoto5;

        public List<FirstBean> getFirst() {
            return First;
        }

        public List<TwoBean> getTwo() {
            return Two;
        }

        public String getActPhoto5() {
            return ActPhoto5;
        }

        public static class FirstBean {
            private int Id;
            /**
             * Kept as a raw int; its values are left to the screens that read it.
             */
            private int Marketing_Type;
            private String Pic_Url;
            private String Pro_Name;
            private String Total_Content;
            private String Common_Name;
            private String Dosageform;
            private String Spec;
            /**
             * Both prices are strings, so any arithmetic or reformatting must parse them first.
             */
            private String Price;
            private String Original_Price;

            public int getId() {
                return Id;
            }

            public int getMarketing_Type() {
                return Marketing_Type;
            }

            public String getPic_Url() {
                return Pic_Url;
            }

            public String getPro_Name() {
                return Pro_Name;
            }

            public String getTotal_Content() {
                return Total_Content;
            }

            public String getCommon_Name() {
                return Common_Name;
            }

            public String getDosageform() {
                return Dosageform;
            }

            public String getSpec() {
                return Spec;
            }

            public String getPrice() {
                return Price;
            }

            public String getOriginal_Price() {
                return Original_Price;
            }
        }

        /** 主推好货，字段与采购节特价相同 */
        public static class TwoBean extends FirstBean {
        }
    }
}
