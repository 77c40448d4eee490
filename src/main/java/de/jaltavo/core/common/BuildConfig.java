package de.jaltavo.core.common;

public final class BuildConfig {
}
