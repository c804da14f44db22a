package app.ssl

/** The channel API that hands SslCertificate.DName values to CertNameReader; it holds no state. */
open class CertNameSource
