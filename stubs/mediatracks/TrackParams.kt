// Stand-in for the media library's track selection parameters and builder: per-type overrides,
// disabled types and the language preferences.
package mediatracks

open class TrackParams(builder: TrackParamsBuilder) {
    val overrides: Map<Int, Any?> = builder.overrides.toMap()
    val disabledTypes: Set<Int> = builder.disabledTypes.toSet()
    val ignoredSelectionFlags = builder.ignoredSelectionFlags
    val preferredLanguages = builder.languages
    val selectUndeterminedLanguage = builder.selectUndeterminedLanguage
}

open class TrackParamsBuilder() {
    val overrides = mutableMapOf<Int, Any?>()
    val disabledTypes = mutableSetOf<Int>()
    var ignoredSelectionFlags = 0
    var languages: List<String> = emptyList()
    var selectUndeterminedLanguage = false

    constructor(params: TrackParams) : this() {
        overrides.putAll(params.overrides)
        disabledTypes.addAll(params.disabledTypes)
        ignoredSelectionFlags = params.ignoredSelectionFlags
        languages = params.preferredLanguages
        selectUndeterminedLanguage = params.selectUndeterminedLanguage
    }

    fun clearTypeOverrides(type: Int) = apply { overrides.remove(type) }
    fun resetTypeDisabled(type: Int) = apply { disabledTypes.remove(type) }
    /**
     * Keeps the codes as given, while the media library's builder normalizes language codes.
     */
    fun setPreferredLanguages(languages: Array<String>) = apply { this.languages = languages.toList() }
}
