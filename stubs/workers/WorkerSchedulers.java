// Stand-in for the named RxJava scheduler holder: background = io.
package workers;

public final class WorkerSchedulers {
    public static final wi.k_2 background = oj.a_2.b;
}
