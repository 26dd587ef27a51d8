/*
 * Holds two shared SwitchableFilenameFilter instances, constructed with the arguments 0 and 1.
 */
package app.callbacks;

public abstract class ThreadPoolHolder {
  public static final SwitchableFilenameFilter primary = new SwitchableFilenameFilter(0);
  public static final SwitchableFilenameFilter secondary = new SwitchableFilenameFilter(1);
}
