/*
 * Caps a stack trace at maxDepth frames by keeping the start and end of the trace and dropping
 * frames from the middle.
 */
package stacktrace;

import com.google.firebase.crashlytics.internal.stacktrace.StackTraceTrimmingStrategy;

public final class HeadTailStackTraceLimiter implements StackTraceTrimmingStrategy {
  public final int maxDepth = 1024;

  @Override
  public final StackTraceElement[] getTrimmedStackTrace(StackTraceElement[] stackTrace) {
    if (stackTrace.length <= maxDepth) {
      return stackTrace;
    } else {
      // Keep frames from both ends and drop the middle.
      int tailLength = maxDepth / 2;
      // With maxDepth 1024, the tail is 512 and the head is 512. For a 3000-frame trace, frames 0
      // to 511 and 2488 to 2999 are kept.
      int headLength = maxDepth - tailLength;
      StackTraceElement[] newStackTrace = new StackTraceElement[maxDepth];
      System.arraycopy(stackTrace, 0, newStackTrace, 0, headLength);
      System.arraycopy(stackTrace, stackTrace.length - tailLength, newStackTrace, headLength, tailLength);
      return newStackTrace;
    }
  }
}
