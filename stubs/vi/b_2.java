// Stand-in for the obfuscated RxAndroid AndroidSchedulers name: a() = the main looper.
package vi;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.schedulers.Schedulers;

public final class b_2 {
    private static final wi.k_2 MAIN = new wi.k_2(Schedulers.from(command -> new Handler(Looper.getMainLooper()).post(command)));

    public static wi.k_2 a() {
        return MAIN;
    }
}
