// The second media library copy's period holder is the same class.
package session

typealias PlaybackPeriod = player.PeriodHolder
