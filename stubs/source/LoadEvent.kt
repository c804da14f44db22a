// The second media library copy's load event and period key are the same classes as media's.
package source

typealias LoadEvent = media.LoadInfo
typealias PeriodRef = media.PeriodKey
