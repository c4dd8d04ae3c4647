// Plain stand-in for Tencent COS's client settings (cloud-upload SDK, not served).
package com.tencent.cos;

import com.tencent.cos.common.COSEndPoint;

public class COSConfig {
    public COSEndPoint endPoint;
    public String httpProtocol;

    public void setEndPoint(COSEndPoint endPoint) {
        this.endPoint = endPoint;
    }

    public void setHttpProtocol(String httpProtocol) {
        this.httpProtocol = httpProtocol;
    }
}
