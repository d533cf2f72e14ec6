/*
 * Holds five strings describing a push message, all supplied together through the only
 * constructor. The setters can replace any of them afterwards.
 */
package com.example.nyapp.classes;

public class JPushNotificationBean {
    private String nyTitle;         // 推送消息的标题
    private String nyMsg;           // 推送消息的内容
    /**
     * nyType, nyContent and nyWebTitle are stored exactly as given, with no checks on their
     * values.
     */
    private String nyType;
    private String nyContent;
    private String nyWebTitle;

    /**
     * All five parameters are Strings, so passing them in the wrong order still compiles. The
     * order is title, message, type, content, then web title.
     */
    public JPushNotificationBean(String nyTitle, String nyMsg, String nyType, String nyContent, String nyWebTitle) {
        this.nyTitle = nyTitle;
        this.nyMsg = nyMsg;
        this.nyType = nyType;
        this.nyContent = nyContent;
        this.nyWebTitle = nyWebTitle;
    }

    public String getNyContent() {
        return nyContent;
    }

    public String getNyMsg() {
        return nyMsg;
    }

    public String getNyTitle() {
        return nyTitle;
    }

    public String getNyType() {
        return nyType;
    }

    public String getNyWebTitle() {
        return nyWebTitle;
    }

    public void setNyContent(String nyContent) {
        this.nyContent = nyContent;
    }

    public void setNyMsg(String nyMsg) {
        this.nyMsg = nyMsg;
    }

    public void setNyTitle(String nyTitle) {
        this.nyTitle = nyTitle;
    }

    public void setNyType(String nyType) {
        this.nyType = nyType;
    }

    public void setNyWebTitle(String nyWebTitle) {
        this.nyWebTitle = nyWebTitle;
    }
}
