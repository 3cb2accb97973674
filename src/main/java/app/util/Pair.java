/*
 * Immutable two-value holder with value equality: two pairs are equal when both components are
 * equal, with nulls included.
 */
package app.util;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class Pair<A, B> implements Serializable {
  public final A first;
  public final B second;

  public Pair(A first, B second) {
    this.first = first;
    this.second = second;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }

    if (!(other instanceof Pair)) {
      return false;
    }

    Pair that = (Pair) other;
    if (!Intrinsics.areEqual(this.first, that.first)) {
      return false;
    }

    if (!Intrinsics.areEqual(this.second, that.second)) {
      return false;
    }

    return true;
  }

  @Override
  public final int hashCode() {
    // A null component hashes as 0. For example, components hashing to 1 and 2 give 1 * 31 + 2 =
    // 33, while swapping them gives 2 * 31 + 1 = 63.
    int firstHash = (first == null) ? 0 : first.hashCode();
    int secondHash = (second == null) ? 0 : second.hashCode();
    return firstHash * 31 + secondHash;
  }

  @Override
  public final String toString() {
    return "(" + first + ", " + second + ")";
  }
}
