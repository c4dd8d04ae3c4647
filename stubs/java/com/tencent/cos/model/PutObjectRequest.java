// Plain stand-in for Tencent COS's upload request (cloud-upload SDK, not served).
package com.tencent.cos.model;

public class PutObjectRequest {
    public String bucket, cosPath, srcPath, sign;
    public long filesize;

    public void setBucket(String bucket) { this.bucket = bucket; }
    public void setCosPath(String cosPath) { this.cosPath = cosPath; }
    public void setSrcPath(String srcPath) { this.srcPath = srcPath; }
    public void setSign(String sign) { this.sign = sign; }
    public void setFilesize(long filesize) { this.filesize = filesize; }
}
