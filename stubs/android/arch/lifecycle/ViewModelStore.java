/*
 * Stand-in: android.arch.lifecycle viewmodel 1.1.1, which support 28.0.0 asks for, is served by no
 * registry here. The support classes create and clear a store; the app keeps no view models, so
 * there is nothing in it to clear.
 */
package android.arch.lifecycle;

public class ViewModelStore {

    /**
     * This does nothing; the library's clears each stored view model.
     */
    public final void clear() {
    }
}
