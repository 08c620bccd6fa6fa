/*
 * Callback contract that receives either the raw response bytes or an exception.
 */
package com.pridevik.net;

/**
 * @Function: protobuf网络请求回调
 */

public interface RequestProtoCallback {

    void onSuccess(byte[] src);

    void onFail(Exception e);
}
