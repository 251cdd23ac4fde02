package functions;

import io.reactivex.functions.Consumer;

/** A consumer of one Rx signal value; the view-model bindings implement it. */
public interface ValueConsumer extends Consumer<Object> {
    @Override
    void accept(Object obj);
}
