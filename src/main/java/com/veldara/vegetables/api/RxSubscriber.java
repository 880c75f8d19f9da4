package com.veldara.vegetables.api;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.veni.tools.base.mvp.BasePresenter;

import java.io.IOException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import okhttp3.ResponseBody;
import retrofit2.HttpException;

/**
 * Observer of one service call: {@link #_onNext} gets the answer's data, then
 * {@code onErrorSuccess(200, msg, true)}; a failure gives only {@code onErrorSuccess(code, msg, false)}
 * with the server's code and message, or -1 and a description when the network or the answer
 * failed. The message is never null.
 */
public abstract class RxSubscriber<T> implements Observer<T> {

    /** @param presenter the caller's presenter; may be null (views without one pass theirs anyway). */
    public RxSubscriber(BasePresenter presenter) {
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T data) {
        // The message is taken before _onNext, so its entry is removed even if _onNext throws.
        String msg = EnvelopeConverterFactory.takeMessage(data);
        _onNext(data);
        // Reports success only after _onNext has handled the data.
        onErrorSuccess(200, msg, true);
    }

    @Override
    public void onError(Throwable e) {
        int code = -1;
        String msg;
        if (e instanceof ApiException) {
            code = ((ApiException) e).getCode();
            msg = e.getMessage();
        } else if (e instanceof HttpException) {
            HttpException http = (HttpException) e;
            code = http.code();
            msg = "HTTP " + http.code() + " " + http.message();
            // An envelope in the error body overrides the HTTP status code and text with the
            // server's own.
            JsonObject root = errorEnvelope(http);
            if (root != null) {
                code = root.get("code").getAsInt();
                msg = EnvelopeConverterFactory.message(root);
            }
        } else if (e instanceof IOException) {
            // IOException covers timeouts and refused connections as well as dropped ones; all
            // give -1.
            msg = "网络连接失败";
        } else {
            msg = e.getMessage() != null ? e.getMessage() : e.toString();
        }
        // The message is never null here, as the class promises.
        onErrorSuccess(code, msg == null ? "" : msg, false);
    }

    @Override
    public void onComplete() {
    }

    private static JsonObject errorEnvelope(HttpException e) {
        try {
            ResponseBody body = e.response() == null ? null : e.response().errorBody();
            return body == null ? null : EnvelopeConverterFactory.parseEnvelope(new Gson(), body.string());
        } catch (IOException | RuntimeException ignored) {
            return null;
        }
    }

    public abstract void _onNext(T data);

    public abstract void onErrorSuccess(int code, String msg, boolean isSuccess);
}
