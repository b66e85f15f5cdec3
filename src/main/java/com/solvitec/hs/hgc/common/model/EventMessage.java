package com.solvitec.hs.hgc.common.model;

/**
 * EventBus message: a numeric code (names in EventBusTag) and an optional payload.
 */
public class EventMessage<T> {
    public int code;
    public T data;

    public EventMessage(int code) {
        this.code = code;
    }

    public EventMessage(int code, T data) {
        this.code = code;
        this.data = data;
    }
}
