/*
 * Declares an empty class with no fields or methods.
 */
package com.lzx.multimodal.widget;

public class CurrentVodControlView {

}
