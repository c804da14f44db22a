package crypto.trust

import java.security.cert.X509Certificate
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import javax.security.auth.x500.X500Principal

/**
 * Indexes CA certificates by subject; an issuer is looked up by the certificate's issuer name
 * and accepted only if its public key verifies the certificate's signature.
 */
class CaCertificateIndex(
    vararg caCerts: X509Certificate,
) : CertificateIndex {
    /**
     * Keyed by subject, so CAs sharing a subject name share one set, kept in insertion order;
     * equal certificates collapse into one entry.
     */
    val certificatesByIssuer: LinkedHashMap<X500Principal, MutableSet<X509Certificate>> =
        LinkedHashMap<X500Principal, MutableSet<X509Certificate>>().apply {
            for (certificate in caCerts) {
                getOrPut(certificate.subjectX500Principal) { LinkedHashSet() }.add(certificate)
            }
        }

    override fun findByIssuerAndSignature(certificate: X509Certificate): X509Certificate? {
        // An unknown issuer name yields null without trying any key.
        val candidates = certificatesByIssuer[certificate.issuerX500Principal] ?: return null
        // The first candidate whose key verifies wins; any verify failure only skips that
        // candidate.
        return candidates.firstOrNull { candidate ->
            try {
                certificate.verify(candidate.publicKey)
                true
            } catch (_: Exception) {
                false
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        return other === this || other is CaCertificateIndex &&
            other.certificatesByIssuer == certificatesByIssuer
    }

    override fun hashCode(): Int = certificatesByIssuer.hashCode()
}
