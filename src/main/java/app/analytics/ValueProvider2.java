/*
 * Singleton ValueProvider that reads the int flag from FlagStore on each get and returns it boxed
 * as an Integer.
 */
package app.analytics;

import app.internal.FlagStore;

public final class ValueProvider2 implements ValueProvider {
  public static final ValueProvider2 INSTANCE = new ValueProvider2();

  @Override
  public final Object get() {
    return (int) FlagStore.INSTANCE.get().intFlagValue();
  }
}
