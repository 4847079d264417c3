package l

import java.io.Serializable

/**
 * The initializer runs at most once, under a lock that defaults to this instance. If it throws,
 * nothing is stored and the next read retries.
 */
class SynchronizedLazy<out T>(initializer: () -> T, lock: Any? = null) : Lazy<T>, Serializable {
    private var initializer: (() -> T)? = initializer
    @Volatile private var storedValue: Any? = UninitializedValue
    private val lock = lock ?: this

    override val value: T
        get () {
            // Use a temporary variable here because as soon as storedValue != UninitializedValue, we know it's of
            // type T, however we still want to avoid double reads of a @Volatile variable, hence the temp is needed
            val current = storedValue
            if (current !== UninitializedValue) {
                @Suppress("UNCHECKED_CAST") return current as T
            }

            return synchronized(lock) {
                // Re-read under the lock, because another thread may have stored a value while
                // this one waited.
                val current2 = storedValue
                if (current2 !== UninitializedValue) {
                    @Suppress("UNCHECKED_CAST")
                    current2 as T
                } else {
                    val answer = initializer!!()
                    storedValue = answer
                    // Dropping the initializer frees whatever it captured.
                    initializer = null
                    answer
                }
            }
        }

    override fun isInitialized(): Boolean = storedValue !== UninitializedValue

    /**
     * Reads value only after it is set, so toString never triggers initialization.
     */
    override fun toString(): String = if (storedValue !== UninitializedValue) value.toString() else "Lazy value not initialized yet."
}
