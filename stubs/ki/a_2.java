// Stand-in for the second obfuscated RxJava 2 Completable name.
package ki;

import io.reactivex.functions.Action;

public class a_2 extends ej.a_2 {
    public a_2(Action action) {
        super(action);
    }
}
