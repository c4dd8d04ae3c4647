package util

import android.content.Intent
import androidx.fragment.app.Fragment
import com.zenlazo.learn.app.web.WebActivity

/** Opens [link] in the app's web screen. */
fun openLink(fragment: Fragment, link: String) {
    fragment.startActivity(Intent(fragment.requireContext(), WebActivity::class.java).putExtra("bundle_key_url", link))
}
