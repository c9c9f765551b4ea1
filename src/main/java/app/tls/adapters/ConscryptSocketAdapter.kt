package app.tls.adapters

import app.http.Protocol
import app.tls.ConscryptPlatform
import app.tls.Platform
import javax.net.ssl.SSLSocket
import org.conscrypt.Conscrypt

/**
 * A socket adapter that relies on Conscrypt's socket API.
 */
internal class ConscryptSocketAdapter : SocketAdapter {
  companion object {
    /**
     * Matches only when Conscrypt is supported and the socket is a Conscrypt socket; each match
     * creates a new adapter.
     */
    val FACTORY: SocketAdapterFactory.Factory = object : SocketAdapterFactory.Factory {
      override fun matchesSocket(socket: SSLSocket): Boolean =
          ConscryptPlatform.isSupported && Conscrypt.isConscrypt(socket)

      override fun create(socket: SSLSocket): SocketAdapter = ConscryptSocketAdapter()
    }
  }

  override fun isSupported(socket: SSLSocket) = Conscrypt.isConscrypt(socket)

  /**
   * A non-Conscrypt socket yields null instead of failing.
   */
  override fun getSelectedProtocol(socket: SSLSocket): String? = when {
    isSupported(socket) -> Conscrypt.getApplicationProtocol(socket)
    else -> null
  }

  override val isPlatformSupported: Boolean get() = ConscryptPlatform.isSupported

  override fun configureProtocols(socket: SSLSocket, hostname: String?, protocols: List<Protocol>) {
    // Session tickets are enabled together with the ALPN names; non-Conscrypt sockets are left
    // unchanged.
    if (isSupported(socket)) {
      Conscrypt.setUseSessionTickets(socket, true)
      Conscrypt.setApplicationProtocols(socket, Platform.alpnProtocolNames(protocols).toTypedArray())
    }
  }
}
