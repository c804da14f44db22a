package app.context

import app.attributes.TypeKey
import app.client.ClientConfig
import app.reflect.TypeInfo
import kotlinx.coroutines.CoroutineName
import kotlin.reflect.typeOf

internal object CallContextKeys {
    val callContextName: CoroutineName = CoroutineName("call-context")
    val clientConfigKey: TypeKey<ClientConfig<*>> =
        TypeKey(
            "client-config",
            TypeInfo(
                ClientConfig::class,
                try {
                    // If typeOf fails, the type stays null and the key keeps ClientConfig::class.
                    typeOf<ClientConfig<*>>()
                } catch (e: Throwable) {
                    null
                },
            ),
        )
}
