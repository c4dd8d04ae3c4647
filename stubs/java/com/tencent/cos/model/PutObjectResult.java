// Plain stand-in for Tencent COS's upload result (cloud-upload SDK, not served).
package com.tencent.cos.model;

public class PutObjectResult {
    public int code;
    public String msg;
    public String access_url;
}
