// The job the constraint listening returns is a kotlinx.coroutines Job.
package jobs

typealias CancellableJob = kotlinx.coroutines.Job
