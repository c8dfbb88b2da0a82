// Stand-in for the JD Kepler SDK (not served by any registry): only the members this app calls.
package com.kepler.jd.sdk.bean;

/** Extra tracking parameters for JD pages; none are set by the app. */
public class KeplerAttachParameter {
}
