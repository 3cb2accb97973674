package h5;

/**
 * Stand-in for Firebase's Provider (com.google.firebase.inject.Provider): hands out a value.
 */
public interface b_2 {
    Object get();
}
