// Stand-in for an HTTP client library's default engine capability (the one every engine has).
package app.plugins

import app.context.EngineCapability

object DefaultCapability : EngineCapability<Unit>
