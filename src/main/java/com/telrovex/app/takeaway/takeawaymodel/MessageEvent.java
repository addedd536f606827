/*
 * Carries an int code and an optional payload of type T together as one event object.
 */
package com.telrovex.app.takeaway.takeawaymodel;

public class MessageEvent<T> {
    private int code;
    private T data;

    public MessageEvent() {
    }

    /**
     * Leaves data null, so a receiver reading getData must handle null for events built this way.
     */
    public MessageEvent(int code) {
        this.code = code;
    }

    public MessageEvent(int code, T data) {
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
