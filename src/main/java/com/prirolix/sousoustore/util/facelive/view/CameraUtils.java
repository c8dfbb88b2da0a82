package com.prirolix.sousoustore.util.facelive.view;


public class CameraUtils {
}
