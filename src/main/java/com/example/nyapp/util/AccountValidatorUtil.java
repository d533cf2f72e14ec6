/*
 * Accepts exactly 11 digits whose first is 1 and second is 3 to 9, so a second digit of 2 fails;
 * null returns false before any matching.
 */
package com.example.nyapp.util;

import java.util.regex.Pattern;

/** 账号格式校验 */
public class AccountValidatorUtil {
    //手机号：1开头的11位数字，第二位3-9
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    public static boolean isMobile(String mobile) {
        return mobile != null && MOBILE.matcher(mobile).matches();
    }
}
