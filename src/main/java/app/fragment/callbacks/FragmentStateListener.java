/*
 * Callback contract that receives a Fragment when started and stopped.
 */
package app.fragment.callbacks;

import androidx.fragment.app.Fragment;

public interface FragmentStateListener {
    public void onFragmentStarted(Fragment fragment);

    public void onFragmentStopped(Fragment fragment);
}
