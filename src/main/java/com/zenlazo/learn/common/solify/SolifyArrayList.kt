/*
 * Holds a list that outlives the process. The constructor reloads the Base64 text stored under the
 * key, and every mutating override then calls save, which trims the list and rewrites all of it.
 */
package com.zenlazo.learn.common.solify

import android.util.Base64
import com.zenlazo.learn.common.ext.put
import com.zenlazo.learn.common.ext.sp
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable

/**
 * A list kept in the preferences under [key]: it starts with what was stored there and stores
 * itself again after each change, keeping at most [max] elements (the newest ones).
 */
class SolifyArrayList<T : Serializable>(private val key: String, private val max: Int) : ArrayList<T>() {

    init {
        // Loads through super.add, so reading does not save again; the stored list is not cut to
        // max here.
        sp("shared_file_config_solify").getString(key, null)?.let { text ->
            @Suppress("UNCHECKED_CAST")
            (ObjectInputStream(ByteArrayInputStream(Base64.decode(text, Base64.NO_WRAP))).readObject() as ArrayList<T>)
                .forEach { super.add(it) }
        }
    }

    override fun add(element: T): Boolean = super.add(element).also { save() }

    override fun add(index: Int, element: T) {
        super.add(index, element)
        save()
    }

    override fun addAll(elements: Collection<T>): Boolean = super.addAll(elements).also { save() }

    override fun addAll(index: Int, elements: Collection<T>): Boolean = super.addAll(index, elements).also { save() }

    override fun remove(element: T): Boolean = super.remove(element).also { save() }

    override fun removeAt(index: Int): T = super.removeAt(index).also { save() }

    override fun clear() {
        super.clear()
        save()
    }

    override fun removeAll(elements: Collection<T>): Boolean = super.removeAll(elements.toList()).also { save() }

    override fun set(index: Int, element: T): T = super.set(index, element).also { save() }

    private fun save() {
        // Drops from the front: with max 3, [b,c,d] after add(0, x) is [x,b,c,d], and x is dropped
        // again. A max of 0 or less empties the list. super.removeAt avoids a save per removal.
        while (size > max) super.removeAt(0)
        val bytes = ByteArrayOutputStream()
        // A plain ArrayList copy, the type the constructor reads back.
        ObjectOutputStream(bytes).use { it.writeObject(ArrayList(this)) }
        sp("shared_file_config_solify").put(key, Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP))
    }
}
