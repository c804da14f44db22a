// Stand-in for the renamed kotlinx CoroutineScope that Java code names: it is kotlinx's.
package scopes;

public interface CoroutineScope extends kotlinx.coroutines.CoroutineScope {}
