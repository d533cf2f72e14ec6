/*
 * Sharing reply: Result and Message wrap the title, text and link to share.
 */
package com.example.nyapp.classes;

/** 商品分享内容 */
public class Share {
    private boolean Result;
    private String Message;
    private DataBean Data;

    public boolean isResult() { return Result; }
    public String getMessage() { return Message; }
    public DataBean getData() { return Data; }

    /**
     * All three are strings used as given; an unset one stays null.
     */
    public static class DataBean {
        private String Title;
        private String Content;
        private String Url;

        public String getTitle() { return Title; }
        public String getContent() { return Content; }
        public String getUrl() { return Url; }
    }
}
