// Plain stand-in for the Meizu OAID SDK's helper (device-id SDK, not served): no device here supports it.
package openid;

import android.content.Context;
import android.database.Cursor;

/**
 * getOpenId always gives the same OpenId, typed "oaid" with no value.
 */
public class OpenIdHelper {
    private static final OpenIdHelper INSTANCE = new OpenIdHelper();
    private final OpenId openId = new OpenId();

    public static OpenIdHelper getInstance() {
        return INSTANCE;
    }

    public boolean isSupported(Context context, boolean forceQuery) {
        return false;
    }

    public void resetSupport(Context context) {
    }

    public OpenId getOpenId() {
        return openId;
    }

    public static ValueData parseValue(Cursor cursor) {
        return new ValueData();
    }

    public static class OpenId {
        public String type = "oaid";
        public String value;
        public long expiredTime;
    }

    public static class ValueData {
        public String value;
        public long expired;
        public int code;
    }
}
