package com.prirolix.sousoustore.kjb_second.presenters;


public class MainService {
}
