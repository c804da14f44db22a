// Stand-in for an ad SDK's init callback; only passed around.
package adsupport

interface AdSdkCallback
