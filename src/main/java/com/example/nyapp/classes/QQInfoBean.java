/*
 * Holds only the nickname from a QQ user-info reply.
 */
package com.example.nyapp.classes;

//QQ用户信息
public class QQInfoBean {
    private String nickname;

    public String getNickname() {
        return nickname;
    }
}
