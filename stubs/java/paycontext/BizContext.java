// Plain stand-in for the Alipay SDK's business context (payment SDK, not served).
package paycontext;

public class BizContext {
}
