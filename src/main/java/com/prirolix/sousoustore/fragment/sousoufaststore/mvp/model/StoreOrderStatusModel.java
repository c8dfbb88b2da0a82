/*
 * Empty Serializable type with no fields or methods.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model;

import java.io.Serializable;
import java.util.List;

public class StoreOrderStatusModel implements Serializable {
}
