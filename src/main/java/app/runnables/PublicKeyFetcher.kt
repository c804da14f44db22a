package app.runnables

/** Fetches signing keys; SwitchRunnable kind 0 does the fetch and logs its failures under this name. */
class PublicKeyFetcher
