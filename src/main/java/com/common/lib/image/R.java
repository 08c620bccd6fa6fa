package com.common.lib.image;

public final class R {
	private R(){}
}
