package com.priririo;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
