/*
 * Empty Serializable model: it has no fields, so instances carry no data.
 */
package com.norraren.allpeoplesavemoney.mine.model;

import java.io.Serializable;

public class SmPrepaidPhoneLinesModel implements Serializable {
}
