// Stand-ins for the image loader engine's job factory and job listener.
package engine

import executors.TaskExecutor
import pools.ObjectPool

class JobFactory(
    val diskCacheExecutor: TaskExecutor, val sourceExecutor: TaskExecutor,
    val sourceUnlimitedExecutor: TaskExecutor, val animationExecutor: TaskExecutor,
    val listener: JobListener, val resourceListener: JobListener, val pool: ObjectPool
)

interface JobListener
