/*
 * Models the outcome of a network call as one of four subclasses: Success with a value, Failure
 * with a code and message, and the singletons Empty and Idle. Success and Failure compare by their
 * fields, so results with equal contents are equal. Empty and Idle keep Object identity, so each
 * instance equals only itself.
 */
package app.network;

import runtime.Intrinsics;

public abstract class Result<T> {

    public static final class Success<T> extends Result<T> {
        public final T value;

        public Success(T value) {
            this.value = value;
        }

        @Override
        public String toString() {
            StringBuilder sb = android.support.v4.media.d_2.l("Success(value=");
            sb.append(this.value);
            sb.append(')');
            return sb.toString();
        }


        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof Success)) return false;
            Success<?> success = (Success<?>) other;
            // areEqual treats two null values as equal, which matches hashCode returning 0 for
            // null.
            if (!Intrinsics.areEqual(this.value, success.value)) return false;
            return true;
        }


        @Override
        public int hashCode() {
            T t = this.value;
            if (t == null) {
                return 0;
            }
            return t.hashCode();
        }
    }


    /**
     * Error String is in ErrorMessage
     */
    public static final class Failure extends Result {
        public final int errorCode;

        public final String errorMessage;

        public Failure(int errorCode, String errorMessage) {
            super();
            // A null message is rejected at construction, so equals and hashCode use it without a
            // null check.
            Intrinsics.checkNotNullParameter(errorMessage, "errorMessage");
            this.errorCode = errorCode;
            this.errorMessage = errorMessage;
        }

        @Override
        public String toString() {
            StringBuilder sb = android.support.v4.media.d_2.l("Failure(errorCode=");
            sb.append(this.errorCode);
            sb.append(", errorMessage=");
            return android.support.v4.media.c_2.o(sb, this.errorMessage, ')');
        }


        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof Failure)) return false;
            Failure failure = (Failure) other;
            if (this.errorCode != failure.errorCode) return false;
            if (!Intrinsics.areEqual(this.errorMessage, failure.errorMessage)) return false;
            return true;
        }


        @Override
        public int hashCode() {
            // Example: errorCode 404 and a message hashing to h give h + 12524.
            return this.errorMessage.hashCode() + (this.errorCode * 31);
        }
    }


    public static final class Empty extends Result {

        /**
         * Single shared instance; comparisons rely on identity because equals is not overridden.
         */
        public static final Empty instance = new Empty();
    }

    public static final class Idle extends Result {

        public static final Idle instance = new Idle();
    }
}
