// Stands in for rxlife-rxjava2's Scope: ends a subscription when its owner goes away.
package com.rxjava.rxlife;

import io.reactivex.disposables.Disposable;

interface Scope {

    /** Called on the main thread when the subscription starts. */
    void onScopeStart(Disposable disposable);

    /** Called on the main thread when the subscription ends by itself. */
    void onScopeEnd();
}
