/*
 * Sets and reads ALPN and session tickets on Conscrypt sockets using Conscrypt's static socket
 * helpers. The companion FACTORY matches only Conscrypt sockets, and only while the Conscrypt
 * platform is supported. It creates a new adapter that holds no state for each socket. Each method
 * checks matchesSocket first, so a non-Conscrypt socket gets no configuration and a null selected
 * protocol.
 */
package app.tls.adapters

import okhttp3.Protocol
import okhttp3.internal.platform.ConscryptPlatform
import okhttp3.internal.platform.Platform
import okhttp3.internal.platform.android.DeferredSocketAdapter
import okhttp3.internal.platform.android.SocketAdapter
import javax.net.ssl.SSLSocket
import org.conscrypt.Conscrypt

/**
 * A socket adapter that relies on Conscrypt's socket API.
 */
internal class ConscryptSocketAdapter : SocketAdapter {
  companion object {
    val FACTORY: DeferredSocketAdapter.Factory = object : DeferredSocketAdapter.Factory {
      override fun matchesSocket(socket: SSLSocket): Boolean =
          ConscryptPlatform.isSupported && Conscrypt.isConscrypt(socket)

      override fun create(socket: SSLSocket): SocketAdapter = ConscryptSocketAdapter()
    }
  }

  override fun matchesSocket(socket: SSLSocket) = Conscrypt.isConscrypt(socket)

  override fun getSelectedProtocol(socket: SSLSocket): String? = when {
    // The value from Conscrypt is returned as it is, with no mapping of an empty string to null.
    matchesSocket(socket) -> Conscrypt.getApplicationProtocol(socket)
    else -> null
  }

  override fun isSupported(): Boolean = ConscryptPlatform.isSupported

  override fun configureTlsExtensions(socket: SSLSocket, hostname: String?, protocols: List<Protocol>) {
    if (matchesSocket(socket)) {
      // Session tickets are enabled together with the ALPN list, in the same call that configures
      // the socket.
      Conscrypt.setUseSessionTickets(socket, true)
      Conscrypt.setApplicationProtocols(socket, Platform.alpnProtocolNames(protocols).toTypedArray())
    }
  }
}
