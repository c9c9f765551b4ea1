/*
 * Turns a server's certificate chain into the chain that Android's trust manager extensions
 * validate for the given host. Validation failures become SSLPeerUnverifiedException. Equality and
 * hashing go by the identity of the trust manager, so two cleaners built over the same trust
 * manager instance count as equal.
 */
package app.tls.adapters

import android.net.http.X509TrustManagerExtensions
import okhttp3.internal.tls.CertificateChainCleaner
import java.security.cert.Certificate
import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.X509TrustManager

internal class AndroidCertificateChainCleaner(
  private val trustManager: X509TrustManager,
  private val x509TrustManagerExtensions: X509TrustManagerExtensions
) : CertificateChainCleaner() {
  override fun clean(chain: List<Certificate>, hostname: String): List<Certificate> {
    @Suppress("UNCHECKED_CAST")
    val certificates = (chain as List<X509Certificate>).toTypedArray()
    try {
      // The auth type passed is always the literal RSA, and the validated chain returned by the
      // extensions is what callers get back.
      return x509TrustManagerExtensions.checkServerTrusted(certificates, "RSA", hostname)
    } catch (e: CertificateException) {
      // Wrapping keeps the certificate error as the cause while callers see a peer-verification
      // failure.
      val cte = SSLPeerUnverifiedException(e.message)
      cte.initCause(e)
      throw cte
    }
  }

  override fun equals(other: Any?) = other is AndroidCertificateChainCleaner &&
      other.trustManager === trustManager

  override fun hashCode(): Int {
    return System.identityHashCode(trustManager)
  }
}
