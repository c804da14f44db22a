// Stand-in for the image loader's object pool.
package pools

open class ObjectPool
