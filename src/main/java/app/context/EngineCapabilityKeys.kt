package app.context

import app.attributes.TypeKey
import app.plugins.DefaultCapability
import app.reflect.TypeInfo
import com.moloco.sdk.internal.publisher.G_2
import kotlin.reflect.typeOf

internal object EngineCapabilityKeys {
    val engineCapabilitiesKey: TypeKey<Map<EngineCapability<*>, Any>> =
        TypeKey(
            "EngineCapabilities",
            TypeInfo(
                Map::class,
                try {
                    // If typeOf fails, the type stays null and the key still carries Map::class.
                    typeOf<Map<EngineCapability<*>, Any>>()
                } catch (e: Throwable) {
                    null
                },
            ),
        )

    /**
     * Runs once, when this object is first initialised.
     */
    init {
        G_2.I(DefaultCapability)
    }
}
