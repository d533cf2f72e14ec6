package com.example.nyapp.data;

/**
 * Posted by FileCallBack to the main thread for each chunk written: hands the bytes written so
 * far and the total to FileCallBack.reportProgress.
 */
public class ProgressUpdate implements Runnable {
    private final FileCallBack mCallBack;
    private final long mSum;
    private final long mTotal;

    public ProgressUpdate(FileCallBack callBack, long sum, long total) {
        mCallBack = callBack;
        mSum = sum;
        mTotal = total;
    }

    @Override
    public void run() {
        mCallBack.reportProgress(mSum, mTotal);
    }
}
