/*
 * Represents an outcome as a raw Object that is either the success value or a Failure wrapping the
 * thrown exception.
 */
package app.util;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class Result<T> implements Serializable {
  public static final class Failure implements Serializable {
    public final Throwable exception;

    public Failure(Throwable exception) {
      // Failure requires a non-null exception, so a null from exceptionOrNull always means the
      // value was not a Failure.
      Intrinsics.checkNotNullParameter(exception, "exception");
      this.exception = exception;
    }

    @Override
    public final boolean equals(Object other) {
      return other instanceof Failure && Intrinsics.areEqual(exception, (((Failure) other).exception));
    }

    @Override
    public final int hashCode() {
      return exception.hashCode();
    }

    @Override
    public final String toString() {
      return "Failure(" + exception + ")";
    }
  }

  public static final Throwable exceptionOrNull(Object value) {
    return value instanceof Failure ? ((Failure) value).exception : null;
  }
}
