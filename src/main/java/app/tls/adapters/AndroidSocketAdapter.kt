/*
 * Configures and reads TLS extensions on Android's platform SSL sockets through the SSLSockets and
 * SSLParameters APIs. Before a handshake, configureTlsExtensions turns on session tickets and sets
 * the ALPN protocol list. Afterwards, getSelectedProtocol reports the negotiated protocol.
 */
package app.tls.adapters

import android.annotation.SuppressLint
import android.net.ssl.SSLSockets
import android.os.Build
import okhttp3.Protocol
import okhttp3.internal.platform.Platform
import okhttp3.internal.platform.android.SocketAdapter
import java.io.IOException
import javax.net.ssl.SSLSocket

@SuppressLint("NewApi")
internal class AndroidSocketAdapter: SocketAdapter {
  override fun matchesSocket(socket: SSLSocket): Boolean {
    return SSLSockets.isSupportedSocket(socket)
  }

  @SuppressLint("NewApi")
  override fun getSelectedProtocol(socket: SSLSocket): String? {
    // applicationProtocol is null while negotiation is not yet known and empty when ALPN was not
    // used; both cases become null here.
    val protocol = socket.applicationProtocol
    return when (protocol) {
      null -> null
      "" -> null
      else -> protocol
    }
  }

  /**
   * API 29 is the level that added SSLSockets, which is why the NewApi lint checks are suppressed
   * in this class.
   */
  override fun isSupported(): Boolean = Platform.isAndroid && Build.VERSION.SDK_INT >= 29

  @SuppressLint("NewApi")
  override fun configureTlsExtensions(socket: SSLSocket, hostname: String?, protocols: List<Protocol>) {
    try {
      SSLSockets.setUseSessionTickets(socket, true)

      val parameters = socket.getSSLParameters()
      parameters.applicationProtocols = Platform.alpnProtocolNames(protocols).toTypedArray()

      socket.setSSLParameters(parameters)
    } catch (iae: IllegalArgumentException) {
      // SSLSockets throws IllegalArgumentException for a socket it does not support; it is
      // rethrown as IOException so callers treat it as a connection failure.
      throw IOException("Android internal error", iae)
    }
  }
}
