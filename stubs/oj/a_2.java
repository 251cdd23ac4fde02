// Stand-in for the obfuscated RxJava 2 Schedulers name: b = io.
package oj;

import io.reactivex.schedulers.Schedulers;

public final class a_2 {
    public static final wi.k_2 b = new wi.k_2(Schedulers.io());
}
