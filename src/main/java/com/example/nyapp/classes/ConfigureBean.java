/*
 * Holds a boolean flag and a message string; each accessor reads or writes its field directly,
 * with no checks.
 */
package com.example.nyapp.classes;

public class ConfigureBean {
    private boolean flag;
    private String Message;

    public String getMessage() { return Message; }
    public boolean isFlag() { return flag; }
    public void setFlag(boolean flag) { this.flag = flag; }
    public void setMessage(String Message) { this.Message = Message; }
}
