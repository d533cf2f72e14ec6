/*
 * Holds three strings, cid, cip and cname, with plain getters and setters and no validation of
 * their contents.
 */
package com.example.nyapp.classes;

public class IPBean {

    private String cid;
    private String cip;
    private String cname;

    public String getCid() {
        return cid;
    }

    public String getCip() {
        return cip;
    }

    public String getCname() {
        return cname;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public void setCip(String cip) {
        this.cip = cip;
    }

    public void setCname(String cname) {
        this.cname = cname;
    }
}
