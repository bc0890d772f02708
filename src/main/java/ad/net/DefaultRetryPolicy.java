/*
 * Retry policy that prints the attempt number and allows another try while that number is at most
 * 5.
 */
package ad.net;

public class DefaultRetryPolicy implements RetryPolicy {

   final HttpFetcher fetcher;

   public DefaultRetryPolicy(HttpFetcher fetcher) {
      this.fetcher = fetcher;
   }

   public boolean shouldRetry(Throwable exception, int currentRetry) {
      System.out.println("Attempt [" + currentRetry + "]");
      return (currentRetry <= 5);
   }
}
