/*
 * Declares an empty public class with no fields or methods.
 */
package com.talriro.library;

public class Test {
}
