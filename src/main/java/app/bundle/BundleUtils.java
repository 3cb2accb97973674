/*
 * Builds a one-entry Bundle from an app.util.Pair by converting it to the kotlin.Pair that the
 * androidx bundleOf helper takes.
 */
package app.bundle;

import android.os.Bundle;

import androidx.core.os.BundleKt;

import app.util.Pair;

public final class BundleUtils {
  public static Bundle bundleOf(Pair<String, ?> pair) {
    return BundleKt.bundleOf(new kotlin.Pair<>(pair.first, pair.second));
  }
}
