package com.zenlazo.learn.common.ext

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/**
 * The screens name their binding as a type argument of their base class; these inflate it through
 * the binding's own static inflate(LayoutInflater, ViewGroup, boolean).
 */
@Suppress("UNCHECKED_CAST")
fun <VB : ViewBinding> Any.inflateBindingWithParent(inflater: LayoutInflater, parent: ViewGroup?): VB =
    typeArgument(this, ViewBinding::class.java)
        .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
        .invoke(null, inflater, parent, false) as VB

fun <VB : ViewBinding> Any.inflateBinding(inflater: LayoutInflater): VB = inflateBindingWithParent(inflater, null)

object ViewBindingInflater {
    fun <VB : ViewBinding> inflateBinding(owner: Any, inflater: LayoutInflater, parent: ViewGroup?): VB =
        owner.inflateBindingWithParent(inflater, parent)
}

/** The first type argument of owner's class or of its superclasses that is a subtype of [bound]. */
@Suppress("UNCHECKED_CAST")
fun <T> typeArgument(owner: Any, bound: Class<T>): Class<T> {
    var type: Class<*>? = owner.javaClass
    while (type != null) {
        (type.genericSuperclass as? ParameterizedType)?.actualTypeArguments?.forEach {
            if (it is Class<*> && bound.isAssignableFrom(it)) return it as Class<T>
        }
        type = type.superclass
    }
    throw IllegalStateException("${owner.javaClass.name} names no ${bound.simpleName}")
}
