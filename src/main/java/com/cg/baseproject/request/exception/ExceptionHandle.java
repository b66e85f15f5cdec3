/*
 * Turns any request failure into a ResponseThrowable carrying a numeric code and a short message.
 * Checks run in a fixed order: an existing ResponseThrowable comes back unchanged, a
 * ServerException keeps its own business code, an HTTP error keeps its status code, and the other
 * listed types get the constants in the 1000 range.
 */
package com.cg.baseproject.request.exception;

import com.google.gson.JsonParseException;

import org.json.JSONException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLException;

import retrofit2.HttpException;

/**
 * 把请求过程中的异常转换为错误码
 * <p>
 * 接口返回的业务错误码以{@link ServerException}抛出，原样取其code；
 * HTTP错误取HTTP状态码；其他异常按类型取下列常量。
 */
public class ExceptionHandle {

    /**
     * 未知错误
     */
    public static final int UNKNOWN = 1000;

    /**
     * 数据解析错误
     */
    public static final int PARSE_ERROR = 1001;

    /**
     * 网络连接错误
     */
    public static final int NETWORK_ERROR = 1002;

    /**
     * 证书错误
     */
    public static final int SSL_ERROR = 1005;

    /**
     * 连接超时
     */
    public static final int TIMEOUT_ERROR = 1006;

    public static ResponseThrowable handleException(Throwable e) {
        // Passing it through lets an error that was already converted go through here again
        // without being wrapped twice.
        if (e instanceof ResponseThrowable) {
            return (ResponseThrowable) e;
        }
        if (e instanceof ServerException) {
            return new ResponseThrowable(e, ((ServerException) e).code, e.getMessage());
        } else if (e instanceof HttpException) {
            return new ResponseThrowable(e, ((HttpException) e).code(), "网络错误");
        } else if (e instanceof JsonParseException || e instanceof JSONException) {
            return new ResponseThrowable(e, PARSE_ERROR, "解析错误");
        } else if (e instanceof SocketTimeoutException) {
            return new ResponseThrowable(e, TIMEOUT_ERROR, "连接超时");
        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
            return new ResponseThrowable(e, NETWORK_ERROR, "连接失败");
        } else if (e instanceof SSLException) {
            return new ResponseThrowable(e, SSL_ERROR, "证书验证失败");
        }
        // Any type not matched above, including other IOException types, gets UNKNOWN.
        return new ResponseThrowable(e, UNKNOWN, "未知错误");
    }

    /**
     * 带错误码的异常
     */
    public static class ResponseThrowable extends Exception {

        public int code;

        public String message;

        public ResponseThrowable(Throwable cause, int code, String message) {
            // The original exception stays as the cause; the message is also kept in a public
            // field next to getMessage.
            super(message, cause);
            this.code = code;
            this.message = message;
        }
    }

    /**
     * 接口返回的业务错误（code不为成功码）
     */
    public static class ServerException extends RuntimeException {

        public int code;

        public ServerException(int code, String message) {
            super(message);
            this.code = code;
        }
    }
}
