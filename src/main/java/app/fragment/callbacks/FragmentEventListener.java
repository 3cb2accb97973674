/*
 * Callback contract that receives a Fragment when created and destroyed.
 */
package app.fragment.callbacks;

import androidx.fragment.app.Fragment;

public interface FragmentEventListener {
    public void onFragmentCreated(Fragment fragment);
    public void onFragmentDestroyed(Fragment fragment);
}
