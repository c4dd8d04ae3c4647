// Plain stand-in for the WeChat SDK (com.tencent.mm.opensdk): the kinds of request.
package com.tencent.mm.opensdk.constants;

public interface ConstantsAPI {
    int COMMAND_PAY_BY_WX = 5;
}
