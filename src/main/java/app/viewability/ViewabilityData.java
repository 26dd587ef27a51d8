/*
 * Plain mutable record of a view key, a timestamp and a reported flag.
 */
package app.viewability;

public final class ViewabilityData {
  public String viewKey;
  public long timestamp;
  public boolean reported;
}
