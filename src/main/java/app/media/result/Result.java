package app.media.result;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Either Success or Failure. The marker argument is ignored, and subclasses pass null.
 */
public abstract class Result<T> {

    public Result(DefaultConstructorMarker defaultConstructorMarker) {}

    /**
     * toString labels this "Error", not "Failure".
     */
    public static final class Failure extends Result {

        public final String message;

        public final Throwable throwable;

        /**
         * Both fields may be null.
         */
        public Failure(Throwable th, String message) {
            super(null);
            this.throwable = th;
            this.message = message;
        }

        /**
         * Mask 3 has bit 1 set, so both fields end up null. All such instances are equal to each
         * other.
         */
        public Failure() {
            this(null, null, 3);
        }

        // bit 1 of the mask drops the throwable, bit 2 the message
        public Failure(Throwable throwable, String message, int i) {
            this((i & 1) != 0 ? null : throwable, (i & 2) != 0 ? null : message);
        }

        /**
         * Throwables are compared with their own equals, which is identity unless a subclass
         * overrides it.
         */
        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof Failure) {
                    Failure failure = (Failure) obj;
                    return Intrinsics.areEqual(throwable, failure.throwable)
                        && Intrinsics.areEqual(message, failure.message);
                }
                return false;
            }
            return true;
        }

        /**
         * Uses the same two fields as equals. A null field contributes 0.
         */
        @Override
        public int hashCode() {
            Throwable th = throwable;
            int hashCode = th != null ? th.hashCode() : 0;
            String str = message;
            return ((hashCode * 31) + (str != null ? str.hashCode() : 0));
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

    /**
     * data may be null. Two Success instances holding null are equal and hash to 0.
     */
    public static final class Success<T> extends Result<T> {
        public final T data;

        public Success(T t) {
            super(null);
            this.data = t;
        }

        @Override
public boolean equals(Object obj) {
    if (this != obj) {
        if (obj instanceof Success) {
            return Intrinsics.areEqual(data, ((Success) obj).data);
        }
        return false;
    }
    return true;
}

        @Override
        public int hashCode() {
            T t = data;
            if (t != null) {
                return t.hashCode();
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
