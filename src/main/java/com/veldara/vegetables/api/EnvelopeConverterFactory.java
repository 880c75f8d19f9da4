package com.veldara.vegetables.api;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Unwraps the answer envelope {"code":200,"msg":"...","data":...}: gives {@code data} converted to
 * the declared type, or throws {@link ApiException} when code is not 200. The message of a success
 * is kept beside the converted object until {@link RxSubscriber} takes it.
 */
public class EnvelopeConverterFactory extends Converter.Factory {

    /**
     * Keyed by identity, so two equal answers keep separate messages. Each entry stays until
     * takeMessage() removes it.
     */
    private static final Map<Object, String> MESSAGES = Collections.synchronizedMap(new IdentityHashMap<Object, String>());

    private final Gson gson;

    private EnvelopeConverterFactory(Gson gson) {
        this.gson = gson;
    }

    public static EnvelopeConverterFactory create(Gson gson) {
        return new EnvelopeConverterFactory(gson);
    }

    /** The server's message for a converted answer, or "" when there is none; forgets it. */
    static String takeMessage(Object data) {
        String msg = data == null ? null : MESSAGES.remove(data);
        return msg == null ? "" : msg;
    }

    /** Reads the envelope of an answer; null when the text is not an envelope. */
    static JsonObject parseEnvelope(Gson gson, String text) {
        try {
            JsonObject root = gson.fromJson(text, JsonObject.class);
            // Text with no "code" key, or an empty body that Gson reads as null, counts as not an
            // envelope.
            return root != null && root.has("code") ? root : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    static String message(JsonObject root) {
        JsonElement msg = root.get("msg");
        return msg == null || msg.isJsonNull() ? "" : msg.getAsString();
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // The adapter is resolved once per service method, not once per answer.
        final TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new Converter<ResponseBody, Object>() {
            @Override
            public Object convert(ResponseBody body) throws IOException {
                try {
                    // The whole body is read into memory as text before parsing.
                    JsonObject root = parseEnvelope(gson, body.string());
                    if (root == null) {
                        // -1 is the same code RxSubscriber gives network failures, so a bad answer
                        // looks like one to callers.
                        throw new ApiException(-1, "服务器返回格式错误");
                    }
                    int code = root.get("code").getAsInt();
                    String msg = message(root);
                    if (code != 200) {
                        throw new ApiException(code, msg);
                    }
                    Object data = adapter.fromJsonTree(root.get("data"));
                    if (data != null) {
                        // A null data has no message stored, so takeMessage(null) gives "".
                        MESSAGES.put(data, msg);
                    }
                    return data;
                } finally {
                    // Closed on every path, including when an ApiException is thrown.
                    body.close();
                }
            }
        };
    }
}
