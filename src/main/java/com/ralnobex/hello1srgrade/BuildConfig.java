package com.ralnobex.hello1srgrade;

public final class BuildConfig {
    public static final boolean DEBUG = true;
}
