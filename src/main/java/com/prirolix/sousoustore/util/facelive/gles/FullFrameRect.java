package com.prirolix.sousoustore.util.facelive.gles;


public class FullFrameRect {
}
