// Stand-in for the obfuscated RxJava 2 Functions name: c = empty action, d = empty consumer.
package bj;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

public final class a_2 {
    public static final Action c = () -> { };
    public static final Consumer d = value -> { };
}
