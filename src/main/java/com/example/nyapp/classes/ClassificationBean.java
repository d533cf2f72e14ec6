/*
 * Models the category reply as three nested levels, each a list inside the level above; every
 * level has a Name, and only the innermost carries an image.
 */
package com.example.nyapp.classes;

import java.util.List;

/** 商品分类：一级分类 → 二级分组 → 三级分类 */
public class ClassificationBean {
    private boolean Result;
    private String Message;
    private List<DataBean> Data;

    public boolean isResult() {
        return Result;
    }

    public String getMessage() {
        return Message;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean {
        private String Name;
        /**
         * The same field name SubCate appears one level down with a different element type, so
         * each getSubCate returns the list for its own level.
         */
        private List<SubCateBeanList> SubCate;

        public String getName() {
            return Name;
        }

        public List<SubCateBeanList> getSubCate() {
            return SubCate;
        }

        public static class SubCateBeanList {
            private String Name;
            private List<SubCateBean> SubCate;

            public String getName() {
                return Name;
            }

            public List<SubCateBean> getSubCate() {
                return SubCate;
            }

            public static class SubCateBean {
                private String Name;
                /**
                 * Image address kept as a plain string; nothing here checks it.
                 */
                private String Cate_Img;

                public String getName() {
                    return Name;
                }

                public String getCate_Img() {
                    return Cate_Img;
                }
            }
        }
    }
}
