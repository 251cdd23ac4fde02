// Stand-in for androidx.lifecycle.Transformations: switchMap follows its source while observed.
package androidx.lifecycle;

import androidx.arch.core.util.Function;

public final class Transformations {
    public static LiveData switchMap(LiveData source, Function function) {
        LiveData[] current = new LiveData[1];
        return new MutableLiveData() {
            final Observer forward = this::setValue;
            final Observer switcher = value -> {
                if (current[0] != null) {
                    current[0].removeObserver(forward);
                }
                // A function result that is the current LiveData is unhooked and observed again,
                // so its value comes again; androidx ignores it.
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
