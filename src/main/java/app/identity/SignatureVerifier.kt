/*
 * Returns true only when the given package name is this app's own and the first signature
 * SignatureReader reads equals the given string.
 */
package app.identity

import com.zenlazo.learn.common.base.app

object SignatureVerifier {
    fun isSignedBy(packageName: String, signature: String): Boolean {
        if (app().packageName != packageName) {
            return false
        } else {
            val list = SignatureReader.readSignatures(app(), app().packageName)
            val firstSignature: String = if (list.size > 0) list[0] else ""
            return firstSignature == signature
        }
    }
}
