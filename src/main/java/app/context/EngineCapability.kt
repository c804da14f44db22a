package app.context

/** A capability an engine may support; T is the type of its configuration. */
interface EngineCapability<T>
