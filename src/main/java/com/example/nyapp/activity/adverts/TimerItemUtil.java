/*
 * Builds a new list of fifteen TimerItems named A to O, each expiring a fixed number of seconds
 * after the moment the list is made.
 */
package com.example.nyapp.activity.adverts;

import java.util.ArrayList;
import java.util.List;

public class TimerItemUtil {
    public static List<TimerItem> getTimerItemList(){
        List<TimerItem> list = new ArrayList<>();
        // Each entry reads the clock separately, so their base times can differ by a few
        // milliseconds; for example, A ends about 11 s after creation and F about 98 s after.
        list.add(new TimerItem("A", System.currentTimeMillis() + 11000));
        list.add(new TimerItem("B", System.currentTimeMillis() + 22000));
        list.add(new TimerItem("C", System.currentTimeMillis() + 26000));
        list.add(new TimerItem("D", System.currentTimeMillis() + 33000));
        // The list is not in expiry order: E at 24 s comes after D at 33 s, and G and O share 14
        // s, so callers that need order must sort.
        list.add(new TimerItem("E", System.currentTimeMillis() + 24000));
        list.add(new TimerItem("F", System.currentTimeMillis() + 98000));
        list.add(new TimerItem("G", System.currentTimeMillis() + 14000));
        list.add(new TimerItem("H", System.currentTimeMillis() + 36000));
        list.add(new TimerItem("I", System.currentTimeMillis() + 58000));
        list.add(new TimerItem("J", System.currentTimeMillis() + 47000));
        list.add(new TimerItem("K", System.currentTimeMillis() + 66000));
        list.add(new TimerItem("L", System.currentTimeMillis() + 55000));
        list.add(new TimerItem("M", System.currentTimeMillis() + 62000));
        list.add(new TimerItem("N", System.currentTimeMillis() + 45000));
        list.add(new TimerItem("O", System.currentTimeMillis() + 14000));
        return list;
    }

}
