/*
 * Declares an empty utility class with no fields or methods.
 */
package com.prirolix.sousoustore.fragment.newallorder.utils;

public class TestUtils {

}
