// The second media library copy's analytics collector is the same class.
package playbackanalytics

typealias PlaybackAnalytics = analytics.AnalyticsCollector
