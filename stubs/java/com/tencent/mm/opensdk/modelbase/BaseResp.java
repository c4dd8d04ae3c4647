// Plain stand-in for the WeChat SDK (com.tencent.mm.opensdk): WeChat's reply; errCode 0 is success.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseResp {
    public int errCode;

    /** The kind of request answered, one of ConstantsAPI's COMMAND_ values. */
    public abstract int getType();
}
