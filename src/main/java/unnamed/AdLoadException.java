/*
 * Checked exception that pairs a failure message with the related ad object.
 */
package unnamed;

public final class AdLoadException extends Exception {
    final com.google.ads.c ad;

  public AdLoadException(com.google.ads.c ad, String message) {
    super(message);
    this.ad = ad;
  }
}
