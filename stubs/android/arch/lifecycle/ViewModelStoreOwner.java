/*
 * Stand-in: android.arch.lifecycle viewmodel 1.1.1, which support 28.0.0 asks for, is served by no
 * registry here. FragmentActivity and Fragment implement this type, so it must load.
 */
package android.arch.lifecycle;

public interface ViewModelStoreOwner {

    ViewModelStore getViewModelStore();
}
