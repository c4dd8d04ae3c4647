// Plain stand-in for the Alipay SDK's statistics recorder (payment SDK, not served): it reports nothing.
package paystat;

import paycontext.BizContext;

public class StatRecorder {
    public static void recordException(BizContext context, String category, String event, Throwable t) {
    }
}
