package com.megaflix.ui.base;

import android.content.Context;
import android.content.Intent;

import java.io.Serializable;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import logging.AppLogger;

/**
 * Opens a details screen with the title the repository loaded, under the extra "movie". The
 * observers the list rows subscribe are these, each for its own screen.
 */
public class DetailsOpener implements Observer<Object> {
    public final Context context;
    public final Class<?> screen;

    public DetailsOpener(Context context, Class<?> screen) {
        this.context = context;
        this.screen = screen;
    }

    @Override
    public void onNext(Object item) {
        context.startActivity(new Intent(context, screen).putExtra("movie", (Serializable) item));
    }

    @Override
    public void onError(Throwable e) {
        AppLogger.error("Could not load the title: %s", e.getMessage());
        util.ToastHelper.showUnavailable(context);
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }

    @Override
    public void onComplete() {
    }
}
