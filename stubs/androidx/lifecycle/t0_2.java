// Stand-in for the obfuscated androidx Transformations: b is switchMap, which follows its source only
// while the result has observers.
package androidx.lifecycle;

import transform.MapFunction;

public final class t0_2 {
    public static LiveData b(LiveData source, MapFunction function) {
        LiveData[] current = new LiveData[1];
        return new MutableLiveData() {
            final Observer forward = this::setValue;
            final Observer switcher = value -> {
                if (current[0] != null) {
                    current[0].removeObserver(forward);
                }
                current[0] = (LiveData) function.apply(value);
                if (current[0] != null) {
                    current[0].observeForever(forward);
                }
            };

            @Override
            protected void onActive() {
                source.observeForever(switcher);
            }

            @Override
            protected void onInactive() {
                source.removeObserver(switcher);
                if (current[0] != null) {
                    current[0].removeObserver(forward);
                    current[0] = null;
                }
            }
        };
    }
}
