// Plain stand-in for Tencent COS's client (cloud-upload SDK, not served): nothing is uploaded; every upload
// answers with a failure code.
package com.tencent.cos;

import android.content.Context;

import com.tencent.cos.model.PutObjectRequest;
import com.tencent.cos.model.PutObjectResult;

public class COSClient {
    public COSClient(Context context, String appid, COSConfig config, String persistenceId) {
    }

    public PutObjectResult putObject(PutObjectRequest request) {
        PutObjectResult result = new PutObjectResult();
        result.code = -1;
        result.msg = "upload service not available";
        return result;
    }
}
