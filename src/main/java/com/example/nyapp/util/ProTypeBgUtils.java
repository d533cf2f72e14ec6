/*
 * Maps a product type name to a background colour resource by checking, in order, which category
 * keyword the name contains.
 */
package com.example.nyapp.util;

import com.example.nyapp.R;

public class ProTypeBgUtils {
    public static int getTypeRes(String typeName) {
        int bgRes;
        // The first match wins, so a name containing both "除草剂" and "肥" gets type 1; a null name
        // throws NullPointerException.
        if (typeName.contains("除草剂")) {
            bgRes = R.color.bg_home_type_1;
        } else if (typeName.contains("杀虫剂")) {
            bgRes = R.color.bg_home_type_2;
        } else if (typeName.contains("杀菌剂")) {
            bgRes = R.color.bg_home_type_3;
        } else if (typeName.contains("调节剂")) {
            bgRes = R.color.bg_home_type_4;
        } else if (typeName.contains("肥")) {
            bgRes = R.color.bg_home_type_5;
        } else {
            // Any name matching none of the keywords falls back to the sixth colour.
            bgRes = R.color.bg_home_type_6;
        }
        return bgRes;
    }
}
