// Stand-in for an SDK's test-device rule.
package rules

interface DeviceRule {
    fun matches(): Boolean
}
