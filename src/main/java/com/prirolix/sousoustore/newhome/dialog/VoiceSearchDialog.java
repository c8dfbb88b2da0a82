/*
 * Declares an empty class with no fields or methods.
 */
package com.prirolix.sousoustore.newhome.dialog;

public class VoiceSearchDialog {
}
