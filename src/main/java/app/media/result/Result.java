/*
 * Carries the outcome of an operation as either Success, holding a data value, or Failure, holding
 * an optional throwable and message. Both subclasses compare by their fields with null-safe
 * equality and build matching hashCode and toString values, so results can be compared and logged
 * by content.
 */
package app.media.result;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class Result<T> {

    /**
     * The marker is ignored; both subclasses pass null.
     */
    public Result(DefaultConstructorMarker defaultConstructorMarker) {}

    public static final class Failure extends Result {

        public final String message;

        public final Throwable throwable;

        public Failure(Throwable throwable, String message) {
            super(null);
            this.throwable = throwable;
            this.message = message;
        }

        public Failure() {
            // Mask 3 sets both bits, so both fields end up null.
            this(null, null, 3);
        }

        // bit 1 of the mask drops the throwable, bit 2 the message
        public Failure(Throwable throwable, String message, int mask) {
            // For example, mask 2 keeps the throwable and drops the message.
            this((mask & 1) != 0 ? null : throwable, (mask & 2) != 0 ? null : message);
        }

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof Failure) {
                    Failure failure = (Failure) other;
                    // Intrinsics.areEqual treats two nulls as equal, so two Failures built with no
                    // arguments are equal.
                    return Intrinsics.areEqual(throwable, failure.throwable)
                        && Intrinsics.areEqual(message, failure.message);
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            Throwable thr = throwable;
            int hashCode = thr != null ? thr.hashCode() : 0;
            String msg = message;
            // A Failure with no throwable and message "x" hashes to 0 * 31 + 120 = 120.
            return ((hashCode * 31) + (msg != null ? msg.hashCode() : 0));
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("Error(throwable=");
            sb.append(throwable);
            sb.append(", message=");
            sb.append(message);
            sb.append(")");
            return sb.toString();
        }
    }

    public static final class Success<T> extends Result<T> {
        public final T data;

        public Success(T data) {
            super(null);
            this.data = data;
        }

        @Override
public boolean equals(Object other) {
    if (this != other) {
        if (other instanceof Success) {
            // Only data is compared, so Success(null) equals any other Success(null).
            return Intrinsics.areEqual(data, ((Success) other).data);
        }
        return false;
    }
    return true;
}

        @Override
        public int hashCode() {
            T value = data;
            if (value != null) {
                // Null data hashes to 0, in line with equals treating two null values as equal.
                return value.hashCode();
            }
            return 0;
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("Success(data=");
            sb.append(data);
            sb.append(")");
            return sb.toString();
        }
    }
}
