/*
 * Formats doubles for display and adds them through their decimal string forms.
 */
package com.example.nyapp.util;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class DoubleUtils {
    /** 两位小数，如 12.50 */
    public static String format2decimals(double value) {
        return new DecimalFormat("0.00").format(value);
    }

    /** 至多两位小数，去掉末尾的 0，如 12.5 */
    public static String format2decimals2(double value) {
        return new DecimalFormat("0.##").format(value);
    }

    /** 不丢精度的加法 */
    public static double add(double v1, double v2) {
        // Going through Double.toString makes 0.1 + 0.2 return 0.3, where plain double addition
        // gives 0.30000000000000004.
        return new BigDecimal(Double.toString(v1)).add(new BigDecimal(Double.toString(v2))).doubleValue();
    }
}
