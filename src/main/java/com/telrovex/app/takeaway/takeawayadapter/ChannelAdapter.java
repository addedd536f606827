/*
 * Declares an empty class with no fields or methods.
 */
package com.telrovex.app.takeaway.takeawayadapter;

public class ChannelAdapter {
}
