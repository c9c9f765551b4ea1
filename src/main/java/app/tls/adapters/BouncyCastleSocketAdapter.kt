package app.tls.adapters

import app.http.Protocol
import app.tls.BouncyCastlePlatform
import app.tls.Platform
import javax.net.ssl.SSLSocket
import org.bouncycastle.jsse.BCSSLSocket

/**
 * A socket adapter that relies on the public API of BouncyCastle's `BCSSLSocket`.
 */
internal class BouncyCastleSocketAdapter : SocketAdapter {
  companion object {
    /**
     * Matches only when BouncyCastle is supported and the socket is a BCSSLSocket; each match
     * creates a new adapter.
     */
    val FACTORY: SocketAdapterFactory.Factory = object : SocketAdapterFactory.Factory {
      override fun matchesSocket(socket: SSLSocket): Boolean =
          BouncyCastlePlatform.isSupported && socket is BCSSLSocket

      override fun create(socket: SSLSocket): SocketAdapter = BouncyCastleSocketAdapter()
    }
  }

  override fun isSupported(socket: SSLSocket): Boolean = socket is BCSSLSocket

  /**
   * The unchecked cast requires a BCSSLSocket. An empty protocol string, meaning none was
   * negotiated, maps to null.
   */
  override fun getSelectedProtocol(socket: SSLSocket): String? = when (val protocol = (socket as BCSSLSocket).applicationProtocol) {
    "" -> null
    else -> protocol
  }

  override val isPlatformSupported: Boolean
    get() = BouncyCastlePlatform.isSupported

  override fun configureProtocols(
    socket: SSLSocket,
    hostname: String?,
    protocols: List<Protocol>
  ) {
    // Sockets that are not BCSSLSocket are left unchanged.
    if (isSupported(socket)) {
      socket as BCSSLSocket

      // The parameters are read, given the ALPN names, then assigned back to the socket.
      val parameters = socket.parameters
      parameters.applicationProtocols = Platform.alpnProtocolNames(protocols).toTypedArray()

      socket.parameters = parameters
    }
  }
}
