// The second copy of the media library's analytics collector.
package mediaanalytics

typealias MediaAnalyticsCollector = analytics.AnalyticsCollector
typealias MediaAnalyticsEventTask = analytics.AnalyticsEventTask
