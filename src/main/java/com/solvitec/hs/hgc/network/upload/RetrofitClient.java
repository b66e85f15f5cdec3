/*
 * Sends one file as a multipart upload through the API held by RequestBusiness and reports its
 * progress. upLoadFile1 wraps the file in UploadFileRequestBody, which counts bytes as OkHttp
 * writes them. It passes the running total to the same FileUploadObserver that later receives the
 * response or error. The singleton keeps no request state of its own.
 */
package com.solvitec.hs.hgc.network.upload;

import com.solvitec.hs.hgc.network.RequestBusiness;

import java.io.File;
import java.io.IOException;

import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

/**
 * 资源包上传（multipart "file"），经 RequestBusiness 的接口发出，上传进度回报给 FileUploadObserver
 */
public class RetrofitClient {

    private static RetrofitClient instance;

    private RetrofitClient() {
    }

    /**
     * Creates the single instance lazily; synchronized so two first callers cannot each build one.
     */
    public static synchronized RetrofitClient getInstance() {
        if (instance == null) {
            instance = new RetrofitClient();
        }
        return instance;
    }

    /**
     * Uploads go through RequestBusiness, which reads the token with every request.
     */
    public void refreshToken() {
        RequestBusiness.getInstance().refreshToken();
    }

    /**
     * Uploads the file on the io scheduler; the observer hears progress, then success or failure,
     * on that thread.
     */
    public void upLoadFile1(File file, FileUploadObserver<ResponseBody> observer) {
        RequestBody fileBody = new UploadFileRequestBody(file, observer);
        // The part is named "file" and carries the file's own name as its filename; the plain-text
        // description part repeats that name.
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), fileBody);
        RequestBody description = RequestBody.create(MediaType.parse("text/plain"), file.getName());
        RequestBusiness.getInstance().getAPI().uploadFile(description, part)
                .subscribeOn(Schedulers.io())
                .subscribe(observer);
    }

    /**
     * 统计已写出字节数的文件请求体
     */
    private static class UploadFileRequestBody extends RequestBody {
        private final RequestBody delegate;
        private final FileUploadObserver<ResponseBody> observer;

        UploadFileRequestBody(File file, FileUploadObserver<ResponseBody> observer) {
            this.delegate = RequestBody.create(MediaType.parse("application/octet-stream"), file);
            this.observer = observer;
        }

        @Override
        public MediaType contentType() {
            return delegate.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return delegate.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            // Read once before writing, so each progress call divides by the same total; OkHttp's
            // file body reports the file's length here.
            final long total = contentLength();
            // Wraps the real sink so that every chunk the delegate writes passes through write
            // below, where the running count is kept.
            BufferedSink countingSink = Okio.buffer(new ForwardingSink(sink) {
                private long written = 0;

                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    super.write(source, byteCount);
                    written += byteCount;
                    // Reported after the chunk has been handed on, so 100 comes only when written
                    // equals the full length.
                    observer.onProgressChange(written, total);
                }
            });
            delegate.writeTo(countingSink);
            // The extra Okio buffer holds bytes back. Flushing pushes the rest into the real sink,
            // and sends the final progress call, before writeTo returns. Without it the tail of
            // the file would stay in the buffer.
            countingSink.flush();
        }
    }
}
