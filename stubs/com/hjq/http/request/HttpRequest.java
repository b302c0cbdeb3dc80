// Stands in for EasyHttp's request base class (not served): turns an IRequestApi object into an OkHttp
// call and hands the parsed reply to an OnHttpListener on the main thread.
package com.hjq.http.request;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.internal.$Gson$Types;
import com.hjq.http.EasyConfig;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestInterceptor;
import com.hjq.http.config.IRequestServer;
import com.hjq.http.config.IRequestType;
import com.hjq.http.exception.HttpException;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.http.listener.OnUpdateListener;
import com.hjq.http.model.BodyType;
import com.hjq.http.model.HttpHeaders;
import com.hjq.http.model.HttpParams;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

@SuppressWarnings("unchecked")
public abstract class HttpRequest<T extends HttpRequest<?>> {

    private static final Gson GSON = new Gson();
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private final LifecycleOwner mLifecycleOwner;
    private final String mMethod;
    private IRequestApi mRequestApi;

    HttpRequest(LifecycleOwner lifecycleOwner, String method) {
        mLifecycleOwner = lifecycleOwner;
        mMethod = method;
    }

    public T api(IRequestApi api) {
        mRequestApi = api;
        return (T) this;
    }

    public T api(String api) {
        return api(new RequestApi(api));
    }

    public void request(OnHttpListener<?> listener) {
        OnHttpListener<Object> callback = (OnHttpListener<Object>) listener;
        Type type = $Gson$Types.resolve(listener.getClass(), listener.getClass(),
                OnHttpListener.class.getTypeParameters()[0]);
        IRequestServer server = EasyConfig.getInstance().getServer();
        Call call;
        try {
            call = server.getClient().newCall(createRequest(server, listener));
        } catch (Exception e) {
            post(() -> callback.onFail(e));
            return;
        }
        post(() -> callback.onStart(call));
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                post(() -> {
                    callback.onFail(e);
                    callback.onEnd(call);
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                Object result;
                try (Response ignored = response) {
                    if (!response.isSuccessful()) {
                        throw new HttpException("服务器响应异常：" + response.code() + " " + response.message());
                    }
                    // The body is parsed with Gson straight into the listener's type argument, and
                    // any non-2xx code is a failure; the library instead hands the response to the
                    // handler set in EasyConfig, which decides success and parsing.
                    result = GSON.fromJson(response.body().string(), type);
                } catch (Exception e) {
                    post(() -> {
                        callback.onFail(e);
                        callback.onEnd(call);
                    });
                    return;
                }
                post(() -> {
                    // cache is always false here because this stub neither reads nor writes a
                    // cache, whatever CacheMode says, while the library can report a cached result
                    // with true.
                    callback.onSucceed(result, false);
                    callback.onEnd(call);
                });
            }
        });
    }

    private Request createRequest(IRequestServer server, OnHttpListener<?> listener) throws IllegalAccessException {
        HttpParams params = new HttpParams();
        HttpHeaders headers = new HttpHeaders();
        for (Map.Entry<String, String> entry : EasyConfig.getInstance().getHeaders().getHeaders().entrySet()) {
            headers.put(entry.getKey(), entry.getValue());
        }
        // Every instance field of the api object (and its superclasses) is a param; nulls are left out
        for (Class<?> clazz = mRequestApi.getClass(); clazz != null && clazz != Object.class; clazz = clazz.getSuperclass()) {
            for (Field field : clazz.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()) {
                    continue;
                }
                field.setAccessible(true);
                SerializedName name = field.getAnnotation(SerializedName.class);
                params.put(name != null ? name.value() : field.getName(), field.get(mRequestApi));
            }
        }
        IRequestInterceptor interceptor = EasyConfig.getInstance().getInterceptor();
        if (interceptor != null) {
            interceptor.interceptArguments(mRequestApi, params, headers);
        }

        HttpUrl url = HttpUrl.get(server.getHost() + server.getPath() + mRequestApi.getApi());
        Request.Builder builder = new Request.Builder();
        for (Map.Entry<String, String> entry : headers.getHeaders().entrySet()) {
            builder.addHeader(entry.getKey(), entry.getValue());
        }
        if ("GET".equals(mMethod)) {
            HttpUrl.Builder urlBuilder = url.newBuilder();
            for (Map.Entry<String, Object> entry : params.getParams().entrySet()) {
                urlBuilder.addQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
            }
            return builder.url(urlBuilder.build()).get().build();
        }

        BodyType bodyType = mRequestApi instanceof IRequestType ?
                ((IRequestType) mRequestApi).getBodyType() : server.getBodyType();
        RequestBody body;
        if (params.isMultipart()) {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, Object> entry : params.getParams().entrySet()) {
                if (entry.getValue() instanceof File) {
                    File file = (File) entry.getValue();
                    multipart.addFormDataPart(entry.getKey(), file.getName(),
                            RequestBody.create(MediaType.get("application/octet-stream"), file));
                } else {
                    multipart.addFormDataPart(entry.getKey(), String.valueOf(entry.getValue()));
                }
            }
            body = multipart.build();
            if (listener instanceof OnUpdateListener) {
                body = new ProgressBody(body, (OnUpdateListener<?>) listener);
            }
        } else if (bodyType == BodyType.JSON) {
            body = RequestBody.create(MediaType.get("application/json; charset=utf-8"), GSON.toJson(params.getParams()));
        } else {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, Object> entry : params.getParams().entrySet()) {
                form.add(entry.getKey(), String.valueOf(entry.getValue()));
            }
            body = form.build();
        }
        return builder.url(url).method(mMethod, body).build();
    }

    /** Runs a callback on the main thread, unless the screen that asked is already destroyed */
    private void post(Runnable runnable) {
        HANDLER.post(() -> {
            // Only the callback is dropped after DESTROYED; the call itself still runs to its end,
            // whereas the library cancels a screen's requests when its lifecycle is destroyed.
            if (mLifecycleOwner.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED) {
                runnable.run();
            }
        });
    }

    /** The api given as a plain path by {@link #api(String)}; it has no params */
    private static final class RequestApi implements IRequestApi {

        private final transient String mApi;

        RequestApi(String api) {
            mApi = api;
        }

        @Override
        public String getApi() {
            return mApi;
        }
    }

    /** A body that reports the bytes written to an upload listener */
    private final class ProgressBody extends RequestBody {

        private final RequestBody mBody;
        private final OnUpdateListener<?> mListener;

        ProgressBody(RequestBody body, OnUpdateListener<?> listener) {
            mBody = body;
            mListener = listener;
        }

        @Override
        public MediaType contentType() {
            return mBody.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return mBody.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            long total = contentLength();
            BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                private long mWritten;

                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    super.write(source, byteCount);
                    mWritten += byteCount;
                    long written = mWritten;
                    post(() -> {
                        mListener.onByte(total, written);
                        mListener.onProgress(total > 0 ? (int) (written * 100 / total) : 0);
                    });
                }
            });
            mBody.writeTo(counting);
            counting.flush();
        }
    }
}
