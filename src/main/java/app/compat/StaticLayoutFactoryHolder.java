/*
 * Loading the class constructs a StaticLayoutFactoryDefault.Companion; the initialized flag and
 * layoutConstructor start as false and null.
 */
package app.compat;

import androidx.compose.ui.text.android.StaticLayoutFactoryDefault;

import java.lang.reflect.Constructor;

public abstract class StaticLayoutFactoryHolder {

  public static boolean initialized;
  public static Constructor layoutConstructor;

  static {
    new StaticLayoutFactoryDefault.Companion(null);
  }
}
