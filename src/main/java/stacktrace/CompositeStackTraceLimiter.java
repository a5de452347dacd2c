package stacktrace;

public final class CompositeStackTraceLimiter implements StackTraceLimiter {
  public final StackTraceLimiter[] limiters;
  public final HeadTailStackTraceLimiter fallbackLimiter;

  public CompositeStackTraceLimiter(StackTraceLimiter... limiters) {
    this.limiters = limiters;
    this.fallbackLimiter = new HeadTailStackTraceLimiter();
  }

  @Override
  public final StackTraceElement[] limit(StackTraceElement[] stackTrace) {
    // Traces of at most 1024 frames are returned as the same array, without calling any limiter.
    if (stackTrace.length <= 1024) {
      return stackTrace;
    } else {
      StackTraceElement[] newStackTrace = stackTrace;

      for (StackTraceLimiter limiter : limiters) {
        if (newStackTrace.length <= 1024) {
          break;
        }

        newStackTrace = limiter.limit(stackTrace);
      }

      // The fallback caps whatever is still too long, so the result never exceeds 1024 frames.
      return newStackTrace.length > 1024 ? fallbackLimiter.limit(newStackTrace) : newStackTrace;
    }
  }
}
