/*
 * Serializable two-value data holder that prints as (first, second).
 */
package l

import java.io.Serializable

data class Pair<out A, out B>(
        val first: A,
        val second: B
) : Serializable {
    override fun toString(): String = "($first, $second)"
}
