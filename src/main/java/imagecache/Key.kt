package imagecache

import android.content.res.Resources

/**
 * Lookup key made of a theme and an id; both take part in equality.
 */
class Key(
    val theme: Resources.Theme,
    val themeId: Int
) {
    /**
     * Keys match only when theme and themeId are both equal, and hashCode must combine those same
     * two fields.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Key) return false

        if (theme != other.theme) return false
        if (themeId != other.themeId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = theme.hashCode()
        result = 31 * result + themeId.hashCode()
        return result
    }

    override fun toString(): String {
        return "Key(theme=$theme, id=$themeId)"
    }
}
