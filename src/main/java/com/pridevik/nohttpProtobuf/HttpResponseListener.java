/*
 * Adapts NoHttp's byte-array response callbacks to a typed HttpListener by decoding the body with
 * the Wire ProtoAdapter of the target class. On success it looks up the class's public ADAPTER
 * field by reflection, decodes the bytes and passes the message on. A missing adapter or a decode
 * IOException is reported through the same onFailed path that network failures use. A null
 * callback means every result is dropped.
 */
package com.pridevik.nohttpProtobuf;

import com.squareup.wire.ProtoAdapter;
import com.yolanda.nohttp.rest.OnResponseListener;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.io.IOException;
import java.lang.reflect.Field;

public class HttpResponseListener<T> implements OnResponseListener<byte[]> {

    private Request<byte[]> mRequest;
    private HttpListener<T> callback;
    private Class<T> clazz;

    public HttpResponseListener(Request<byte[]> request, HttpListener<T> callback, Class<T> clazz) {
        this.mRequest = request;
        this.callback = callback;
        this.clazz = clazz;
    }

    /**
     * 开始请求
     */
    @Override
    public void onStart(int what) {
    }

    /**
     * 结束请求
     */
    @Override
    public void onFinish(int what) {
    }

    /**
     * 成功回调
     */
    @Override
    public void onSucceed(int what, Response<byte[]> response) {
        if (callback != null) {
            try {
                // The adapter is looked up by reflection on every response rather than being kept
                // between calls.
                ProtoAdapter<T> targetClass = getProtoAdapter(clazz.getName());
                if (targetClass == null) {
                    // Reported with the response's url, tag, code and timing, so callers handle it
                    // like a network failure.
                    callback.onFailed(response.url(), response.getTag(), new Exception("nullPointException"), response.responseCode(), response.getNetworkMillis());
                    return;
                }
                T t = targetClass.decode(response.getByteArray());
                callback.onSucceed(t);
            } catch (IOException ex) {
                ex.printStackTrace();
                callback.onFailed(response.url(), response.getTag(), ex, response.responseCode(), response.getNetworkMillis());
            }
        }
    }

    /**
     * 反射调用得到Proto类
     */
    public ProtoAdapter<T> getProtoAdapter(String name){
        ProtoAdapter<T> protoAdapter = null;
        try {
            // getField finds only public fields, so the class must expose a public ADAPTER. Any
            // lookup failure is printed and makes this method return null.
            Class<?> protoClass = Class.forName(name);
            Field field = protoClass.getField("ADAPTER");
            field.setAccessible(true);
            protoAdapter = (ProtoAdapter<T>) field.get(protoClass);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return protoAdapter;
    }


    /**
     * 失败回调
     */
    @Override
    public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
        if (callback != null) {
            callback.onFailed(url, tag, exception, responseCode, networkMillis);
        }
    }
}
