// Stand-in for the obfuscated RxJava 2 CompositeDisposable name (b = add).
package xi;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class a_2 {
    public final CompositeDisposable composite = new CompositeDisposable();

    public boolean b(Disposable disposable) {
        return composite.add(disposable);
    }

    public void dispose() {
        composite.dispose();
    }
}
