/*
 * Contract for receiving a failure as its throwable, message, source location and stack-trace
 * text.
 */
package com.telrovex.app.util;

public interface RecoveryCallback {
    void throwable(Throwable throwable);

    void cause(String message);

    void exception(String simpleName, String methodName, String fileName, int line);

    void stackTrace(String bugLog);
}
