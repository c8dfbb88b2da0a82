// Stand-in for the intsig ID-card scan SDK (not served by any registry): only the members this app calls.
package com.intsig.idcardscan.sdk;

/** Recognised ID-card fields. */
public class ResultData {
}
