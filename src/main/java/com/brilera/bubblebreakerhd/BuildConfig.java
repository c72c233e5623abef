package com.brilera.bubblebreakerhd;

public final class BuildConfig {
  public final static boolean DEBUG = false;
}
