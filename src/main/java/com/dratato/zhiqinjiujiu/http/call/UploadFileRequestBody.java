/*
 * Wraps an OkHttp body built from a file or from text, so it can serve as a multipart part while
 * counting bytes. Content type and length are delegated to the wrapped body. writeTo either
 * streams the wrapped body straight through, or, when an observer is held, routes it through a
 * forwarding sink. That sink adds up each write and reports the running total against the full
 * length.
 */
package com.dratato.zhiqinjiujiu.http.call;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

/**
 * 上传用的请求体：文件分片写出时把进度报给FileUploadObserver；文本参数不报进度。
 */
public class UploadFileRequestBody extends RequestBody {

    private final RequestBody mRequestBody;
    private final FileUploadObserver<ResponseBody> mFileUploadObserver;

    public UploadFileRequestBody(File file, FileUploadObserver<ResponseBody> fileUploadObserver) {
        // A generic binary type is used for every file, whatever its extension.
        mRequestBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);
        mFileUploadObserver = fileUploadObserver;
    }

    /**
     * 文本参数；observer只为与文件分片同样的写法，不用于进度
     */
    public UploadFileRequestBody(String param, FileUploadObserver<ResponseBody> fileUploadObserver) {
        mRequestBody = RequestBody.create(MediaType.parse("text/plain"), param);
        // This null is what makes writeTo skip counting for text parts.
        mFileUploadObserver = null;
    }

    @Override
    public MediaType contentType() {
        return mRequestBody.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return mRequestBody.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        if (mFileUploadObserver == null) {
            mRequestBody.writeTo(sink);
            return;
        }
        // The length is read once, so every report uses the same denominator. Three writes of 8192
        // out of 24576 bytes report 33, 66 and 100.
        final long contentLength = contentLength();
        BufferedSink countingSink = Okio.buffer(new ForwardingSink(sink) {
            private long bytesWritten = 0;

            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                // Counting after super.write means the reported bytes have already been passed on
                // to the real sink.
                super.write(source, byteCount);
                bytesWritten += byteCount;
                mFileUploadObserver.onProgressChange(bytesWritten, contentLength);
            }
        });
        mRequestBody.writeTo(countingSink);
        // The buffer wrapping the counting sink can still hold the last bytes. Without this flush
        // they would not reach the sink and the final progress would not fire.
        countingSink.flush();
    }
}
