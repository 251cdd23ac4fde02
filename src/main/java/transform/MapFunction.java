package transform;

/** Maps a LiveData value to the LiveData it switches to. */
public interface MapFunction {
    Object apply(Object obj);
}
