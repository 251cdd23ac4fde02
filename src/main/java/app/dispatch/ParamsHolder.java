package app.dispatch;

/** Holds the parameters of an ad settings request. */
public class ParamsHolder {
    public Object params;
}
