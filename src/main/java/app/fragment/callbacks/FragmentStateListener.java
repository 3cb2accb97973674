package app.fragment.callbacks;

import androidx.fragment.app.y_2;

/**
 * Two callbacks, each given the fragment whose state changed.
 */
public interface FragmentStateListener {
    public void onFragmentStarted(y_2 fragment);

    public void onFragmentStopped(y_2 fragment);
}
