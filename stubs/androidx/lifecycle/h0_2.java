// Stand-in for the obfuscated androidx MutableLiveData name the view-model bindings post to.
package androidx.lifecycle;

public class h0_2<T> extends MutableLiveData<T> {
}
