// Stand-in for an SDK's test-device tracker state.
package devices

class TestDeviceTracker(@JvmField val store: Any?) {
    @JvmField var isTestDevice: Boolean = false
    @JvmField var isFreshInstall: Boolean = true
    @JvmField var checkCount: Int = 0
}
