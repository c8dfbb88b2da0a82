package com.prirolix.sousoustore.kjb.adapter;


public class ContactAdapter {
}
