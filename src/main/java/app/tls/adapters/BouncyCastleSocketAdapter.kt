/*
 * Sets and reads ALPN on BouncyCastle JSSE sockets through their BCSSLSocket parameters. The
 * companion FACTORY lets a deferred adapter choose this class only for BCSSLSocket instances, and
 * only while the BouncyCastle platform is supported. It creates a fresh adapter that holds no
 * state for each socket. Before the handshake, protocols are written by reading the socket's
 * parameters, replacing the ALPN list and assigning the parameters back. Sockets that do not match
 * are left unchanged.
 */
package app.tls.adapters

import okhttp3.Protocol
import okhttp3.internal.platform.BouncyCastlePlatform
import okhttp3.internal.platform.Platform
import okhttp3.internal.platform.android.DeferredSocketAdapter
import okhttp3.internal.platform.android.SocketAdapter
import javax.net.ssl.SSLSocket
import org.bouncycastle.jsse.BCSSLSocket

/**
 * A socket adapter that relies on the public API of BouncyCastle's `BCSSLSocket`.
 */
internal class BouncyCastleSocketAdapter : SocketAdapter {
  companion object {
    val FACTORY: DeferredSocketAdapter.Factory = object : DeferredSocketAdapter.Factory {
      override fun matchesSocket(socket: SSLSocket): Boolean =
          BouncyCastlePlatform.isSupported && socket is BCSSLSocket

      override fun create(socket: SSLSocket): SocketAdapter = BouncyCastleSocketAdapter()
    }
  }

  override fun matchesSocket(socket: SSLSocket): Boolean = socket is BCSSLSocket

  /**
   * Precondition: the socket must be a BCSSLSocket, because this cast is not guarded by
   * matchesSocket. An empty negotiated protocol maps to null.
   */
  override fun getSelectedProtocol(socket: SSLSocket): String? = when (val protocol = (socket as BCSSLSocket).applicationProtocol) {
    "" -> null
    else -> protocol
  }

  override fun isSupported(): Boolean = BouncyCastlePlatform.isSupported

  override fun configureTlsExtensions(
    socket: SSLSocket,
    hostname: String?,
    protocols: List<Protocol>
  ) {
    if (matchesSocket(socket)) {
      socket as BCSSLSocket

      // Parameters are read, changed and written back as a whole, so every setting other than the
      // protocol list keeps its current value.
      val parameters = socket.parameters
      parameters.applicationProtocols = Platform.alpnProtocolNames(protocols).toTypedArray()

      socket.parameters = parameters
    }
  }
}
