/*
 * Packs a three-part version into one Int, so that ordering, equality and hashing all compare that
 * single number.
 */
package l

class Version(val major: Int, val minor: Int, val patch: Int) : Comparable<Version> {
    private val code: Int

    init {
        require(major in 0..255 && minor in 0..255 && patch in 0..255) {
            "Version components are out of range: $major.$minor.$patch"
        }
        // Each part fits in 8 bits, so 1.5.10 gives 65536 + 1280 + 10 = 66826.
        code = (major shl 16) + (minor shl 8) + patch
    }

    override fun compareTo(other: Version): Int = this.code - other.code

    override fun equals(other: Any?): Boolean {
        val otherVersion = other as? Version ?: return false
        return this.code == otherVersion.code
    }

    override fun hashCode(): Int = code

    override fun toString(): String = "$major.$minor.$patch"

    companion object {
        val CURRENT = Version(1, 5, 10)
    }
}
