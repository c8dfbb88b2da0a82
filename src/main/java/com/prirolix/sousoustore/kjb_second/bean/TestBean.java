/*
 * Declares an empty class with no fields, methods or explicit constructors.
 */
package com.prirolix.sousoustore.kjb_second.bean;

public class TestBean {
}
