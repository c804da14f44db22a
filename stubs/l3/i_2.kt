// Stand-in for one of the media library's extractors (renamed), built with its flags and mode.
package l3

class i_2(flags: Any?, mode: Int) : R2.k_2
