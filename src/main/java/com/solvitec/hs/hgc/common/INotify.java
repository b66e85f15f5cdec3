/*
 * Single-method callback through which a producer hands a value of type T to a listener.
 */
package com.solvitec.hs.hgc.common;

public interface INotify<T> {
    void notify(T data);
}
