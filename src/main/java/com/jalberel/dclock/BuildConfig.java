package com.jalberel.dclock;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
