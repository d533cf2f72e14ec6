/*
 * Checks that LoadDataUtil.get and post, run against TestServer, give parsed beans to an
 * OnLoadDataListener, and that answers which can't be parsed come back as failure messages. It
 * also checks that a FileCallBack given to a plain OkHttpClient saves the body to a file and
 * reports its progress. It checks that an error status, or a target folder that is a file, reaches
 * onError as an IOException. Each callback writes into a one-slot array that the test polls with
 * TestServer.await. The type of what lands there tells which callback ran.
 */
package com.example.nyapp.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.example.nyapp.TestServer;
import com.example.nyapp.classes.ClassificationBean;
import com.example.nyapp.classes.ConfigureBean;
import com.example.nyapp.constants.UrlContact;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.TreeMap;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LoadDataUtilTest {

    /**
     * Success stores the bean and failure the message String, so instanceof String marks a
     * failure. Both write the same slot, so a later call would overwrite it.
     */
    private static <T> OnLoadDataListener<T> into(Object[] result) {
        return new OnLoadDataListener<T>() {
            @Override
            public void onSuccess(T bean) {
                result[0] = bean;
            }

            @Override
            public void onFailure(String msg) {
                result[0] = msg;
            }
        };
    }

    @Test
    public void signedGetAndJsonPostReachTheServerAndAFileIsSaved() throws Exception {
        TestServer.start();
        Object[] got = new Object[1];
        LoadDataUtil.get(UrlContact.getClassificationUrl(), ClassificationBean.class, into(got));
        TestServer.await(() -> got[0] != null);
        // The first category parsed from the answer is the herbicide entry.
        assertEquals("除草剂", ((ClassificationBean) got[0]).getData().get(0).getName());

        Object[] posted = new Object[1];
        // A TreeMap keeps the parameters in key order.
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("key", "HotSearchTerms");
        LoadDataUtil.post(UrlContact.getConfigureUrl(), params, ConfigureBean.class, into(posted));
        TestServer.await(() -> posted[0] != null);
        assertTrue(((ConfigureBean) posted[0]).isFlag());

        File dir = RuntimeEnvironment.getApplication().getCacheDir();
        File[] saved = new File[1];
        float[] progress = new float[1];
        // FileCallBack is passed straight to enqueue, so it serves as the okhttp3 Callback itself,
        // with no LoadDataUtil in between.
        new OkHttpClient().newCall(new Request.Builder().url(UrlContact.getClassificationUrl()).build())
                .enqueue(new FileCallBack(dir.getPath(), "categories.json") {
                    @Override
                    public void onError(Call call, Exception e) {
                    }

                    @Override
                    public void inProgress(float p, long total) {
                        progress[0] = p;
                    }

                    @Override
                    public void onSuccess(File file) {
                        saved[0] = file;
                    }
                });
        TestServer.await(() -> saved[0] != null);
        assertTrue(new String(Files.readAllBytes(saved[0].toPath()), "UTF-8").contains("除草剂"));
        // The last progress reported is exactly 1, so the whole body was counted.
        assertEquals(1f, progress[0], 0f);
    }

    /**
     * Same file name as the first test; an error stores the exception, a success the file.
     */
    private static FileCallBack download(String dir, Object[] result) {
        return new FileCallBack(dir, "categories.json") {
            @Override
            public void onError(Call call, Exception e) {
                result[0] = e;
            }

            @Override
            public void inProgress(float p, long total) {
            }

            @Override
            public void onSuccess(File file) {
                result[0] = file;
            }
        };
    }

    @Test
    public void answersThatCantBeUsedAreReportedAsFailures() throws Exception {
        TestServer.start();
        // the server's "no such path" page is no JSON
        String missing = UrlContact.URL_STRING + "/api/NoSuchPath";
        Object[] got = new Object[1];
        LoadDataUtil.get(missing, ClassificationBean.class, into(got));
        TestServer.await(() -> got[0] != null);
        assertTrue(got[0] instanceof String);
        Object[] posted = new Object[1];
        LoadDataUtil.post(missing, new TreeMap<>(), ConfigureBean.class, into(posted));
        TestServer.await(() -> posted[0] != null);
        assertTrue(posted[0] instanceof String);

        // an error status is not saved as the file, nor is a file that can't be written
        File dir = RuntimeEnvironment.getApplication().getCacheDir();
        Object[] notFound = new Object[1];
        new OkHttpClient().newCall(new Request.Builder().url(missing).build()).enqueue(download(dir.getPath(), notFound));
        TestServer.await(() -> notFound[0] != null);
        assertTrue(notFound[0] instanceof IOException);
        File notADir = new File(dir, "plain-file");
        // A one-byte file takes the place where a folder is expected, so saving beneath it can't
        // succeed.
        Files.write(notADir.toPath(), new byte[1]);
        Object[] unwritable = new Object[1];
        // The URL here is the working one, so the only cause of the error is the folder.
        new OkHttpClient().newCall(new Request.Builder().url(UrlContact.getClassificationUrl()).build())
                .enqueue(download(notADir.getPath(), unwritable));
        TestServer.await(() -> unwritable[0] != null);
        assertTrue(unwritable[0] instanceof IOException);
    }
}
