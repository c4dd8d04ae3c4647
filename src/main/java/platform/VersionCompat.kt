/*
 * Reads the platform SDK level once, when SdkInt is first used, and exposes it as a nullable Int.
 */
package platform

/**
 * 通过反射读取 Android 的 SDK_INT。
 */
class VersionCompat : compat.CompatBase() {

    object SdkInt {

        @Suppress("SpellCheckingInspection")
        private inline val sdkint_delegate: Int?
            get() {
                return try {
                    Class.forName("android.os.Build\$VERSION").getField("SDK_INT").get(/*instance*/null) as? Int
                } catch (e: Throwable) {
                    null
                }
            }

        /**
         * A failed lookup, a non-Int value, or a value of 0 or below all leave sdkVersion null.
         */
        val sdkVersion: Int? = sdkint_delegate.takeIf { sdk_int ->
            sdk_int != null && sdk_int > 0
        }
    }
}
