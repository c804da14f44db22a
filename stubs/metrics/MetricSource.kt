// Stand-in for a metric source.
package metrics

open class MetricSource
