package com.bridanex.acpuzzle;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
