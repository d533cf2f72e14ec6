/*
 * Holds one response: a message, a boolean result and a list of entries, each carrying a picture
 * path, a URL and an integer type. Nothing is checked or derived here; fields hold whatever was
 * set, and unset fields stay null, false or 0.
 */
package com.example.nyapp.classes;

import java.util.List;

public class TabBean {

    private String Message;
    /**
     * Defaults to false until set, so an instance never filled reads as a failed result.
     */
    private boolean Result;
    private List<DataBean> Data;

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public boolean isResult() {
        return Result;
    }

    public void setResult(boolean Result) {
        this.Result = Result;
    }

    /**
     * Returns the stored list itself, not a copy, so edits by a caller change this object's data;
     * it is null if never set.
     */
    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public static class DataBean {

        private String Pic_Path;
        private String Url;
        /**
         * Plain int with no range check here; 0 when never set, so an unset entry cannot be told
         * apart from a type of 0.
         */
        private int Type;

        public String getPic_Path() {
            return Pic_Path;
        }

        public void setPic_Path(String Pic_Path) {
            this.Pic_Path = Pic_Path;
        }

        public String getUrl() {
            return Url;
        }

        public void setUrl(String Url) {
            this.Url = Url;
        }

        public int getType() {
            return Type;
        }

        public void setType(int Type) {
            this.Type = Type;
        }
    }
}
