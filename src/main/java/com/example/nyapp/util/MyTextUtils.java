/*
 * Concatenates its arguments in order; a null element is appended as the text "null", so ("a",
 * null) gives "anull".
 */
package com.example.nyapp.util;

public class MyTextUtils {
    /** 依次拼接 */
    public static String getString(String... strings) {
        StringBuilder builder = new StringBuilder();
        for (String s : strings) {
            builder.append(s);
        }
        return builder.toString();
    }
}
