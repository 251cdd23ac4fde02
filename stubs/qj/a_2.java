// Stand-in for the second obfuscated RxJava 2 Schedulers name: b = io.
package qj;

public final class a_2 {
    public static final wi.k_2 b = oj.a_2.b;
}
