/*
 * A fixed 1.8.10 version whose ordering and equality use one packed integer.
 */
package app.util;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;

public final class Version implements Comparable {
  public static final Version current = new Version();
  public final int code;
  public final int major;
  public final int minor;
  public final int patch;

  public Version() {
    this.major = 1;
    this.minor = 8;
    this.patch = 10;
    // Each component must fit in 0..255 so that it occupies its own 8 bits in code without
    // spilling into the next.
    boolean inRange = 1 <= new IntRange(0, 255).getLast()
        && 8 <= new IntRange(0, 255).getLast()
        && 10 <= new IntRange(0, 255).getLast();
    if (!inRange)
      throw new IllegalArgumentException("Version components are out of range: 1.8.10".toString());
    // Packs major, minor and patch at bit offsets 16, 8 and 0: 65536 + 2048 + 10 = 67594.
    this.code = 65536 * 1 + 256 * 8 + 10;
  }

  @Override
  public final int compareTo(Object other) {
    Version that = (Version) other;
    Intrinsics.checkNotNullParameter(that, "other");
    // The subtraction cannot overflow, because packed codes stay between 0 and 16777215.
    return this.code - that.code;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other)
      return true;
    if (!(other instanceof Version))
      other = null;
    Version that = (Version) other;
    if (that == null) return false;
    return this.code == that.code;
  }

  @Override
  public final int hashCode() {
    return this.code;
  }

  @Override
  public final String toString() {
    return String.valueOf(this.major) + '.' + this.minor + '.' + this.patch;
  }
}
