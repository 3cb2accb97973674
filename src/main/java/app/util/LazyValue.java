package app.util;

import app.common.PasswordUtils;

import java.io.Serializable;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class LazyValue<T> implements Serializable {
  public Function0<? extends T> initializer;
  public volatile Object value;
  public final Object lock;

  public LazyValue(Function0 initializer) {
    this.initializer = initializer;
    this.value = PasswordUtils.UNINITIALIZED;
    this.lock = LazyValue.this;
  }

  /**
   * Once set, the volatile read skips the lock. The second read under the lock keeps two threads
   * from both running the initializer.
   */
  public final T getValue() {
    Object v1 = value;
    if (v1 != PasswordUtils.UNINITIALIZED) {
      return (T) v1;
    }
    synchronized (lock) {
      Object v2 = value;
      T t = (T) v2;
      if (v2 == PasswordUtils.UNINITIALIZED) {
        Function0<? extends T> init = initializer;
        Intrinsics.checkNotNull((Object) init);
        t = init.invoke();
        value = t;
        // Drops the initializer after its single run so whatever it captured can be released.
        initializer = null;
      }
      return t;
    }
  }

  @Override
  public final String toString() {
    // Reads the field directly so toString never triggers initialization.
    return (value != PasswordUtils.UNINITIALIZED) ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
  }
}
