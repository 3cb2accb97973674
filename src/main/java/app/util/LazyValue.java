/*
 * Computes a value on first request and caches it, using double-checked locking so one thread runs
 * the initializer while the others reuse its result.
 */
package app.util;

import app.common.PasswordUtils;

import java.io.Serializable;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class LazyValue<T> implements Serializable {
  public Function0<? extends T> initializer;
  /**
   * Volatile, so a thread on the unlocked fast path sees a fully published value; it holds
   * PasswordUtils.UNINITIALIZED until the first successful computation.
   */
  public volatile Object value;
  public final Object lock;

  public LazyValue(Function0 initializer) {
    this.initializer = initializer;
    this.value = PasswordUtils.UNINITIALIZED;
    this.lock = LazyValue.this;
  }

  public final T getValue() {
    Object current = value;
    if (current != PasswordUtils.UNINITIALIZED) {
      return (T) current;
    }
    synchronized (lock) {
      Object locked = value;
      T result = (T) locked;
      if (locked == PasswordUtils.UNINITIALIZED) {
        Function0<? extends T> init = initializer;
        Intrinsics.checkNotNull(init);
        result = init.invoke();
        value = result;
        // Dropped after use so whatever the initializer captured can be released.
        initializer = null;
      }
      return result;
    }
  }

  @Override
  public final String toString() {
    // Does not force computation: before the first getValue it returns the fixed placeholder text.
    return (value != PasswordUtils.UNINITIALIZED) ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
  }
}
