package app.ads.render

import kotlin.reflect.KClass

/** Hands out view models of an owner, made by a factory and kept per owner and class. */
class ViewModelProviders private constructor(private val owner: Store, private val factory: Factory) {
    fun interface Factory {
        fun create(modelClass: KClass<*>): Any
    }

    /** The view models an owner keeps. */
    class Store {
        val models = HashMap<KClass<*>, Any>()
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : Any> get(modelClass: KClass<T>): T = owner.models.getOrPut(modelClass) { factory.create(modelClass) } as T

    companion object {
        fun create(owner: Any?, factory: Any?, flags: Int): ViewModelProviders =
            ViewModelProviders(owner as Store, factory as Factory)
    }
}
