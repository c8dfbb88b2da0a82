package com.prirolix.sousoustore.kjb_second.fragment;


public class NewKjbMineFeagment {
}
