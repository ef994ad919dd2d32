/*
 * Writes Android log messages at five levels. Each tag holds the calling thread's id, the caller's
 * simple class name and its line number, and the text starts with the caller's method name. Every
 * public overload forwards straight to log. log finds the caller at a fixed stack depth, formats
 * the message and calls the matching android.util.Log method, with or without a throwable.
 */
package com.zg.newpoem.time.utlis;

import android.util.Log;

public final class Logger {
    private Logger() {

    }

    /**
     * Throwable-only overloads pass a null format, so the line holds just the method-name prefix
     * and the stack trace follows it.
     */
    public static void v(Throwable pThrowable) {
        log(Log.VERBOSE, pThrowable, null);
    }

    /**
     * With no extra arguments pArgs is an empty array, not null, so pFormat still goes through
     * String.format. A format object that is not a String, or text with a stray percent sign, ends
     * in the fallback branch below.
     */
    public static void v(Object pFormat, Object... pArgs) {
        log(Log.VERBOSE, null, pFormat, pArgs);
    }

    public static void v(Throwable pThrowable, Object pFormat, Object... pArgs) {
        log(Log.VERBOSE, pThrowable, pFormat, pArgs);
    }

    public static void d(Throwable pThrowable) {
        log(Log.DEBUG, pThrowable, null);
    }

    public static void d(Object pFormat, Object... pArgs) {
        log(Log.DEBUG, null, pFormat, pArgs);
    }

    public static void d(Throwable pThrowable, Object pFormat, Object... pArgs) {
        log(Log.DEBUG, pThrowable, pFormat, pArgs);
    }

    public static void i(Throwable pThrowable) {
        log(Log.INFO, pThrowable, null);
    }

    public static void i(Object pFormat, Object... pArgs) {
        log(Log.INFO, null, pFormat, pArgs);
    }

    public static void i(Throwable pThrowable, Object pFormat, Object... pArgs) {
        log(Log.INFO, pThrowable, pFormat, pArgs);
    }

    public static void w(Throwable pThrowable) {
        log(Log.WARN, pThrowable, null);
    }

    public static void w(Object pFormat, Object... pArgs) {
        log(Log.WARN, null, pFormat, pArgs);
    }

    public static void w(Throwable pThrowable, Object pFormat, Object... pArgs) {
        log(Log.WARN, pThrowable, pFormat, pArgs);
    }

    public static void e(Throwable pThrowable) {
        log(Log.ERROR, pThrowable, null);
    }

    public static void e(Object pFormat, Object... pArgs) {
        log(Log.ERROR, null, pFormat, pArgs);
    }

    public static void e(Throwable pThrowable, Object pFormat, Object... pArgs) {
        log(Log.ERROR, pThrowable, pFormat, pArgs);
    }

    private static void log(int pType, Throwable pThrowable, Object pFormat, Object... pArgs) {
        // Index 4 skips the frames of the stack walk itself, of log and of the one public
        // overload, landing on the code that called Logger. This holds only while every public
        // method calls log directly.
        StackTraceElement caller = Thread.currentThread().getStackTrace()[4];
        String className = caller.getClassName();
        // Keeps the text after the last dot, e.g. com.example.MainActivity becomes MainActivity; a
        // nested class keeps its $ suffix.
        className = className.substring(className.lastIndexOf(".") + 1);
        int line = caller.getLineNumber();
        String funName = caller.getMethodName();
        String tag = "[" + Thread.currentThread().getId() + "]" + className + "<" + line + ">";
        StringBuilder logTextBuilder = new StringBuilder();
        logTextBuilder.append(funName + "(): ");
        if (null != pFormat) {
            try {
                // pArgs is null only when a caller passes an explicit null array; then the
                // object's toString is used unformatted.
                logTextBuilder.append(null == pArgs ? pFormat.toString() : String.format((String) pFormat, pArgs));
            } catch (Exception e) {
                // A failed format still logs the raw format text after a fixed prefix, and the
                // exception's trace goes to standard error.
                logTextBuilder.append("日志格式化异常：").append(pFormat.toString());
                e.printStackTrace();
            }
        }
        // Only the five levels passed by the public methods are handled; any other value logs
        // nothing.
        switch (pType) {
            case Log.VERBOSE:
                if (null != pThrowable) {
                    Log.v(tag, logTextBuilder.toString(), pThrowable);
                } else {
                    Log.v(tag, logTextBuilder.toString());
                }
                break;
            case Log.DEBUG:
                if (null != pThrowable) {
                    Log.d(tag, logTextBuilder.toString(), pThrowable);
                } else {
                    Log.d(tag, logTextBuilder.toString());
                }
                break;
            case Log.INFO:
                if (null != pThrowable) {
                    Log.i(tag, logTextBuilder.toString(), pThrowable);
                } else {
                    Log.i(tag, logTextBuilder.toString());
                }
                break;
            case Log.WARN:
                if (null != pThrowable) {
                    Log.w(tag, logTextBuilder.toString(), pThrowable);
                } else {
                    Log.w(tag, logTextBuilder.toString());
                }
                break;
            case Log.ERROR:
                if (null != pThrowable) {
                    Log.e(tag, logTextBuilder.toString(), pThrowable);
                } else {
                    Log.e(tag, logTextBuilder.toString());
                }
                break;
            default:
                break;
        }
    }
}
