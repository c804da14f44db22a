// Stand-in for a subscription.
package hooks

open class Subscription
