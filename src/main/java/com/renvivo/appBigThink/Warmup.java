/*
 * Empty class; DelayedSplash constructs one before its two-second wait.
 */
package com.renvivo.appBigThink;

public final class Warmup {
}
