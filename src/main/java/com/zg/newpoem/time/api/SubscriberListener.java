/*
 * Callback pair through which each result or failure is handed on.
 */
package com.zg.newpoem.time.api;

public interface SubscriberListener<T> {

    void onNext(T t);
    void onError(Throwable e);
}
