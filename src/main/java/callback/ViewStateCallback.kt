package callback

import android.content.Context
import android.view.View
import android.widget.TextView
import com.kingja.loadsir.core.Transport
import com.zenlazo.learn.R

/** A list's empty state: its text says the list has nothing yet ([kind] 11: the missed words). */
class ViewStateCallback(private val kind: Int) : Transport {
    override fun order(context: Context, view: View) {
        view.findViewById<TextView>(R.id.loading_empty_tips)?.text = "暂时没有数据"
    }
}
