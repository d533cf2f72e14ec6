/*
 * Pairs a timer name with an absolute expiry timestamp in milliseconds; both fields are public and
 * can be changed freely.
 */
package com.example.nyapp.activity.adverts;

public class TimerItem {
    public String name;     // 计时器ID
    public long expirationTime;   // 计时器到期时间（时间戳）
    
    public TimerItem(String name, long expirationTime) {
        this.name = name;
        this.expirationTime = expirationTime;
    }
}
