/*
 * Holds one record with a state text, two time texts and an amount, read and written only through
 * plain getters and setters.
 */
package com.example.nyapp.classes;

public class TixianItem {

    private String State;
    /**
     * Both times are kept as raw strings; nothing here parses them or checks that EndTime follows
     * AddTime.
     */
    private String AddTime;
    private String EndTime;
    /**
     * Stored as a double, so sums of several amounts may pick up binary rounding, such as 0.1 +
     * 0.2 giving 0.30000000000000004.
     */
    private double TakeMoney;

    public String getState() {
        return State;
    }

    public void setState(String State) {
        this.State = State;
    }

    public String getAddTime() {
        return AddTime;
    }

    public void setAddTime(String AddTime) {
        this.AddTime = AddTime;
    }

    public String getEndTime() {
        return EndTime;
    }

    public void setEndTime(String EndTime) {
        this.EndTime = EndTime;
    }

    public double getTakeMoney() {
        return TakeMoney;
    }

    public void setTakeMoney(double TakeMoney) {
        this.TakeMoney = TakeMoney;
    }
}
