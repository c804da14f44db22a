// Stand-in for the SDK's error reporting service.
package errorreporting

fun interface ErrorReportingService {
    fun report(name: String)
}

fun reportError(service: ErrorReportingService, name: String) {
    service.report(name)
}
