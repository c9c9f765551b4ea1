/*
 * Reads HTTP header lines from a buffered source up to the first blank line and builds an okhttp
 * Headers object. Each line's length is charged against a 256 KiB budget kept in a field, so the
 * budget is shared across calls on one instance.
 */
package app.headers;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import okhttp3.Headers;

import java.io.IOException;

import okio.BufferedSource;

public final class HeadersReader {
    public final BufferedSource source;
    public long byteLimit = 256 * 1024;

    public final Headers readHeaders() throws IOException {
        Headers.Builder builder = new Headers.Builder();
        for (; ; ) {
            // readUtf8LineStrict throws when no line break turns up within the remaining budget,
            // which keeps the total header size bounded.
            String s = source.readUtf8LineStrict(byteLimit);
            // The length is counted in characters, not bytes, and the line break is not counted.
            byteLimit -= s.length();
            if (s.length() == 0) {
                break;
            }
            // The search starts at index 1, so a leading colon is never taken as the separator;
            // e.g. ":path:x" splits at 5 into ":path" and "x".
            int index = StringsKt.indexOf(s, ':', 1, false);
            if (index != -1) {
                String stringBeforeFirst = s.substring(0, index);
                Intrinsics.checkNotNullExpressionValue(stringBeforeFirst, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
                String stringAfter = s.substring(index + 1);
                Intrinsics.checkNotNullExpressionValue(stringAfter, "(this as java.lang.String).substring(startIndex)");
                builder.addLenient$okhttp(stringBeforeFirst, stringAfter);
            } else if (s.charAt(0) == ':') {
                s = s.substring(1);
                Intrinsics.checkNotNullExpressionValue(s, "(this as java.lang.String).substring(startIndex)");
                builder.addLenient$okhttp("", s);
            } else {
                builder.addLenient$okhttp("", s);
            }
        }
        // Lines are added leniently (okhttp's addLenient), which allows the empty names above.
        return builder.build();
    }

    public HeadersReader(BufferedSource source) {
        this.source = source;
    }
}
