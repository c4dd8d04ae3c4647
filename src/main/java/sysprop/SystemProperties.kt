package sysprop

object SystemProperties {
    /** The system property's value, or null when it can't be read. */
    fun getProperty(key: String): String? = try {
        Class.forName("android.os.SystemProperties").getMethod("get", String::class.java).invoke(null, key) as String?
    } catch (e: Exception) {
        null
    }
}
