package app.identity

import android.content.Context
import android.content.pm.PackageManager
import java.security.MessageDigest

object SignatureReader {
    /** The MD5 of each signing certificate of the package, in lower-case hex; empty when it has none. */
    @Suppress("DEPRECATION")
    fun readSignatures(context: Context, packageName: String): List<String> =
        context.packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES)
            .signatures.orEmpty().map { signature ->
                MessageDigest.getInstance("MD5").digest(signature.toByteArray())
                    .joinToString("") { "%02x".format(it) }
            }
}
