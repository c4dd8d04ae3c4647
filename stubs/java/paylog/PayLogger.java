// Plain stand-in for the Alipay SDK's logger (payment SDK, not served): it prints the exception.
package paylog;

public class PayLogger {
    public static void printException(Throwable t) {
        t.printStackTrace();
    }
}
