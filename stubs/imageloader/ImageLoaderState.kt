// Stand-in for the image loader's state: its lazily made memory cache.
package imageloader

class ImageLoaderState(val cache: Lazy<Any?>)
