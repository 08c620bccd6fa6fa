/*
 * Declares an empty marker interface with no methods or constants.
 */
package com.library.autolayout.config;

public interface UseLandscape {
}
