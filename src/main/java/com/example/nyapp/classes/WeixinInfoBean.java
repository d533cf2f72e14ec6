/*
 * Holds only the nickname from a WeChat user-info reply.
 */
package com.example.nyapp.classes;

//微信用户信息
public class WeixinInfoBean {
    private String nickname;

    public String getNickname() {
        return nickname;
    }
}
