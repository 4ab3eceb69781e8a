// Stands in for rxlife-rxjava2 (com.rxjava.rxlife, liujingxing/rxlife): results on the main thread,
// disposed at the owner's ON_DESTROY or when the view leaves its window.
package com.rxjava.rxlife;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

public final class RxLife {

    private RxLife() {
    }

    public static <T> RxConverter<T> asOnMain(LifecycleOwner owner) {
        return new RxConverter<>(new LifecycleScope(owner.getLifecycle()));
    }

    public static <T> RxConverter<T> asOnMain(View view) {
        return new RxConverter<>(new ViewScope(view));
    }
}
