/*
 * Declares an empty public class with no fields or methods.
 */
package com.lzx.multimodal.ui.growth.utils;

public class GrowthIconUtils {
}
