/*
 * Serializable type with no fields or methods; its instances carry no data.
 */
package com.prirolix.sousoustore.model;

import java.io.Serializable;

public class LiveInfoJson implements Serializable {
}
