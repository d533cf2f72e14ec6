/*
 * Presenter contract with start and stop lifecycle hooks.
 */
package com.example.nyapp.base;

public interface BasePresenter {
    void start();

    void stop();
}
