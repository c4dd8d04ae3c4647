// Plain stand-in for Tencent COS's region list (cloud-upload SDK, not served).
package com.tencent.cos.common;

public enum COSEndPoint {
    COS_GZ
}
