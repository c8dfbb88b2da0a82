package com.prirolix.sousoustore.kjb.util;


public class MedioMP3Utils {
}
