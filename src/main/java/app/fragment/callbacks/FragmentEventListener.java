package app.fragment.callbacks;

import androidx.fragment.app.p_2;

/**
 * Two callbacks, each given the fragment concerned.
 */
public interface FragmentEventListener {
    public void onFragmentCreated(p_2 fragment);
    public void onFragmentDestroyed(p_2 fragment);
}
