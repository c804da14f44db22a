// Stand-ins for the image loader's model loaders: the loader cache, its source and the factory
// registry passed to createReader.
package loaders

open class LoaderCache(val size: Long)

class LoaderSource(val kind: Int)

open class LoaderFactoryRegistry

interface ModelLoader

interface ModelLoaderFactory {
    fun createReader(input: LoaderFactoryRegistry): ModelLoader
}

class SourceModelLoader(val source: LoaderSource, val kind: Int) : ModelLoader
