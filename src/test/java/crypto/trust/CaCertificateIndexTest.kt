/*
 * Checks that CaCertificateIndex.findByIssuerAndSignature returns the indexed certificate whose
 * subject matches the leaf's issuer and whose public key verifies the leaf's signature. A subject
 * match alone is not enough. The cert helper parses three real signed fixtures, so each lookup
 * runs a genuine signature check.
 */
package crypto.trust

import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test

class CaCertificateIndexTest {
    /**
     * Wraps the base64 body in BEGIN/END CERTIFICATE lines so the X.509 CertificateFactory can
     * parse it. A malformed body throws while the test instance is built, so each test fails
     * before its own code runs.
     */
    private fun cert(base64: String): X509Certificate =
        CertificateFactory.getInstance("X.509").generateCertificate(
            "-----BEGIN CERTIFICATE-----\n$base64\n-----END CERTIFICATE-----\n".byteInputStream(),
        ) as X509Certificate

    // Two self-signed CAs, both with subject CN=CA but different keys; leaf is signed by caB.
    private val caA = cert(
        """MIIBcTCCARegAwIBAgIUZlAjfZ7qPuf0FJYKiJ92MzZeRqQwCgYIKoZIzj0EAwIw
DTELMAkGA1UEAwwCQ0EwIBcNMjYxMjE2MTEyNzA5WhgPMjEyNjExMjIxMTI3MDla
MA0xCzAJBgNVBAMMAkNBMFkwEwYHKoZIzj0CAQYIKoZIzj0DAQcDQgAE4u8m2B9H
yisoyUgDCEjzsRS5VkUqgS6QhWhNN63H3yuJL3tX1ircSveml6cVfr3d1juRO4Ej
BNRXSK7dmn84eKNTMFEwHQYDVR0OBBYEFKJMTxb6WhJRyBIWHWihCANHlmfkMB8G
A1UdIwQYMBaAFKJMTxb6WhJRyBIWHWihCANHlmfkMA8GA1UdEwEB/wQFMAMBAf8w
CgYIKoZIzj0EAwIDSAAwRQIhAIUzQIhE4TsNLYhN6wTbwt2WKsgsWSd/ZAO303WA
dcS/AiA/LQ6q6b63Yg9TzQiBhungldY76URVsxiO2o3qoExb+w==""",
    )
    private val caB = cert(
        """MIIBcDCCARegAwIBAgIUWpm+6+Sn+RnSSbBcvoS7cmzyvJ0wCgYIKoZIzj0EAwIw
DTELMAkGA1UEAwwCQ0EwIBcNMjYxMjE2MTEyNzA5WhgPMjEyNjExMjIxMTI3MDla
MA0xCzAJBgNVBAMMAkNBMFkwEwYHKoZIzj0CAQYIKoZIzj0DAQcDQgAEutCwX+92
txjwW8ULq5WXmvrsr38BqgDC8VZALbc0EFDvwOHUl9XzbSAoCbvkEAB0PwMAAu4P
MUuOQA5KanqszqNTMFEwHQYDVR0OBBYEFLP2DY4yw/DvUvH8H34V4n78jRVZMB8G
A1UdIwQYMBaAFLP2DY4yw/DvUvH8H34V4n78jRVZMA8GA1UdEwEB/wQFMAMBAf8w
CgYIKoZIzj0EAwIDRwAwRAIgd7nGrmrCwJcHs5q53wpXhXVtpvxQ9TsoGmuFeqDN
nNACIBLwymvSFtOMa9HTY52ZzyazspNO6sWk3IkuVOG5dYzG""",
    )
    private val leaf = cert(
        """MIIBBTCBrAIBAjAKBggqhkjOPQQDAjANMQswCQYDVQQDDAJDQTAgFw0yNjEyMTYx
MTI3MDlaGA8yMTI2MTEyMjExMjcwOVowDzENMAsGA1UEAwwEbGVhZjBZMBMGByqG
SM49AgEGCCqGSM49AwEHA0IABIr0jtYF5npBn+OvsIfHHtcVQbBpSD69DagfHQ3B
rxgm7mkdy5ZIqC/kuMT8Wzf6fmwtwThEV3Pflvb8kYhMNEswCgYIKoZIzj0EAwID
SAAwRQIhAI2WucBRSIxf5t8BraDnq7ngJrDFDDLBjs/H8tQdNSYlAiBXdLEv41KK
nYBEe08h8aiRNeiVu/zdGCriTW+T+qupDw==""",
    )

    @Test
    fun findsTheIssuerWhoseKeyVerifies() {
        // Typed as the CertificateIndex interface so the lookup is exercised through that type and
        // not only through the class.
        val index: CertificateIndex = CaCertificateIndex(caB)
        assertSame(caB, index.findByIssuerAndSignature(leaf))
    }

    @Test
    fun twoCasUnderOneSubjectYieldTheOneThatSigned() {
        // caA comes first under CN=CA; its key fails to verify and is skipped.
        assertSame(caB, CaCertificateIndex(caA, caB).findByIssuerAndSignature(leaf))
    }

    @Test
    fun unknownIssuerOrNonVerifyingKeyFindsNothing() {
        // The index holds only the leaf, and no entry has the leaf's issuer as its subject, so the
        // lookup yields null and does not throw.
        assertNull(CaCertificateIndex(leaf).findByIssuerAndSignature(leaf))
        // caA matches the leaf's issuer by subject, but its key fails verification. With no other
        // candidate, the result is null rather than the subject match.
        assertNull(CaCertificateIndex(caA).findByIssuerAndSignature(leaf))
    }
}
