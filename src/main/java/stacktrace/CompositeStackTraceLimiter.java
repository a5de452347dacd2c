/*
 * Trims stack traces longer than 1024 frames by trying each given strategy in turn, then cutting
 * to head and tail if none got the trace short enough.
 */
package stacktrace;

import com.google.firebase.crashlytics.internal.stacktrace.StackTraceTrimmingStrategy;

public final class CompositeStackTraceLimiter implements StackTraceTrimmingStrategy {
  public final StackTraceTrimmingStrategy[] limiters;
  public final HeadTailStackTraceLimiter fallbackLimiter;

  public CompositeStackTraceLimiter(StackTraceTrimmingStrategy... limiters) {
    this.limiters = limiters;
    this.fallbackLimiter = new HeadTailStackTraceLimiter();
  }

  @Override
  public final StackTraceElement[] getTrimmedStackTrace(StackTraceElement[] stackTrace) {
    if (stackTrace.length <= 1024) {
      return stackTrace;
    } else {
      StackTraceElement[] newStackTrace = stackTrace;

      for (StackTraceTrimmingStrategy limiter : limiters) {
        if (newStackTrace.length <= 1024) {
          break;
        }

        // Every strategy receives the original trace, not the previous strategy's output. For
        // example, with 3000 frames, if the first returns 1500 and the second returns 800, the
        // loop stops and 800 frames are kept.
        newStackTrace = limiter.getTrimmedStackTrace(stackTrace);
      }

      // If the last result still exceeds 1024 frames, or limiters is empty, the fallback cuts the
      // trace to exactly 1024.
      return newStackTrace.length > 1024 ? fallbackLimiter.getTrimmedStackTrace(newStackTrace) : newStackTrace;
    }
  }
}
