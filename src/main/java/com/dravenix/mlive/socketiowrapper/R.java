package com.dravenix.mlive.socketiowrapper;

public final class R {
    private R() {

    }
}
