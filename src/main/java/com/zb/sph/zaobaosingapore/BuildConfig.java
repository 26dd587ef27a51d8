package com.zb.sph.zaobaosingapore;

public final class BuildConfig {
	public final static boolean DEBUG = false;
}
