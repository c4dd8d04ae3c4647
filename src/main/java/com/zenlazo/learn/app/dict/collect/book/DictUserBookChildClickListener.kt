/*
 * Opens a popup menu under a collect book's edit button. Its edit, delete and share entries each
 * run an action built from the fragment and the tapped book.
 */
package com.zenlazo.learn.app.dict.collect.book

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.skydoves.balloon.Balloon
import com.zenlazo.learn.R

/** The edit button of a collect book opens its menu: edit, delete, share. */
class DictUserBookChildClickListener(private val fragment: DictUserBookFragment) : OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val book = fragment.listAdapter.data[position]
        val popup = Balloon.Builder(view.context)
            .setLayout(R.layout.layout_dict_user_book_menu)
            .setLifecycleOwner(fragment.viewLifecycleOwner)
            .build()
        val menu = popup.getContentView()
        // The menu layout must hold all three buttons; a missing id throws on the !!.
        menu.findViewById<View>(R.id.btn_edit)!!.setOnClickListener { EditBookAction(fragment, book)(it) }
        menu.findViewById<View>(R.id.btn_delete)!!.setOnClickListener { DeleteBookAction(fragment, book)(it) }
        menu.findViewById<View>(R.id.btn_share)!!.setOnClickListener { ShareBookAction(fragment, book)(it) }
        // The popup is kept on the fragment, and the book is captured by each listener when the
        // menu opens.
        fragment.editPopup = popup
        popup.showAlignBottom(view)
    }
}
