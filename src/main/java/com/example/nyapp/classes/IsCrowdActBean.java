/*
 * Carries one boolean Result, which reads false until setResult is called.
 */
package com.example.nyapp.classes;

public class IsCrowdActBean {

    private boolean Result;

    public boolean isResult() {
        return Result;
    }

    public void setResult(boolean Result) {
        this.Result = Result;
    }
}
