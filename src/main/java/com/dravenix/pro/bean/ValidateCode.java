/*
 * Extends BaseResponse with one String data field; every other field comes from that parent.
 */
package com.dravenix.pro.bean;

/**
 * 图片验证码（测试页 ApiTest4）：msg 提示，data 验证码图片地址
 */
public class ValidateCode extends BaseResponse {

    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
