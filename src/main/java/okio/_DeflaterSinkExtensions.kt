@file:JvmName("_DeflaterSinkExtensions")

package okio

import java.util.zip.Deflater

/**
 * Returns a new sink that compresses data with [deflater] and writes it to this sink.
 *
 * @see DeflaterSink
 */
inline fun Sink.deflate(deflater: Deflater = Deflater()): DeflaterSink =
  DeflaterSink(this, deflater)
