package com.example.nyapp.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class MyMD5UtilsTest {

    // the login sends this digest of the password; bytes below 0x10 keep their leading zero
    @Test
    public void digestIsThirtyTwoLowercaseHexDigits() {
        assertEquals("e10adc3949ba59abbe56e057f20f883e", MyMD5Utils.StrToMd5("123456"));
        assertEquals("d41d8cd98f00b204e9800998ecf8427e", MyMD5Utils.StrToMd5(""));
    }
}
