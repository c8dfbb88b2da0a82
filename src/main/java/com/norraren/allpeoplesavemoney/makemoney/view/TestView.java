/*
 * Declares an empty interface, so implementers take on no methods.
 */
package com.norraren.allpeoplesavemoney.makemoney.view;

public interface TestView {
}
