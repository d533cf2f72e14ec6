/*
 * Formats a millisecond duration as a zero-padded hours:minutes:seconds string, with hours,
 * minutes and seconds taken off the total one after another.
 */
package com.example.nyapp.activity.adverts;

public class TimeTools {
    public  static String getCountTimeByLong(long millis) {
        // Drops the sub-second part. For example, 3725999 ms becomes 3725 s, which gives 1 h with
        // 125 left, then 2 min with 5 left, so the result is "01:02:05".
        int totalTime = (int) (millis / 1000);

        //秒
        int second = 0;
        //分
        int minute = 0;
        //小时
        int hour = 0;

        //1小时 = 3600秒
        if (3600 <= totalTime) {
            hour = totalTime / 3600;
            totalTime = totalTime - 3600 * hour;
        }

        if (60 <= totalTime) {
            minute = totalTime / 60;
            totalTime = totalTime - 60 * minute;
        }
        // A negative input skips every branch and leaves all parts at 0, giving "00:00:00".
        if (0 <= totalTime) {
            second = totalTime;
        }

        StringBuilder sb = new StringBuilder();

        // Padding adds one zero only below 10, so 100 hours or more prints in full, as in
        // "100:00:00".
        if(hour < 10){
            sb.append("0");
            sb.append(hour);
            sb.append(":");
        }else{
            sb.append(hour);
            sb.append(":");
        }
        if(minute < 10){
            sb.append("0");
            sb.append(minute);
            sb.append(":");
        }else{
            sb.append(minute);
            sb.append(":");
        }
        if(second < 10){
            sb.append("0");
            sb.append(second);
        }else{
            sb.append(second);
        }
        return sb.toString();
    }


}
