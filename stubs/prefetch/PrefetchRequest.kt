// Stand-in for Compose's lazy layout prefetch request; only held.
package prefetch

class PrefetchRequest
