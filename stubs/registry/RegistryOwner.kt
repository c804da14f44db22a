// Stand-in for the saved state registry: an owner's lifecycle and the observer it is given.
package registry

class RegistryOwner(val lifecycle: androidx.lifecycle.q_2)

class RegistryObserver(val owner: RegistryOwner, val kind: Int)
