// Stand-in for the obfuscated androidx Transformations: b is switchMap.
package androidx.lifecycle;

import transform.MapFunction;

public final class t0_2 {
    public static LiveData b(LiveData source, MapFunction function) {
        MutableLiveData result = new MutableLiveData();
        LiveData[] current = new LiveData[1];
        Observer forward = result::setValue;
        source.observeForever(value -> {
            if (current[0] != null) {
                current[0].removeObserver(forward);
            }
            current[0] = (LiveData) function.apply(value);
            if (current[0] != null) {
                current[0].observeForever(forward);
            }
        });
        return result;
    }
}
