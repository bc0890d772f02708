/*
 * Decides from an error and an attempt number whether a request is retried.
 */
package ad.net;

public interface RetryPolicy {
   public boolean shouldRetry(Throwable exception, int currentRetry);
}
