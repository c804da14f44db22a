package crypto.trust

import java.security.cert.X509Certificate

/** Finds the trusted certificate that issued and signed a given certificate. */
interface CertificateIndex {
    fun findByIssuerAndSignature(certificate: X509Certificate): X509Certificate?
}
