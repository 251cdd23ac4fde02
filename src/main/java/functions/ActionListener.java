package functions;

import io.reactivex.functions.Action;

/** A unit of background work that the Rx completable stand-ins run. */
public interface ActionListener extends Action {
    @Override
    void run();
}
