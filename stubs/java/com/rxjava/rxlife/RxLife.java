// Stand-in for RxLife: ties a request to the activity that made it.
package com.rxjava.rxlife;

import io.reactivex.rxjava3.core.ObservableConverter;

public class RxLife {

    public static <T> ObservableConverter<T, ObservableLife<T>> to(Object owner) {
        return upstream -> new ObservableLife<>(upstream, owner);
    }
}
