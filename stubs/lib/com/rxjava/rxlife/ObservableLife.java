// Stands in for rxlife-rxjava2's ObservableLife: subscribes on the main thread's side, bound to a Scope.
package com.rxjava.rxlife;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public final class ObservableLife<T> {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final Observable<T> upstream;
    private final Scope scope;

    ObservableLife(Observable<T> upstream, Scope scope) {
        this.upstream = upstream;
        this.scope = scope;
    }

    public Disposable subscribe() {
        return subscribe(t -> {
        });
    }

    public Disposable subscribe(Consumer<? super T> onNext) {
        return subscribe(onNext, null);
    }

    public Disposable subscribe(Consumer<? super T> onNext, Consumer<? super Throwable> onError) {
        // Items and errors always arrive on the main thread here. In rxlife, only the asOnMain
        // binding switches threads; plain as leaves them on the thread where upstream emits.
        Observable<T> observable = upstream.observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(scope::onScopeEnd);
        Disposable disposable = onError == null ? observable.subscribe(onNext) : observable.subscribe(onNext, onError);
        if (Looper.myLooper() == Looper.getMainLooper()) {
            scope.onScopeStart(disposable);
        } else {
            MAIN.post(() -> scope.onScopeStart(disposable));
        }
        return disposable;
    }
}
