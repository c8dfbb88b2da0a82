package com.prirolix.sousoustore.kjb_second.thread;


public class Util {
}
