package com.common.lib.utils;

public final class R {
    private R() {

    }
}
