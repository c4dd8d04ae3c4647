package lists

import java.util.Collections

/** A read-only copy of the list. */
fun <T> List<T>.toImmutableList(): List<T> = Collections.unmodifiableList(ArrayList(this))
