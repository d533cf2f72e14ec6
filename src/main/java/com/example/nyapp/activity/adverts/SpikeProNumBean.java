/*
 * Parsed result of the seckill product-count request: a Result flag plus a Data map of string keys
 * to string values, both filled by Gson by field name.
 */
package com.example.nyapp.activity.adverts;

import java.util.Map;

public class SpikeProNumBean {


    /**
     * Data : {"223523":"3","225243":"2","225250":"2","27802":"2"}
     */

    private Map<String, String> Data;
    /**
     * Boxed Boolean, so it reads null rather than false when the key is missing.
     */
    private Boolean Result;

    public Map<String, String> getData() {
        return Data;
    }

    public Boolean getResult() {
        return Result;
    }

    public void setData(Map<String, String> Data) {
        this.Data = Data;
    }

    public void setResult(Boolean Result) {
        this.Result = Result;
    }
}
