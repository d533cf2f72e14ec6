/*
 * Holds a message, a result flag, a show flag and a URL string; accessors pass values through
 * unchanged, so Url is null and both flags are false until set.
 */
package com.example.nyapp.classes;

public class FloatBean {

    private String Message;
    private boolean Result;
    private boolean Is_Show;
    private String Url;

    public String getMessage() { return Message; }
    public boolean isResult() { return Result; }
    public boolean isIs_Show() { return Is_Show; }
    public String getUrl() { return Url; }

    public void setMessage(String message) { Message = message; }
    public void setResult(boolean result) { Result = result; }
    public void setIs_Show(boolean is_Show) { Is_Show = is_Show; }
    public void setUrl(String url) { Url = url; }
}
