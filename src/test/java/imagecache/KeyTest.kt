/*
 * Checks value equality and hashing for two cache keys. Key uses a theme and an int id, and
 * ImageVectorEntry uses a vector and an int. Equal inputs must give equal hash codes, and changing
 * either part must break equality.
 */
package imagecache

import androidx.compose.ui.graphics.vector.ImageVector
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class KeyTest {
    @Test
    fun keyComparesAndHashesByThemeAndId() {
        val resources = RuntimeEnvironment.getApplication().resources
        val theme = resources.newTheme()
        assertEquals(Key(theme, 1), Key(theme, 1))
        assertEquals(Key(theme, 1).hashCode(), Key(theme, 1).hashCode())
        assertNotEquals(Key(theme, 1), Key(theme, 2))
        // A theme with an applied style differs from the bare theme, so two Keys with the same id
        // are unequal.
        val other = resources.newTheme().apply { applyStyle(android.R.style.Theme_Black, true) }
        assertNotEquals(Key(theme, 1), Key(other, 1))
    }

    @Test
    fun imageVectorEntryComparesAndHashesByVectorAndFlags() {
        val vector = ImageVector("close")
        assertEquals(ImageVectorEntry(vector, 3), ImageVectorEntry(vector, 3))
        assertEquals(ImageVectorEntry(vector, 3).hashCode(), ImageVectorEntry(vector, 3).hashCode())
        assertNotEquals(ImageVectorEntry(vector, 3), ImageVectorEntry(vector, 4))
        // A second ImageVector built with the same name is not equal, so the entry's vector is not
        // matched by name alone.
        assertNotEquals(ImageVectorEntry(vector, 3), ImageVectorEntry(ImageVector("close"), 3))
    }
}
