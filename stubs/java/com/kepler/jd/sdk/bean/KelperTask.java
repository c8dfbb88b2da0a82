// Stand-in for the JD Kepler SDK (not served by any registry): only the members this app calls.
package com.kepler.jd.sdk.bean;

/** Handle of an open-page request. */
public class KelperTask {
}
