package n1

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener

/** A list's item-child click listener whose clicks arrive as [a] (the dict search's history rows). */
interface c_2 : OnItemChildClickListener {
    fun a(adapter: BaseQuickAdapter<*, *>, view: View, position: Int)

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) = a(adapter, view, position)
}
