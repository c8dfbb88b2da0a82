/*
 * Empty class with no fields or methods; nothing in it runs.
 */
package com.prirolix.sousoustore.fragment.publicclass.mvp.ui.popuwindow;

public class VoiceHintPopuwindow {
}
