// A stand-in for the okhttputils library's POST form builder, written from its callers: params
// go as form fields; with a file added, the body is multipart with the file as one part.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

public class PostFormBuilder {
    private String mUrl;
    private final Map<String, String> mParams = new LinkedHashMap<>();
    private final List<Object[]> mFiles = new ArrayList<>();

    public PostFormBuilder url(String url) {
        mUrl = url;
        return this;
    }

    public PostFormBuilder addParams(String key, String value) {
        mParams.put(key, value);
        return this;
    }

    public PostFormBuilder addFile(String name, String filename, File file) {
        mFiles.add(new Object[]{name, filename, file});
        return this;
    }

    public RequestCall build() {
        return new RequestCall(() -> {
            RequestBody body;
            if (mFiles.isEmpty()) {
                FormBody.Builder form = new FormBody.Builder();
                for (Map.Entry<String, String> e : mParams.entrySet()) {
                    form.add(e.getKey(), e.getValue() == null ? "" : e.getValue());
                }
                body = form.build();
            } else {
                MultipartBody.Builder multi = new MultipartBody.Builder().setType(MultipartBody.FORM);
                for (Map.Entry<String, String> e : mParams.entrySet()) {
                    multi.addFormDataPart(e.getKey(), e.getValue() == null ? "" : e.getValue());
                }
                // Every file part is sent as application/octet-stream in this stub, while
                // okhttputils guesses each file's content type from its file name.
                for (Object[] f : mFiles) {
                    multi.addFormDataPart((String) f[0], (String) f[1],
                            RequestBody.create(MediaType.parse("application/octet-stream"), (File) f[2]));
                }
                body = multi.build();
            }
            return new Request.Builder().url(mUrl).post(body).build();
        });
    }
}
