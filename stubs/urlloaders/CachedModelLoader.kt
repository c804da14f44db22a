// Stand-in for the image loader's URL loader that keeps its model cache.
package urlloaders

class CachedModelLoader(val cache: Any?) : loaders.ModelLoader
