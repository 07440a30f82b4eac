package com.pelverel.circket.world;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
