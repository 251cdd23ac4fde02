// Stand-in for androidx.lifecycle.LifecycleOwner: a marker for the screens that observe LiveData.
package androidx.lifecycle;

public interface LifecycleOwner {
}
