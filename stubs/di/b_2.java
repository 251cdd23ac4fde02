// Stand-in for the second obfuscated RxJava 2 CompositeDisposable name.
package di;

public class b_2 extends xi.a_2 {
}
