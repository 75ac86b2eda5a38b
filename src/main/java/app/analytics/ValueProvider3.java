/*
 * Singleton ValueProvider that reads the long flag from FlagStore on every get call and returns it
 * as a boxed Long.
 */
package app.analytics;

import app.internal.FlagStore;

public final class ValueProvider3 implements ValueProvider {
  public static final ValueProvider3 INSTANCE = new ValueProvider3();

  @Override
  public final Object get() {
    return Long.valueOf(FlagStore.INSTANCE.get().longFlagValue());
  }
}
