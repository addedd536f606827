/*
 * Declares an empty class with no fields or methods.
 */
package com.telrovex.app.ui.activity;

public class PayBusinessActivityJava {}
