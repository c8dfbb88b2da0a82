/*
 * Declares an empty class with no fields, methods or interfaces.
 */
package com.prirolix.sousoustore.entity;

public class QuitRegisterWay {
}
