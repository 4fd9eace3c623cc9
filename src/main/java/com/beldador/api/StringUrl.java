package com.beldador.api;

public class StringUrl {
    /**
     * When true, Okhttp logs every request's url with its result.
     */
    public static boolean isDebug = false;
}
