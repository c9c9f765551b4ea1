/*
 * Groups okio's file, stream, path and socket sink and source factories as plain functions on one
 * object, each forwarding to the matching top-level or extension function and returning its
 * result. Nothing is stored, so the calls can be made in any order.
 */
package okio

import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.net.Socket
import java.nio.file.OpenOption
import java.nio.file.Path

object _DeprecatedOkio {
  @Throws(FileNotFoundException::class)
  fun appendingSink(file: File): Sink = file.appendingSink()

  fun blackhole(): Sink = blackholeSink()

  fun buffer(sink: Sink): BufferedSink = sink.buffer()

  fun buffer(source: Source): BufferedSource = source.buffer()

  @Throws(FileNotFoundException::class)
  fun sink(file: File): Sink = file.sink()

  fun sink(outputStream: OutputStream): Sink = outputStream.sink()

  /**
   * The vararg options are spread back out with the star operator so the path extension receives
   * them as separate open options; an empty array passes none.
   */
  @Throws(IOException::class)
  fun sink(path: Path, vararg options: OpenOption): Sink = path.sink(*options)

  @Throws(IOException::class)
  fun sink(socket: Socket): Sink = socket.sink()

  @Throws(FileNotFoundException::class)
  fun source(file: File): Source = file.source()

  fun source(inputStream: InputStream): Source = inputStream.source()

  @Throws(IOException::class)
  fun source(path: Path, vararg options: OpenOption): Source = path.source(*options)

  @Throws(IOException::class)
  fun source(socket: Socket): Source = socket.source()
}
