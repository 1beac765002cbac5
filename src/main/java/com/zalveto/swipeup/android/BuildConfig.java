package com.zalveto.swipeup.android;

final public class BuildConfig {
    final public static boolean DEBUG = true;
}
