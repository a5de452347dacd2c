/*
 * Copies a Throwable's localized message, class name and trimmed stack trace. It then does the
 * same recursively for its cause chain, using the same trimming strategy at each level.
 */
package stacktrace;

import com.google.firebase.crashlytics.internal.stacktrace.StackTraceTrimmingStrategy;

public final class SerializedThrowable {
  public final String message;
  public final String className;
  public final StackTraceElement[] stackTrace;
  public final SerializedThrowable cause;

  public SerializedThrowable(Throwable exception, StackTraceTrimmingStrategy stackTraceLimiter) {
    this.message = exception.getLocalizedMessage();
    this.className = exception.getClass().getName();
    this.stackTrace = stackTraceLimiter.getTrimmedStackTrace(exception.getStackTrace());
    Throwable cause = exception.getCause();
    // A null cause ends the chain, and each level gets its own trimmed trace.
    this.cause = cause != null ? new SerializedThrowable(cause, stackTraceLimiter) : null;
  }
}
