/*
 * Receives the parsed response or a failure message from LoadDataUtil requests.
 */
package com.example.nyapp.data;

public interface OnLoadDataListener<T>{
	void onSuccess(T result);
	void onFailure(String message);
}
