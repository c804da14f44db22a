// Stand-in for the media library's extractors under renamed names: k_2 is an Extractor, n an
// ExtractorsFactory.
package R2

interface k_2

interface n {
    fun createExtractors(): Array<k_2>
}
