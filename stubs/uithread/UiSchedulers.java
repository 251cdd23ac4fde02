// Stand-in for the named RxAndroid scheduler holder: main() = the main looper.
package uithread;

public final class UiSchedulers {
    public static wi.k_2 main() {
        return vi.b_2.a();
    }
}
