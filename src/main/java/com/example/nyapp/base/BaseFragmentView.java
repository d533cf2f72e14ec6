/*
 * View contract for fragments, adding the receipt of a presenter to BaseView's dialog and
 * parameter methods.
 */
package com.example.nyapp.base;

public interface BaseFragmentView<P> extends BaseView {
    void setPresenter(P presenter);
}
