// The second copy of the media library's track selection parameters: the same classes as mediatracks.
package trackselection

typealias SelectionParams = mediatracks.TrackParams
typealias SelectionParamsBuilder = mediatracks.TrackParamsBuilder
